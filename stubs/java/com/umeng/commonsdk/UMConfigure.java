// Stand-in for the Umeng common SDK: the served com.umeng.umsdk:common fails bytecode verification on the JVM
// (UMConfigure lacks stack map frames), so it cannot load under Robolectric. Keeps the settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

/** Analytics set-up: pre-initialisation, initialisation and the device ids the app logs. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** The device's advertising id: here derived from ANDROID_ID, answered at once. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(deviceId(context));
    }

    public static String getUmengZID(Context context) {
        return initialized ? "zid-" + deviceId(context) : "";
    }

    private static String deviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
    }
}
