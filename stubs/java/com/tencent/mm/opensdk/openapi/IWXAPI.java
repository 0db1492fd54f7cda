// Stand-in for the WeChat open SDK (sign-in and pay need the WeChat app): answers requests itself, no network.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The app's handle on WeChat.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    /**
     * Sends a request; WeChat answers later by starting the app's wxapi activity.
     */
    boolean sendReq(BaseReq req);

    boolean sendResp(BaseResp resp);

    /**
     * Reads WeChat's answer from the Intent and gives it to handler; false if the Intent holds none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    void detach();
}
