/*
 * Single-helper class; checkNotNull returns its argument, so a caller can check and assign in one
 * expression.
 */
package com.belrobex.renren.ui.igo.views.bannerview.bannerlib.util;

/**
 * 轮播库工具类
 */
public class AppUtil {

    /**
     * 参数为空时抛出异常
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
