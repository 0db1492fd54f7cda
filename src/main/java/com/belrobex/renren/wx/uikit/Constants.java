package com.belrobex.renren.wx.uikit;

/**
 * WeChat open-platform settings of the app.
 */
public class Constants {
    /**
     * The WeChat app id. A placeholder, like the app's other third-party ids.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
