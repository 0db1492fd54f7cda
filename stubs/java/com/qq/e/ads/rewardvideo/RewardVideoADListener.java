// Stand-in for the Tencent GDT (YLH) ads SDK, not served by any registry: loads and shows at once, no network.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Callbacks of a reward video, on the main thread.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    /**
     * map holds the reward's "transId".
     */
    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
