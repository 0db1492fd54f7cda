package com.belrobex.renren.ui.igo.duanju.utils;

import android.app.Application;

/**
 * Holder of the content SDK next to the short-drama SDK. The app uses no call of that SDK, so it
 * only keeps the application it was started with.
 */
public class DPHolder {
    private static Application application;

    public static void init(Application app) {
        application = app;
        DemoLog.d("DPHolder", "init");
    }
}
