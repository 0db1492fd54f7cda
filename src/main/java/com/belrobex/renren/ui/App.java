package com.belrobex.renren.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.utils.ForegroundCallbacks;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the ad and platform ids (the ad-slot ids are replaced by the server's ad list),
 * the stack of open screens, and the app's version.
 */
public class App extends Application {
    /** The package name the server knows this app by. */
    public static String applicationIdString = "com.belrobex.renren";
    public static String channelCode = "official";
    public static String loginTitle = "欢迎登录人人爱购";
    /** The simple class name of the main screen, which stays open when delActivity(AppMainName) runs. */
    public static final String AppMainName = "MainAiGouActivity";
    public static String ymAppId = "YOUR_UMENG_APP_KEY";
    public static String ysUrl = "YOUR_PRIVACY_POLICY_URL";
    public static String fwUrl = "YOUR_SERVICE_AGREEMENT_URL";

    public static String csjXinXiLiu = AppConstant.csjXinXiLiu;
    public static String csjKaiPing = AppConstant.csjKaiPing;
    public static String csjChaQuanPing = AppConstant.csjChaQuanPing;
    public static String csjJiLiShiPing = AppConstant.csjJiLiShiPing;
    public static String takuAppId = AppConstant.takuAppId;
    public static String takuAppKey = AppConstant.takuAppKey;
    public static String takuJiLiShiPing = AppConstant.takuJiLiShiPing;
    public static String ylhAppId = AppConstant.ylhAppId;
    public static String ylhSinKey = AppConstant.ylhSinKey;
    public static String ksAppId = AppConstant.ksAppId;
    public static String ksSinKey = AppConstant.ksSinKey;

    private static App instance;
    private static final List<Activity> activities = new ArrayList<>();
    private static CYLoginBean loginResult;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationIdString = getPackageName();
        ForegroundCallbacks.get(this);
        if (TextUtils.isEmpty(AccountUtils.getCsjId())) {
            AccountUtils.saveCsjId(AppConstant.csjAppId);
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static void addActivity(CommonBaseActivity activity) {
        activities.add(activity);
    }

    public static void delActivity(CommonBaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen except the one whose class is named keepName.
     */
    public static void delActivity(String keepName) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().getSimpleName().equals(keepName)) {
                activity.finish();
            }
        }
    }

    /** The screen opened last that is still open, or null. */
    public static Activity getOneActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Closes every open screen. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static void saveLoginResult(CYLoginBean bean) {
        loginResult = bean;
    }

    /** The versionCode of the installed app, or 0 when it cannot be read. */
    public static int getAppVersion() {
        PackageInfo info = packageInfo(instance);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
