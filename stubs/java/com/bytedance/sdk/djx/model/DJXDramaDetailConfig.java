// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

/**
 * How a drama widget plays: episodes 1..freeSet are free, later ones must be unlocked through the unlock listener.
 * The setters return this config. The stand-in's widget has no like, favour, reward-dialog or cellular-toast views,
 * so those hide flags are only kept.
 */
public class DJXDramaDetailConfig {
    private final DJXDramaUnlockAdMode adMode;
    private final int freeSet;
    private final IDJXDramaUnlockListener unlockListener;
    private boolean infiniteScroll = true;
    private IDJXDramaListener listener;
    private IDJXAdListener adListener;
    private boolean hideLikeButton;
    private boolean hideFavorButton;
    private boolean hideRewardDialog;
    private boolean hideBack;
    private View.OnClickListener backListener;
    private boolean hideTopInfo;
    private boolean hideBottomInfo;
    private boolean hideMore;
    private boolean hideCellularToast;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode == null ? DJXDramaUnlockAdMode.MODE_COMMON : adMode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    /**
     * @param adMode         who shows the unlock ad
     * @param freeSet        episodes free from the first on (0 or less: none)
     * @param unlockListener asked for every locked episode; may be null (then MODE_COMMON unlocks by itself and
     *                       MODE_SPECIFIC keeps locked episodes locked)
     */
    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(adMode, freeSet, unlockListener);
    }

    /** True (default): after a drama's last episode the widget goes on with the next recommended drama. */
    public DJXDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        this.infiniteScroll = enabled;
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        this.hideLikeButton = hide;
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        this.hideFavorButton = hide;
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        this.hideRewardDialog = hide;
        return this;
    }

    /** hide: no back button. Otherwise the button calls backListener, or finishes the activity when it is null. */
    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener backListener) {
        this.hideBack = hide;
        this.backListener = backListener;
        return this;
    }

    /** Hides the title line. */
    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        this.hideTopInfo = hide;
        return this;
    }

    /** Hides the description line. */
    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        this.hideBottomInfo = hide;
        return this;
    }

    /** Hides the gallery ("选集") button. */
    public DJXDramaDetailConfig hideMore(boolean hide) {
        this.hideMore = hide;
        return this;
    }

    public DJXDramaDetailConfig hideCellularToast(boolean hide) {
        this.hideCellularToast = hide;
        return this;
    }

    public DJXDramaUnlockAdMode getAdMode() {
        return adMode;
    }

    public int getFreeSet() {
        return freeSet;
    }

    public IDJXDramaUnlockListener getUnlockListener() {
        return unlockListener;
    }

    public boolean isInfiniteScrollEnabled() {
        return infiniteScroll;
    }

    public IDJXDramaListener getListener() {
        return listener;
    }

    public IDJXAdListener getAdListener() {
        return adListener;
    }

    public boolean isHideLikeButton() {
        return hideLikeButton;
    }

    public boolean isHideFavorButton() {
        return hideFavorButton;
    }

    public boolean isHideRewardDialog() {
        return hideRewardDialog;
    }

    public boolean isHideBack() {
        return hideBack;
    }

    public View.OnClickListener getBackListener() {
        return backListener;
    }

    public boolean isHideTopInfo() {
        return hideTopInfo;
    }

    public boolean isHideBottomInfo() {
        return hideBottomInfo;
    }

    public boolean isHideMore() {
        return hideMore;
    }

    public boolean isHideCellularToast() {
        return hideCellularToast;
    }
}
