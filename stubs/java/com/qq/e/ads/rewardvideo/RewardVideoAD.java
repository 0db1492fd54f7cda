// Stand-in for the Tencent GDT (YLH) ads SDK, not served by any registry: loads and shows at once, no network.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A reward video position. loadAD answers on the main thread at once (onADLoad then
 * onVideoCached, or onError when the SDK has not started or the position id is empty). showAD of
 * a loaded ad plays through at once: show, expose, reward (with a fresh transId), video complete,
 * close. A shown ad is used up.
 */
public class RewardVideoAD {
    /** The price every stand-in ad reports, in fen per thousand shows. */
    public static final int ECPM = 300;
    public static final String TRANS_ID = "transId";

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isStarted()) {
                    fail(2001, "GDTAdSdk has not started");
                } else if (TextUtils.isEmpty(posId)) {
                    fail(4001, "position id is empty");
                } else {
                    loaded = true;
                    if (listener != null) {
                        listener.onADLoad();
                        // The video needs no download, so it is cached as soon as it is loaded.
                        listener.onVideoCached();
                    }
                }
            }
        });
    }

    public void showAD() {
        if (!loaded) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    fail(4014, "ad is not loaded or already shown");
                }
            });
            return;
        }
        loaded = false;
        final Map<String, Object> reward = new HashMap<>();
        reward.put(TRANS_ID, UUID.randomUUID().toString().replace("-", ""));
        step(new Runnable[]{new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADExpose();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onReward(reward);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADClose();
            }
        }}, 0);
    }

    public int getECPM() {
        return ECPM;
    }

    private void fail(int code, String msg) {
        if (listener != null) {
            listener.onError(new AdError(code, msg));
        }
    }

    /** Runs the steps one after another, each in its own main-thread message. */
    private void step(final Runnable[] steps, final int index) {
        if (index >= steps.length || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                steps[index].run();
                step(steps, index + 1);
            }
        });
    }
}
