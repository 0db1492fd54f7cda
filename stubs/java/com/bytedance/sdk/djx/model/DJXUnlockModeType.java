// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/** Kind of unlock; the stand-in treats them all alike. */
public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT
}
