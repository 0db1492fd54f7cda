package com.belrobex.renren.ui.igo.duanju.utils;

import java.security.SecureRandom;

/**
 * Helpers for the short-drama SDK's login sign.
 */
public class SignUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random string of 16 letters and digits, new for every sign.
     */
    public static String nonce() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
