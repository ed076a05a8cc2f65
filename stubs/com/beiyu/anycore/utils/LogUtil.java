// Stand-in for the channel SDK com.beiyu.anycore: its log, under one tag.
package com.beiyu.anycore.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "AnyCore";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
