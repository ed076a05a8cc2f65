/*
 * Robolectric tests that drive MainActivity through its controller and check its behaviour: window
 * flags, the handoff to AnyWebActivity with the game address, the toast and stay when channel init
 * fails, WebView settings, back handling and lifecycle logging. The channel init that MainActivity
 * triggers during setup reports failure without a connected active network, so the failure test
 * must change the network before building the activity. Toasts and ShadowLog entries are shared
 * across the run, so the log test clears the log first.
 */
package com.tencent.tmgp.sghjzmjpuxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.beiyu.anycore.ui.AnyWebActivity;
import com.beiyu.anycore.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * MainActivity is expected to pass exactly this string, placeholders included, as the "h5Url"
     * extra. Any change to the app's address must be repeated here.
     */
    private static final String H5_URL = "https://h5game.example/h5_game_android/index.html?game_id=YOUR_GAME_ID"
            + "&channel_id=YOUR_CHANNEL_ID&game_channel_id=YOUR_GAME_CHANNEL_ID&mirror_js_name=hbeiyuh5";

    /** Waits, at most 5 s, for the launch screen to finish; returns the intent it started, if any. */
    private Intent launchGame(MainActivity activity) throws InterruptedException {
        // Polls 100 times with a 50 ms sleep, about 5 s in all, and stops early once the activity
        // is finishing. If it never finishes, the queue of started intents is still read, so the
        // result is null when nothing was started.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
        }
        // Robolectric removes the intent it returns here, so a second call for the same activity
        // would not see it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchOpensTheGameAndFinishes() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flags are read after setup(), so they must already be set during creation.
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        Intent started = launchGame(activity);
        assertNotNull(started);
        assertEquals(AnyWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(H5_URL, started.getStringExtra("h5Url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedInitShowsToastAndStays() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This must come before buildActivity because init runs during setup. A null active
        // network takes the "no network" failure branch.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        // The activity never finishes here, so this call waits the full 5 s before returning null.
        assertNull(launchGame(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gameScreenLoadsTheAddressThatLaunchHandsOn() throws InterruptedException {
        Intent started = launchGame(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The intent that launch started is reused, so the "h5Url" extra reaches the game screen
        // unchanged.
        AnyWebActivity game = Robolectric.buildActivity(AnyWebActivity.class, started).setup().get();

        WebView webView = game.findViewById(R.id.anyweb_webview);
        // The game screen inflates the app's layout by name, so the view it finds is the app's own
        // WebView subclass.
        assertTrue(webView instanceof H5AnyAppWebView);
        assertEquals(H5_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void webViewIsConfiguredFromLayoutAndFromCode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One view is inflated from the layout and one comes from the plain constructor, so both
        // construction paths must apply the same settings.
        for (WebView webView : Arrays.asList((WebView) activity.findViewById(R.id.anyweb_webview),
                new H5AnyAppWebView(activity))) {
            WebSettings settings = webView.getSettings();
            assertTrue(settings.getJavaScriptEnabled());
            assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
            assertTrue(settings.getDomStorageEnabled());
            assertTrue(settings.getDatabaseEnabled());
            assertEquals(activity.getFilesDir(), new File(settings.getDatabasePath()).getParentFile());
            assertEquals(activity.getFilesDir(),
                    new File(((RoboWebSettings) settings).getAppCachePath()).getParentFile());
            assertFalse(settings.getMediaPlaybackRequiresUserGesture());
            assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
            assertFalse(webView.isVerticalScrollBarEnabled());
            assertFalse(webView.isHorizontalScrollBarEnabled());
            assertEquals(WebView.OVER_SCROLL_NEVER, webView.getOverScrollMode());
            assertNotNull(webView.getWebViewClient());
        }
    }

    @Test
    public void backFinishesOnceTheSdkReportsExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In this test setup the channel exit answers success on the caller's thread, so finishing
        // is already visible when the call returns.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleEventsReachTheLog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing after setup() drops the creation entries, so only the calls below are compared.
        ShadowLog.clear();
        controller.pause().stop().restart().resume().pause().stop().destroy();

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtil.TAG)) {
            messages.add(item.msg);
        }
        // stop() adds no entry. Each app message is expected immediately before its channel
        // counterpart under the same tag, so the app must log before it calls the channel.
        assertEquals(Arrays.asList("onPause", "channel onPause", "onRestart", "channel onRestart",
                "onResume", "channel onResume", "onPause", "channel onPause", "onDestroy", "channel onDestroy"),
                messages);
    }
}
