// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/** Extra facts about a list answer. */
public class DJXOthers {
    /** True when a later page has more items. */
    public boolean hasMore;
    /** Items that match the request over all pages. */
    public int total;

    public DJXOthers(boolean hasMore, int total) {
        this.hasMore = hasMore;
        this.total = total;
    }
}
