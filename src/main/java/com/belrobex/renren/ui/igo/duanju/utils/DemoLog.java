package com.belrobex.renren.ui.igo.duanju.utils;

import android.util.Log;

/**
 * Debug log of the drama screens.
 */
public class DemoLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
