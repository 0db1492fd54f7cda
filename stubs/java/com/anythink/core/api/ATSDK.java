// Stand-in for the Taku (TopOn/AnyThink) ads SDK, not served by any registry: loads and shows at once, no network.
package com.anythink.core.api;

import android.content.Context;

/**
 * SDK entry point: keeps the app id and key.
 */
public final class ATSDK {
    private static String sAppId;
    private static String sAppKey;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }

    /**
     * Nothing to start: the stand-in reaches no server.
     */
    public static void start() {
    }

    /**
     * The app id given to init, or null before init.
     */
    public static String getAppId() {
        return sAppId;
    }
}
