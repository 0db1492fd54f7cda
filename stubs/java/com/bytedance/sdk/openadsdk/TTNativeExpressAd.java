// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded express (feed) ad. render() reports success at once with a small solid "AD" box; the
 * box reports onAdShow when it is attached to a window and onAdClicked when it is clicked.
 */
public class TTNativeExpressAd {
    private static final int DEFAULT_HEIGHT_DP = 60;
    private static final int MAX_HEIGHT_DP = 120;

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private View adView;
    private boolean showReported;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and the callback is only stored: the stub's box has no close button
     * and never calls the callback, while the real SDK opens its dislike menu and reports the
     * user's choice through it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public View getExpressAdView() {
        if (adView == null) {
            adView = createView();
        }
        return adView;
    }

    public void render() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                View view = getExpressAdView();
                if (listener != null) {
                    // Rendering here cannot fail, so onRenderFail is never called, unlike the real
                    // SDK.
                    listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), heightDp());
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
        downloadListener = null;
    }

    private int heightDp() {
        float accepted = adSlot.getExpressViewAcceptedHeight();
        if (accepted <= 0) {
            return DEFAULT_HEIGHT_DP;
        }
        return (int) Math.min(accepted, MAX_HEIGHT_DP);
    }

    private View createView() {
        final View view = StandIn.adBox(context, Color.rgb(255, 152, 0));
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp(),
                context.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (showReported) {
                    return;
                }
                showReported = true;
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(view, getInteractionType());
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
