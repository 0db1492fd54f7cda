// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx;

import java.util.Map;

/** The app's verdict on its unlock ad (CustomAdCallback.onRewardVerify): verified true unlocks the episodes. */
public class DJXRewardAdResult {
    public final boolean isVerify;
    public final Map<String, Object> extra;

    public DJXRewardAdResult(boolean isVerify, Map<String, Object> extra) {
        this.isVerify = isVerify;
        this.extra = extra;
    }
}
