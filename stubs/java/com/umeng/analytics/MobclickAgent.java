// Stand-in for the Umeng analytics SDK, which needs the Umeng common SDK (not loadable on the JVM, see
// UMConfigure): counts page sessions and keeps the signed-in account, sends nothing.
package com.umeng.analytics;

import android.content.Context;

/** Page sessions and the signed-in account for analytics. */
public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;
    private static String profileId;
    private static int resumedPages;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumedPages++;
    }

    public static void onPause(Context context) {
        if (resumedPages > 0) {
            resumedPages--;
        }
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
