/*
 * Reads and writes one private SharedPreferences file. The typed put or get is chosen from the
 * runtime class of the value or of the default.
 */
package com.belrobex.renren.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (AccountUtils' keys). A value is read back with the type of the
 * default given to getData.
 */
public class PreferencesUtil {
    private static final String FILE_NAME = "renren_data";

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setData(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is saved as its String.valueOf text, so a Double 1.5 comes back as
            // the string "1.5". A null value removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply writes to disk in the background, but the new value is visible to getData at once.
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = preferences();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null or String default reads a string; any other default type, such as Double, fails
        // this cast with ClassCastException. A key saved as one type and read with a default of
        // another type also throws ClassCastException.
        return sp.getString(key, (String) defValue);
    }

    public static void removeAll() {
        preferences().edit().clear().apply();
    }
}
