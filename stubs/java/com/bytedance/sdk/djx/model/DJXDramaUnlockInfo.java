// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/**
 * The app's answer to an unlock request (UnlockCallback.onConfirm): how many episodes to unlock from the locked one on,
 * and how. cancelUnlock true ends the flow without unlocking.
 */
public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod unlockMethod;
    public final boolean cancelUnlock;
    public final String extra;
    public final boolean continuous;
    public final DJXUnlockModeType modeType;

    /**
     * @param dramaId      the drama being unlocked
     * @param lockSet      episodes to unlock, starting at the locked one (at least 1 is unlocked)
     * @param unlockMethod how the user pays
     * @param cancelUnlock true: the user declined, nothing is unlocked
     * @param extra        free text kept for the app, not read by the stand-in
     * @param continuous   kept for the app, not read by the stand-in
     * @param modeType     kind of unlock
     */
    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod unlockMethod, boolean cancelUnlock,
                              String extra, boolean continuous, DJXUnlockModeType modeType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.unlockMethod = unlockMethod;
        this.cancelUnlock = cancelUnlock;
        this.extra = extra;
        this.continuous = continuous;
        this.modeType = modeType;
    }

    @Override
    public String toString() {
        return "DJXDramaUnlockInfo{dramaId=" + dramaId + ", lockSet=" + lockSet + ", method=" + unlockMethod
                + ", cancel=" + cancelUnlock + "}";
    }
}
