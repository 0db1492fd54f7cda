// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

import com.bytedance.sdk.djx.standin.DramaStore;

/** The application context the SDK works with (the one given to DJXSdk.init, else the running application). */
public final class InnerManager {
    private InnerManager() {
    }

    public static Context getContext() {
        return DramaStore.get().getContext();
    }
}
