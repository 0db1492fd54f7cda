/*
 * Holds app-wide static values: five tab indices numbered 0 to 4, plus non-final totals and flags
 * that any code can read or overwrite, and ID and key strings grouped by ad SDK.
 */
package com.belrobex.renren.ui;

public class AppConstant {
    public static final int TAB_DISH_MODE = 0;
    public static final int TAB_MAIN_KDS = 1;
    public static final int TAB_AMOUNT_MODE = 2;
    public static final int TAB_MAIN_GOODS = 3;
    public static final int TAB_MAIN_SET = 4;
    /**
     * Set from a float literal, 0.0f, which widens exactly to 0.0; both totals are mutable
     * statics, so readers see whatever value was last written.
     */
    public static double totalAmount = 0.0f;
    public static double totalAmountSettlement = 0.0f;
    public static boolean ESTIMATING = false;
    /**
     * Left uninitialised, so these start as false, as ESTIMATING does.
     */
    public static boolean ClickState;
    public static boolean ClickCodeState;

    /***
     * 广告SDK
     ***/
    //穿山甲
    public static String csjAppId = "YOUR_CSJ_APP_ID";
    public static String csjKaiPing = "YOUR_CSJ_SPLASH_ID";
    public static String csjChaQuanPing = "YOUR_CSJ_INTERSTITIAL_ID";
    public static String csjJiLiShiPing = "YOUR_CSJ_REWARD_VIDEO_ID";
    public static String csjXinXiLiu = "YOUR_CSJ_FEED_ID";
    //优量汇
    public static String ylhAppId = "YOUR_YLH_APP_ID";
    public static String ylhSinKey = "YOUR_YLH_SIGN_KEY";
    //快手小游戏
    public static String ksAppId = "YOUR_KS_APP_ID";
    public static String ksSinKey = "YOUR_KS_SIGN_KEY";
    //塔酷
    public static String takuAppId = "YOUR_TAKU_APP_ID";
    public static String takuAppKey = "YOUR_TAKU_APP_KEY";
    public static String takuJiLiShiPing = "YOUR_TAKU_REWARD_VIDEO_ID";


}
