/*
 * Sets up a WebView subclass to host an H5 game page. Both constructors run one private setup
 * right after the superclass constructor. It turns on JavaScript, DOM storage, database storage
 * and app cache under the app's files directory, and accepts cookies. It installs default clients,
 * hides scrollbars and overscroll edges, and turns on remote debugging and mixed content only on
 * API levels that have them.
 */
package com.tencent.tmgp.sghjzmjpuxin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beiyu.anycore.ui.BaseWebView;

/**
 * 加载H5的WebView
 */
public class H5AnyAppWebView extends BaseWebView {
    /**
     * Used when the view is built in code; it gets the same setup as the XML path below.
     */
    public H5AnyAppWebView(Context context) {
        super(context);
        initSetting();
    }

    /**
     * Used when the view is inflated from a layout, so a layout-declared view is set up the same
     * way as one built in code.
     */
    public H5AnyAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }

    /**
     * webView初始化
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initSetting() {
        // 获取WebSettings对象
        WebSettings webSettings = this.getSettings();
        // 启用应用缓存
        webSettings.setAppCacheEnabled(true);
        // CookieManager is a process-wide singleton, so accepting cookies here affects every
        // WebView in the app, not only this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置js可以打开window窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 打开本地缓存提供JS调用
        webSettings.setDomStorageEnabled(true);
        // 设置应用缓存路径
        webSettings.setAppCachePath(getContext().getFilesDir().getAbsolutePath() + "/cache/");
        // 设置 Application Caches 缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        webSettings.setAppCacheEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabasePath(getContext().getFilesDir().getAbsolutePath() + "/db/");
        // The database path and the cache path both sit under getFilesDir, so the stored data is
        // private to the app.
        webSettings.setDatabaseEnabled(true);
        // 媒体播放不需要用户手势
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient makes clicked links load inside this view instead of being handed
        // to an external browser.
        this.setWebViewClient(new WebViewClient());
        this.setWebChromeClient(new WebChromeClient());
        // 隐藏横向和竖向滚动条
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Marking the view as not a scroll container tells the window not to count it when
        // choosing whether to resize or pan while the soft keyboard is open.
        setScrollContainer(false);
        // 使其不出现过度滚动，不然会在边缘处出现一条阴影
        setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // setWebContentsDebuggingEnabled exists only from API 19, hence the guard. It is static
        // and applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 可调试版本开启WebView远程调试
            ApplicationInfo appInfo = getContext().getApplicationInfo();
            if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // 允许HTTPS页面加载HTTP图片及媒体内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This API exists from level 21. Compatibility mode lets an HTTPS page load some HTTP
            // content, such as images and media, while other insecure subresources stay blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
