// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/** How the user pays for an unlock. */
public enum DJXDramaUnlockMethod {
    METHOD_AD,
    METHOD_PAY
}
