/*
 * Looks up the clipboard service once at construction; copyText replaces the primary clip with a
 * plain-text clip labelled "text".
 */
package com.belrobex.renren.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardHelper {
    private final ClipboardManager clipboard;

    public ClipboardHelper(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void copyText(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
