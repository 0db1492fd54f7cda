package com.belrobex.renren.utils;

import android.text.TextUtils;

/**
 * Text helpers.
 */
public class StringUtils {

    /** An empty string for null, "null" or blank text; the text itself otherwise. */
    public static String emptyStringReplace(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str) || str.trim().isEmpty() ? "" : str;
    }
}
