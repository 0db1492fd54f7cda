// Stand-in for the Tencent GDT (YLH) ads SDK, not served by any registry: loads and shows at once, no network.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * SDK entry point: initWithoutStart with the app id, then start; start answers on the main
 * thread (onStartFailed when there is no app id).
 */
public final class GDTAdSdk {
    private static String sAppId;
    private static boolean sStarted;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        sAppId = appId;
    }

    public static void start(final OnStartListener listener) {
        final String appId = sAppId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    sStarted = false;
                    if (listener != null) {
                        listener.onStartFailed(new IllegalStateException("GDTAdSdk: app id is empty"));
                    }
                } else {
                    sStarted = true;
                    if (listener != null) {
                        listener.onStartSuccess();
                    }
                }
            }
        });
    }

    /**
     * Whether start has succeeded.
     */
    public static boolean isStarted() {
        return sStarted;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
