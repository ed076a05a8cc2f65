// Stand-in for the channel SDK com.beiyu.anycore: the WebView that the game page runs in.
package com.beiyu.anycore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
