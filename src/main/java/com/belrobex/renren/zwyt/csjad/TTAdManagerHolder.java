/*
 * Sets up and starts the ad SDK once per process, using two static flags that guard the steps.
 * init and init1 call TTAdSdk.init a single time and set sInit. start and start1 then call
 * TTAdSdk.start a single time and set sStart, so the calls must come in that order. Calling start
 * before init only shows a toast and logs, and start1 in that case only logs. After the SDK result
 * arrives, start sends the user on according to the login token and finishes the calling Activity,
 * while start1 starts the SDK without any navigation.
 */
package com.belrobex.renren.zwyt.csjad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.belrobex.renren.zwyt.login.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class TTAdManagerHolder {

    /**
     * Becomes true once TTAdSdk.init has run through doInit or doInit1. Nothing resets it, so
     * every later init or init1 call returns at once for the rest of the process.
     */
    private  static boolean sInit;
    /**
     * Set to true as soon as TTAdSdk.start is issued, before its callback arrives. Only the fail
     * callback clears it again. While it is true, start skips the SDK and navigates straight away.
     */
    private static boolean sStart;

    /**
     * Returns the SDK's manager directly and does not check sInit.
     */
    public static TTAdManager get() {


        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static final String TAG = "TTAdManagerHolder";
    //网盟广告sdk的初始化操作，已初始化时直接返回，下一页面由start打开
    private static void doInit(Context context) {
        if(sInit) {
            return;
        }
        // buildConfig reads the app id from AccountUtils at this moment, so that value must
        // already be available on the first init.
        TTAdSdk.init(context, buildConfig(context));
        sInit = true;
    }


    /**
     * Precondition: context must be an Activity, because both navigation paths cast it and finish
     * it.
     */
    public static void start(final Context context) {

        if(!sInit) {
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            Log.d("启动", "还没初始化SDK，请先进行初始化");
            return;
        }

        // A second call goes straight to the splash route instead of starting the SDK again, even
        // while the first start is still pending.
        if(sStart) {
            Log.d("启动", "已经初始化过");
            startSplashActivity(context);
        }
        else {
            // The callback picks the next screen: success goes through startSplashActivity and
            // failure through startActivity, so a failed start skips the splash route. On either
            // path a user with no token lands on PhoneLoginActivity.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                    startSplashActivity(context);
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag lets a later start call try TTAdSdk.start again.
                    sStart = false;
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                    startActivity(context);
                }
            });
            // Set right after the asynchronous start is issued rather than in success, so repeat
            // calls are held off while the result is pending.
            sStart = true;
        }
    }

    public static void init1(Context context) {
        doInit1(context);
    }


    /**
     * Same as doInit: a repeat call does nothing.
     */
    private static void doInit1(Context context) {
        if(sInit) return;
        TTAdSdk.init(context, buildConfig(context));
        sInit = true;
    }


    /**
     * Uses the same guards as start, but shows no toast and does no navigation, so the current
     * screen stays. On a repeat call it only logs.
     */
    public static void start1(final Context context) {

        if(!sInit) {
            Log.d("启动", "还没初始化SDK，请先进行初始化");
            return;
        }

        if(sStart) {
            Log.d("启动", "已经初始化过");

        }
        else {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                }

                @Override
                public void fail(int code, String msg) {
                    sStart = false;
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }
            });
            sStart = true;
        }
    }

    /**
     * A non-empty token from AccountUtils opens MainAiGouActivity, and an empty or null one opens
     * PhoneLoginActivity. The caller is then finished, and a context that is not an Activity
     * throws ClassCastException at the cast.
     */
    public static void startActivity(Context context) {
        context.startActivity(!TextUtils.isEmpty(AccountUtils.getToken())?
                new Intent(context, MainAiGouActivity.class):new Intent(context, PhoneLoginActivity.class));
        ((Activity) context).finish();
    }

    /**
     * Uses the same token test as startActivity, but a user with a token is sent to SplashActivity
     * instead of the main screen.
     */
    public static void startSplashActivity(Context context) {
        context.startActivity(!TextUtils.isEmpty(AccountUtils.getToken())?
                new Intent(context, SplashActivity.class):new Intent(context, PhoneLoginActivity.class));
        ((Activity) context).finish();
    }

    /**
     * Turns mediation on and debug logging off; the app id is whatever AccountUtils.getCsjId
     * returns at call time.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AccountUtils.getCsjId())
                .appName("爱购")
                .debug(false)
                .useMediation(true)
                .build();
    }

    /**
     * Builds segment user info from fixed constants only; none of the values depend on the
     * signed-in user.
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {

        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo"); //用户id
        userInfo.setGender("male"); //用户性别
        userInfo.setChannel("msdk-channel"); //渠道信息
        userInfo.setSubChannel("msdk-sub-channel"); //子渠道信息
        userInfo.setAge(999); //用户年龄
        userInfo.setUserValueGroup("msdk-demo-user-value-group"); //用户付费价值分组
        // 自定义数据标签
        Map<String, String> userCustomInfo = new HashMap<String, String>();
        userCustomInfo.put("aaaa", "test111");
        userCustomInfo.put("bbbb", "test222");
        userInfo.setCustomInfos(userCustomInfo);

        return userInfo;
    }

    //隐私相关权限控制，均沿用SDK默认值
    private static TTCustomController getTTCustomController() {
        TTCustomController customController = new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
        return customController;
    }
}
