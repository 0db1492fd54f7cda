// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

/**
 * Delivers the stand-in's callbacks on the main thread, and holds what its ads share.
 */
final class StandIn {
    /** Error code for a request without a slot id. */
    static final int ERROR_NO_CODE_ID = 40006;
    /** The price every stand-in ad reports, in fen per thousand shows. */
    static final String ECPM = "300";
    static final String SDK_NAME = "pangle";

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the steps one after another, each in its own main-thread message. */
    static void chain(final Runnable... steps) {
        chainFrom(0, steps);
    }

    private static void chainFrom(final int index, final Runnable[] steps) {
        if (index >= steps.length) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                steps[index].run();
                chainFrom(index + 1, steps);
            }
        });
    }

    static boolean hasCodeId(AdSlot slot) {
        return slot != null && slot.getCodeId() != null && slot.getCodeId().trim().length() > 0;
    }

    static String newTransId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A mediation manager that reports the slot's price once the ad has been shown. */
    static MediationBaseManager manager(final AdSlot slot, final boolean[] shown) {
        return new MediationBaseManager() {
            @Override
            public MediationAdEcpmInfo getShowEcpm() {
                if (!shown[0]) {
                    return null;
                }
                return new MediationAdEcpmInfo(SDK_NAME, slot.getCodeId(), ECPM);
            }

            @Override
            public void destroy() {
            }
        };
    }

    /** The ad's view: a plain solid box with the word "AD". */
    static TextView adBox(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        return view;
    }
}
