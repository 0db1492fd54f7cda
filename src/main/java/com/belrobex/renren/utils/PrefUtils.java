package com.belrobex.renren.utils;

import android.content.Context;

/**
 * Settings that outlive a logout (the saved user list and the chosen server), kept apart from
 * PreferencesUtil's data, which logout clears.
 */
public class PrefUtils {
    private static final String FILE_NAME = "renren_config";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
