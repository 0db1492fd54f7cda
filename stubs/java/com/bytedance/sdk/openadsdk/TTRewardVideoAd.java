// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A loaded reward video. Showing it plays through at once: show, video complete, reward
 * (valid, with a fresh transId), close.
 */
public class TTRewardVideoAd {
    /** Keys of the extras given to onRewardArrived. */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_TRANS_ID = "transId";

    private static final long VALID_FOR_MS = 60 * 60 * 1000L;

    private final AdSlot adSlot;
    private final long expirationTimestamp;
    private final boolean[] shown = new boolean[1];
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
        this.expirationTimestamp = System.currentTimeMillis() + VALID_FOR_MS;
        this.mediationManager = StandIn.manager(adSlot, shown);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The callbacks go to whichever listener is set when each of them runs, so a listener set
     * right after this call still gets them all.
     */
    public void showRewardVideoAd(Activity activity) {
        final String transId = StandIn.newTransId();
        final String rewardName = adSlot.getRewardName() == null ? "" : adSlot.getRewardName();
        final int rewardAmount = adSlot.getRewardAmount() > 0 ? adSlot.getRewardAmount() : 1;
        StandIn.chain(new Runnable() {
            @Override
            public void run() {
                shown[0] = true;
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle extra = new Bundle();
                    extra.putString(REWARD_EXTRA_KEY_TRANS_ID, transId);
                    extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
                    extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, rewardAmount);
                    listener.onRewardArrived(true, 0, extra);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
