// Stand-in for the channel SDK com.beiyu.anycore: the account bridge, which only keeps its activity here.
package com.beiyu.anycore.js;

import android.app.Activity;

public class AccountJsInterface {
    private final Activity activity;

    public AccountJsInterface(Activity activity) {
        this.activity = activity;
    }
}
