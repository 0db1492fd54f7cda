// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Entry point of the SDK: init with a config, then start.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;
    private static boolean sReady;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /**
     * Reports success on the main thread, or fail when init was not called or gave no app id.
     */
    public static void start(final Callback callback) {
        final TTAdConfig config = sConfig;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (config == null) {
                    sReady = false;
                    if (callback != null) {
                        callback.fail(4000, "TTAdSdk.init has not been called");
                    }
                } else if (TextUtils.isEmpty(config.getAppId())) {
                    sReady = false;
                    if (callback != null) {
                        callback.fail(4001, "appId is empty");
                    }
                } else {
                    sReady = true;
                    if (callback != null) {
                        callback.success();
                    }
                }
            }
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
