// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.standin;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.IDJXWidgetFactory;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/** Makes DramaPlayerFragment widgets: one drama (detail) or the recommended feed (draw). */
public final class StandInFactory implements IDJXWidgetFactory {
    private final DramaStore store = DramaStore.get();

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        if (params == null) {
            return null;
        }
        DJXDrama drama = store.find(params.getDramaId());
        if (drama == null) {
            store.log("createDramaDetail: no drama " + params.getDramaId());
            return null;
        }
        DramaPlayerFragment.Setup setup = new DramaPlayerFragment.Setup();
        setup.feed = false;
        setup.playlist.add(drama);
        setup.startIndex = Math.max(1, Math.min(params.getIndex(), drama.total));
        setup.startPositionMs = Math.max(0, params.getCurrentDuration());
        DJXDramaDetailConfig config = params.getConfig();
        setup.config = config;
        if (config != null) {
            setup.listener = config.getListener();
            setup.adListener = config.getAdListener();
            setup.hideBack = config.isHideBack();
            setup.backListener = config.getBackListener();
        } else {
            setup.hideBack = false;
        }
        return new StandInWidget(DramaPlayerFragment.newInstance(setup));
    }

    @Override
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        DJXWidgetDrawParams p = params == null ? DJXWidgetDrawParams.obtain() : params;
        DramaPlayerFragment.Setup setup = new DramaPlayerFragment.Setup();
        setup.feed = true;
        setup.playlist.addAll(store.all());
        DJXDramaDetailConfig config = p.getDetailConfig();
        setup.config = config;
        setup.listener = p.getListener() != null ? p.getListener() : config == null ? null : config.getListener();
        setup.adListener = p.getAdListener() != null ? p.getAdListener() : config == null ? null : config.getAdListener();
        setup.hideBack = p.isHideClose();
        setup.backListener = p.getCloseListener();
        return new StandInWidget(DramaPlayerFragment.newInstance(setup));
    }
}
