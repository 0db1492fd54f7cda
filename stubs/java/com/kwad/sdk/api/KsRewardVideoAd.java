// Stand-in for the Kuaishou ads SDK, not served by any registry: loads and shows at once, no network.
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * A loaded reward video. Showing it plays through at once: play start, reward verified, play
 * end, page dismissed.
 */
public class KsRewardVideoAd {
    /** The price every stand-in ad reports, in fen per thousand shows. */
    public static final int ECPM = 300;

    private RewardAdInteractionListener rewardListener;
    private KsInnerAd.KsInnerAdInteractionListener innerListener;

    KsRewardVideoAd() {
    }

    public int getECPM() {
        return ECPM;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardListener = listener;
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
        this.innerListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        step(new Runnable[]{new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    rewardListener.onVideoPlayStart();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    rewardListener.onRewardVerify();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    rewardListener.onVideoPlayEnd();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    rewardListener.onPageDismiss();
                }
            }
        }}, 0);
    }

    /** Runs the steps one after another, each in its own main-thread message. */
    private static void step(final Runnable[] steps, final int index) {
        if (index >= steps.length) {
            return;
        }
        KsAdSDK.post(new Runnable() {
            @Override
            public void run() {
                steps[index].run();
                step(steps, index + 1);
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int rewardType);
    }
}
