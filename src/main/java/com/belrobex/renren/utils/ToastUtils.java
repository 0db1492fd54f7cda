/*
 * Shows plain toasts of short or long duration through one show method. That method drops the call
 * when the context is null or the text is null or empty, and builds the toast on the application
 * context.
 */
package com.belrobex.renren.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * Short and long toasts; empty texts are not shown.
 */
public class ToastUtils {

    public static void toastShort(Context context, String text, LayoutInflater inflater) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }
    }
}
