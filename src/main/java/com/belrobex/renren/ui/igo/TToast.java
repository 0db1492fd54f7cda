/*
 * Shows short messages through a single cached Toast held by a SoftReference. A call with a
 * context makes a new Toast from the application context, while a null context reuses the cached
 * one, which reset or the garbage collector may already have cleared.
 */
package com.belrobex.renren.ui.igo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class TToast {
    private static SoftReference<Toast> sToast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }


    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            // String.valueOf turns a null message into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            // With no Toast available, the message goes to the log instead.
            Log.i("TToast", "toast msg: " + msg);
        }
    }


    /**
     * 通过context实例化toast，context为空时返回缓存的toast
     */
    private static Toast getToast(Context context) {
        if (context == null) {
            // 获取软引用 Toast 对象
            return sToast != null ? sToast.get() : null;
        } else {
            // 初始化一个Toast对象
            sToast = new SoftReference<>(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
            return sToast.get();
        }
    }

    /**
     * 清除缓存的Toast
     */
    public static void reset() {
        sToast = null;
    }
}
