// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

/**
 * Asked by the drama widget when the user reaches an episode past the free count and not yet unlocked.
 * <ol>
 * <li>{@link #unlockFlowStart}: the drama (its index is the locked episode) and a callback; the app answers
 * {@link UnlockCallback#onConfirm} (or never, which leaves the episode locked).</li>
 * <li>In {@code MODE_SPECIFIC}, {@link #showCustomAd}: the app shows its ad and answers
 * {@link CustomAdCallback#onRewardVerify} (verified: the episodes are unlocked and the locked one plays) or
 * {@link CustomAdCallback#onError}.</li>
 * <li>{@link #unlockFlowEnd}: status null when the episodes were unlocked, otherwise why not.</li>
 * </ol>
 * Each callback takes only its first answer. When the user has moved to another episode meanwhile, a verified
 * reward still unlocks the episodes and ends the flow, but the widget stays where the user is.
 */
public interface IDJXDramaUnlockListener {

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> map);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    /** The app's answer to unlockFlowStart. */
    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    /** The app's report on its own unlock ad. */
    interface CustomAdCallback {
        void onShow(String message);

        void onRewardVerify(DJXRewardAdResult result);

        void onError();
    }

    /** Why an unlock flow ended without unlocking. */
    enum UnlockErrorStatus {
        /** The app confirmed with cancelUnlock, or with no info. */
        USER_CANCELLED,
        /** The app reported an ad error (CustomAdCallback.onError). */
        AD_ERROR,
        /** The ad's reward was not verified. */
        REWARD_NOT_VERIFIED
    }
}
