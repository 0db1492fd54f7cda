package com.belrobex.renren.ui.igo.duanju.utils;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the CSJ ad SDK for the short-drama SDK, which needs it first; the callback gets the
 * start result.
 */
public class CsjAdHolder {

    public static void init(String siteId, Application application, TTAdSdk.Callback callback) {
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(siteId)
                .appName("爱购")
                .debug(false)
                .useMediation(true)
                .build());
        TTAdSdk.start(callback);
    }
}
