// Stand-in for the Kuaishou ads SDK, not served by any registry: loads and shows at once, no network.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads reward videos. A load answers on the main thread at once: onError when the SDK has not
 * started or the position id is not positive, otherwise onRewardVideoResult and then
 * onRewardVideoAdLoad with one ad.
 */
public class KsLoadManager {
    public static final int ERROR_NOT_STARTED = 40001;
    public static final int ERROR_BAD_POS_ID = 40003;

    KsLoadManager() {
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        KsAdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!KsAdSDK.isStarted()) {
                    listener.onError(ERROR_NOT_STARTED, "KsAdSDK has not started");
                    return;
                }
                if (scene == null || scene.getPosId() <= 0) {
                    listener.onError(ERROR_BAD_POS_ID, "bad position id");
                    return;
                }
                final List<KsRewardVideoAd> ads = new ArrayList<>();
                ads.add(new KsRewardVideoAd());
                listener.onRewardVideoResult(ads);
                KsAdSDK.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoAdLoad(ads);
                    }
                });
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        /** The ad data arrived; the video is not cached yet. */
        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        /** The video is cached and can be shown. */
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }
}
