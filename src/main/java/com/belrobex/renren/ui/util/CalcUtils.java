package com.belrobex.renren.ui.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money and points.
 */
public class CalcUtils {
    private static final int DIVIDE_SCALE = 10;

    public static BigDecimal divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), DIVIDE_SCALE, RoundingMode.HALF_UP);
    }

    /** a × b rounded to scale decimals; a null mode rounds half up. */
    public static double multiply(Double a, double b, int scale, RoundingMode mode) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b))
                .setScale(scale, mode == null ? RoundingMode.HALF_UP : mode).doubleValue();
    }
}
