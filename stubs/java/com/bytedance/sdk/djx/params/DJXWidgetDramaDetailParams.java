// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/** What DJXSdk.factory().createDramaDetail plays: a drama, the episode to start at, and the config. */
public class DJXWidgetDramaDetailParams {
    private final long dramaId;
    private final int index;
    private final DJXDramaDetailConfig config;
    private int currentDuration;
    private String fromGid = "";
    private DJXDramaEnterFrom from = DJXDramaEnterFrom.DEFAULT;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.index = index;
        this.config = config;
    }

    /** @param index 1-based episode to start at (values below 1 start at 1) */
    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, index, config);
    }

    /** Position in ms at which the first episode starts. */
    public DJXWidgetDramaDetailParams currentDuration(int ms) {
        this.currentDuration = ms;
        return this;
    }

    public DJXWidgetDramaDetailParams fromGid(String gid) {
        this.fromGid = gid;
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        this.from = from == null ? DJXDramaEnterFrom.DEFAULT : from;
        return this;
    }

    public long getDramaId() {
        return dramaId;
    }

    public int getIndex() {
        return index;
    }

    public DJXDramaDetailConfig getConfig() {
        return config;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public String getFromGid() {
        return fromGid;
    }

    public DJXDramaEnterFrom getFrom() {
        return from;
    }

    /** Where the user came from. */
    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
