// Stand-in for AgentWeb (not served by Maven Central): a thin wrapper that adds an android.webkit.WebView to a parent and loads into it.
package com.just.agentweb;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;

/** Global WebView housekeeping. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /**
     * Clears the WebView cache: WebView.clearCache(true) when called on the main thread, and the WebView cache
     * folders of the app (cache/WebView, cache/webviewCache, cache/org.chromium.android_webview,
     * app_webview/Cache, app_webview/Default/Cache, app_webview/Default/HTTP Cache) plus webview.db and
     * webviewCache.db.
     */
    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                WebView webView = new WebView(context);
                webView.clearCache(true);
                webView.destroy();
            } catch (Throwable ignored) {
                // no WebView provider: the folders below are still cleared
            }
        }
        File cache = ctx.getCacheDir();
        if (cache != null) {
            delete(new File(cache, "WebView"));
            delete(new File(cache, "webviewCache"));
            delete(new File(cache, "org.chromium.android_webview"));
        }
        String dataDir = ctx.getApplicationInfo() == null ? null : ctx.getApplicationInfo().dataDir;
        if (dataDir != null) {
            File webview = new File(dataDir, "app_webview");
            delete(new File(webview, "Cache"));
            delete(new File(webview, "Default/Cache"));
            delete(new File(webview, "Default/HTTP Cache"));
        }
        ctx.deleteDatabase("webview.db");
        ctx.deleteDatabase("webviewCache.db");
    }

    private static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }
}
