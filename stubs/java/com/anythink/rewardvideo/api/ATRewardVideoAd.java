// Stand-in for the Taku (TopOn/AnyThink) ads SDK, not served by any registry: loads and shows at once, no network.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A reward video placement. load() answers on the main thread at once (loaded, or failed when
 * the SDK was not initialised or the placement id is empty). show() of a loaded ad plays through
 * at once: play start, play end, reward, closed, all with one ATAdInfo (a fresh show id, ecpm
 * ECPM). A shown ad is used up; show() without a loaded ad reports onRewardedVideoAdPlayFailed.
 */
public class ATRewardVideoAd {
    /** The price every stand-in show reports, per thousand shows. */
    public static final double ECPM = 3.0;
    public static final String CURRENCY = "CNY";
    /** The network the stand-in reports: 15 is CSJ. */
    public static final int NETWORK_FIRM_ID = 15;
    /** The scenario of a show() that names none. */
    public static final String DEFAULT_SCENARIO = "default";

    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean ready;
    private boolean loading;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<String, Object>() : new HashMap<>(localExtra);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load(Context context) {
        if (loading) {
            return;
        }
        loading = true;
        post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (ATSDK.getAppId() == null) {
                    ready = false;
                    if (listener != null) {
                        listener.onRewardedVideoAdFailed(new AdError("2002", "SDK not initialised",
                                "", ""));
                    }
                } else if (TextUtils.isEmpty(placementId)) {
                    ready = false;
                    if (listener != null) {
                        listener.onRewardedVideoAdFailed(new AdError("3001", "placement id is empty",
                                "", ""));
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdPlayFailed(new AdError("4001", "ad is not ready",
                                "", ""), null);
                    }
                }
            });
            return;
        }
        ready = false;
        final ATAdInfo info = newAdInfo();
        step(new Runnable[]{new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart(info);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReward(info);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        }}, 0);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the steps one after another, each in its own main-thread message. */
    private static void step(final Runnable[] steps, final int index) {
        if (index >= steps.length) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                steps[index].run();
                step(steps, index + 1);
            }
        });
    }

    private ATAdInfo newAdInfo() {
        String showId = UUID.randomUUID().toString().replace("-", "");
        return new ATAdInfo(showId, placementId, "standin-" + placementId, NETWORK_FIRM_ID,
                "standin-network-" + placementId, ECPM, CURRENCY, "reward", 1, DEFAULT_SCENARIO);
    }
}
