// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/**
 * Who shows the unlock ad. MODE_SPECIFIC: the app does, in IDJXDramaUnlockListener.showCustomAd. MODE_COMMON: the SDK
 * does (the stand-in shows none and counts the reward as earned).
 */
public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
