package com.belrobex.renren.ui.igo.duanju.utils;

import android.content.Context;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.model.DJXError;
import com.belrobex.renren.ui.AppConstant;

/**
 * Initialises and starts the short-drama SDK; the callback gets whether it started.
 */
public class DJXHolder {
    /** The CSJ site the drama SDK runs on (the CSJ app id). */
    public static String SITE_ID = AppConstant.csjAppId;
    private static final String SETTING_FILE = "SDK_Setting_YOUR_DJX_SITE_ID.json";
    private static final String TAG = "DJXHolder";

    public static void init(Context context, final Callback callback) {
        DJXSdk.init(context, SETTING_FILE, new DJXSdkConfig.Builder().debug(false).build());
        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String message, DJXError error) {
                DemoLog.d(TAG, "start: " + isSuccess + ", " + message);
                if (callback != null) {
                    callback.onSuccess(isSuccess);
                }
            }
        });
    }

    public interface Callback {
        void onSuccess(boolean success);
    }
}
