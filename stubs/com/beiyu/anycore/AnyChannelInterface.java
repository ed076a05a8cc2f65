// Stand-in for the channel SDK com.beiyu.anycore, which no registry serves: only the members the app calls.
package com.beiyu.anycore;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.beiyu.anycore.interfaces.AnyCallBack;
import com.beiyu.anycore.utils.LogUtil;

public class AnyChannelInterface {
    private static String debugTokenKey;

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtil.d("channel onCreate");
    }

    public static void onPause(Activity activity) {
        LogUtil.d("channel onPause");
    }

    public static void onRestart(Activity activity) {
        LogUtil.d("channel onRestart");
    }

    public static void onResume(Activity activity) {
        LogUtil.d("channel onResume");
    }

    public static void onDestroy(Activity activity) {
        LogUtil.d("channel onDestroy");
    }

    public static void setDebugTokenKey(String key) {
        debugTokenKey = key;
    }

    /** Answers on the caller's thread: a failure without a key or a connected active network. */
    public static void init(Activity activity, AnyCallBack callBack) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (debugTokenKey == null) {
            callBack.onFailure("no token key");
        } else if (network == null || !network.isConnected()) {
            callBack.onFailure("no network");
        } else {
            callBack.onSuccess(null);
        }
    }

    public static void exit(Activity activity, AnyCallBack callBack) {
        callBack.onSuccess(null);
    }
}
