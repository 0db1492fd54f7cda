// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * What DJXSdk.factory().createDraw shows: a feed of the recommended dramas, one at a time, each from the episode
 * last watched. detailConfig sets the free count and unlock listener (without one, every episode is free);
 * listener and adListener, when set, take the place of the config's.
 */
public class DJXWidgetDrawParams {
    private DJXDramaDetailConfig detailConfig;
    private IDJXDramaListener listener;
    private IDJXAdListener adListener;
    private boolean hideClose = true;
    private View.OnClickListener closeListener;

    private DJXWidgetDrawParams() {
    }

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) {
        this.detailConfig = config;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    /** hide (default true): no close button. Otherwise the button calls closeListener, or finishes the activity. */
    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        this.hideClose = hide;
        this.closeListener = closeListener;
        return this;
    }

    public DJXDramaDetailConfig getDetailConfig() {
        return detailConfig;
    }

    public IDJXDramaListener getListener() {
        return listener;
    }

    public IDJXAdListener getAdListener() {
        return adListener;
    }

    public boolean isHideClose() {
        return hideClose;
    }

    public View.OnClickListener getCloseListener() {
        return closeListener;
    }
}
