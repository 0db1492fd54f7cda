/*
 * Measures and empties the app's internal and external cache directories. getFolderSize sums file
 * lengths recursively, getTotalCacheSize adds both trees and formats the byte count, and
 * clearAllCache removes the contents of both.
 */
package com.belrobex.renren.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders.
 */
public class FileUtils {

    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        // listFiles yields null for a plain file, and the argument itself may be null; a file then
        // counts its own length and anything else counts zero, which covers an absent external
        // cache.
        if (files == null) {
            return file != null && file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /** The internal and external cache size, formatted like "1.5MB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f);
            }
            // A directory's children are deleted first because File.delete fails on a non-empty
            // directory.
            f.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or reaches GB; 1572864 bytes becomes
        // 1.5 after two steps and prints as 1.50MB, while plain bytes keep no decimals.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
