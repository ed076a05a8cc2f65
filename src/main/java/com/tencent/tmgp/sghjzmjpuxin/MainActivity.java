/*
 * Works as a full-screen launch screen that hands the AnyChannelInterface SDK this activity's
 * creation and lifecycle events. When SDK init reports success, it waits two seconds on a
 * background thread, starts the web activity with a game URL and finishes itself. On init failure
 * it only shows a toast and stays open. Back presses are routed through the SDK's exit flow rather
 * than closing directly.
 */
package com.tencent.tmgp.sghjzmjpuxin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.beiyu.anycore.AnyChannelInterface;
import com.beiyu.anycore.interfaces.AnyCallBack;
import com.beiyu.anycore.js.AccountJsInterface;
import com.beiyu.anycore.ui.AnyWebActivity;
import com.beiyu.anycore.utils.LogUtil;

public class MainActivity extends Activity {


    /**
     * Created in onCreate with this activity as its context; the field keeps that instance
     * referenced for the activity's lifetime.
     */
    private AccountJsInterface accountJsInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws. That is
        // why the title and fullscreen setup come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_anyweb);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Passes the saved state so the SDK is set up for this activity before the debug token key
        // is set and init is called below.
        AnyChannelInterface.onCreate(this, savedInstanceState);

        //集成AccountJsInterface，调试使用
        accountJsInterface = new AccountJsInterface(this);

        //设置调试用的TokenKey
        AnyChannelInterface.setDebugTokenKey("YOUR_DEBUG_TOKEN_KEY");

        //初始化SDK，成功后调用onSuccess方法
        AnyChannelInterface.init(this,
                new AnyCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        //2秒后加载游戏
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Sleeping on this worker thread keeps the launch screen
                                    // responsive during the 2000 ms delay. If the thread is
                                    // interrupted, only the trace is printed and the launch goes
                                    // ahead at once.
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // The query carries game, channel and game-channel identifiers
                                // plus mirror_js_name. The whole string travels to AnyWebActivity
                                // in the extra named h5Url.
                                String h5_url = "https://h5game.example/h5_game_android/index.html?"
                                        + "game_id=YOUR_GAME_ID"
                                        + "&channel_id=YOUR_CHANNEL_ID"
                                        + "&game_channel_id=YOUR_GAME_CHANNEL_ID"
                                        + "&mirror_js_name=hbeiyuh5";
                                Intent intent = new Intent(MainActivity.this, AnyWebActivity.class);
                                intent.putExtra("h5Url", h5_url);
                                startActivity(intent);
                                // Finishing removes this launch screen from the back stack, so
                                // backing out of the game does not return here.
                                finish();
                            }
                        }).start();
                    }


                    // The toast is the only reaction to a failed init. Nothing retries, and the
                    // activity stays on screen.
                    @Override
                    public void onFailure(String msg) {
                        //初始化失败提示
                        Toast.makeText(MainActivity.this, "failed", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void load() {

    }

    @Override
    public void onBackPressed() {
        // The back press never closes the activity directly. The SDK runs its exit flow, and
        // finish happens only when it reports success, so a failure leaves the activity running.
        AnyChannelInterface.exit(this, new AnyCallBack() {
            @Override
            public void onSuccess(Object obj) {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                //退出失败时不做处理
            }
        });
    }

    @Override
    protected void onPause() {
        // Each lifecycle hook logs its name, calls super and then forwards the event with this
        // activity to the SDK, keeping the SDK in step with the activity's state.
        LogUtil.d("onPause");
        super.onPause();
        AnyChannelInterface.onPause(this);
    }

    @Override
    protected void onRestart() {
        LogUtil.d("onRestart");
        super.onRestart();
        AnyChannelInterface.onRestart(this);
    }

    @Override
    protected void onResume() {
        LogUtil.d("onResume");
        super.onResume();
        AnyChannelInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("onDestroy");
        super.onDestroy();
        // SDK teardown runs after super.onDestroy, as the activity's last step.
        AnyChannelInterface.onDestroy(this);
    }
}
