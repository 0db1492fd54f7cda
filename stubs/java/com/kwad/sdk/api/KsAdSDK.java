// Stand-in for the Kuaishou ads SDK, not served by any registry: loads and shows at once, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * SDK entry point: init with a config, then start; start answers the config's start callback on
 * the main thread (onFail when there is no config or no app id).
 */
public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig sConfig;
    private static boolean sStarted;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        sConfig = config;
        return config != null;
    }

    public static void start() {
        final SdkConfig config = sConfig;
        post(new Runnable() {
            @Override
            public void run() {
                KsInitCallback callback = config == null ? null : config.getStartCallback();
                if (config == null || TextUtils.isEmpty(config.getAppId())) {
                    sStarted = false;
                    if (callback != null) {
                        callback.onFail(-1, "appId is empty");
                    }
                } else {
                    sStarted = true;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /** Runs the callback on the main thread, as the SDK delivers all of them. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static boolean isStarted() {
        return sStarted;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
