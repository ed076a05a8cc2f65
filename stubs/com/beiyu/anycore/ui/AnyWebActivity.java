// Stand-in for the channel SDK com.beiyu.anycore: the game screen, which loads the "h5Url" extra.
package com.beiyu.anycore.ui;

import android.app.Activity;
import android.os.Bundle;

public class AnyWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK ships apart from the app, so it finds the app's layout and view by name.
        setContentView(getResources().getIdentifier("activity_anyweb", "layout", getPackageName()));
        BaseWebView webView = findViewById(getResources().getIdentifier("anyweb_webview", "id", getPackageName()));
        webView.loadUrl(getIntent().getStringExtra("h5Url"));
    }
}
