// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads. Every load answers on the main thread at once: an error when the slot has no code
 * id, otherwise the loaded ad.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.hasCodeId(adSlot)) {
                    listener.onError(StandIn.ERROR_NO_CODE_ID, "ad slot code id is empty");
                    return;
                }
                // Only a missing code id fails in this stub; the real SDK requests the ad from its
                // servers and can also report errors such as no fill through onError.
                final TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
                listener.onRewardVideoAdLoad(ad);
                // The video needs no download, so it is cached as soon as it is loaded.
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.hasCodeId(adSlot)) {
                    listener.onError(StandIn.ERROR_NO_CODE_ID, "ad slot code id is empty");
                    return;
                }
                final TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.hasCodeId(adSlot)) {
                    listener.onError(StandIn.ERROR_NO_CODE_ID, "ad slot code id is empty");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /**
     * Loads and renders a splash ad; timeoutMs is not needed, since nothing waits on a network.
     */
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMs) {
        if (listener == null) {
            return;
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.hasCodeId(adSlot)) {
                    listener.onSplashLoadFail(new CSJAdError(StandIn.ERROR_NO_CODE_ID, "ad slot code id is empty"));
                    return;
                }
                final CSJSplashAd ad = new CSJSplashAd(context, adSlot);
                listener.onSplashLoadSuccess(ad);
                // This stub never calls onSplashRenderFail, whereas the real SDK reports failed
                // rendering through it.
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashRenderSuccess(ad);
                    }
                });
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
