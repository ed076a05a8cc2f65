// Stand-in for the channel SDK com.beiyu.anycore: the callback of init and exit.
package com.beiyu.anycore.interfaces;

public interface AnyCallBack {
    void onSuccess(Object obj);

    void onFailure(String msg);
}
