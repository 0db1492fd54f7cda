/*
 * Converts dp to pixels, adding 0.5 before truncating so positive values round to nearest; 10.3dp
 * at density 3.0 gives 30.9 + 0.5, so 31px.
 */
package com.belrobex.renren.utils;

import android.content.Context;

/**
 * Density conversions.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
