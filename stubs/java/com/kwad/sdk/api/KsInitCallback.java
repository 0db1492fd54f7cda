// Stand-in for the Kuaishou ads SDK, not served by any registry: loads and shows at once, no network.
package com.kwad.sdk.api;

/**
 * Result of KsAdSDK.start, on the main thread.
 */
public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
