// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A rendered splash ad. Its view is a solid "AD" box. Once the box is attached to a window the ad
 * reports onSplashAdShow, then closes when its countdown ends (onSplashAdClose with type 2, after
 * COUNTDOWN_MS); a click reports onSplashAdClick and closes with type 3.
 */
public class CSJSplashAd {
    /** How long the splash ad stays before it closes itself. */
    public static final long COUNTDOWN_MS = 3000;
    public static final int CLOSE_TYPE_SKIP = 1;
    public static final int CLOSE_TYPE_COUNTDOWN_OVER = 2;
    public static final int CLOSE_TYPE_CLICK_JUMP = 3;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean[] shown = new boolean[1];
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private View splashView;
    private boolean closed;

    private final Runnable countdownOver = new Runnable() {
        @Override
        public void run() {
            close(CLOSE_TYPE_COUNTDOWN_OVER);
        }
    };

    CSJSplashAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.mediationManager = StandIn.manager(adSlot, shown);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = createView();
        }
        return splashView;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    private void close(int type) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(countdownOver);
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }

    private View createView() {
        View view = StandIn.adBox(context, Color.rgb(33, 150, 243));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closed) {
                    return;
                }
                if (listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
                close(CLOSE_TYPE_CLICK_JUMP);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown[0]) {
                    return;
                }
                shown[0] = true;
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && !closed) {
                            listener.onSplashAdShow(CSJSplashAd.this);
                        }
                    }
                });
                handler.postDelayed(countdownOver, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A splash ad taken off the screen does not count down any more.
                handler.removeCallbacks(countdownOver);
            }
        });
        return view;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
