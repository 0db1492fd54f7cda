// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

/**
 * Whether a request is a real load or a preload.
 */
public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
