// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

import java.io.Serializable;

/**
 * One drama as the SDK hands it out. Every call returns fresh copies, so callers may keep or change them.
 * index is the episode the user watched last (1 when never watched).
 */
public class DJXDrama implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
    public String coverImage;
    /** 0: finished, 1: still being updated. */
    public int status;
    /** Number of episodes. */
    public int total;
    /** Episode watched last, 1-based. */
    public int index = 1;
    /** Category name, e.g. "都市". */
    public String type;
    public int typeId;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    public String icpNumber;
    /** Creation time, ms since the epoch. */
    public long createTime;
    /** Last watch time in ms since the epoch, 0 when never watched. */
    public long actionTime;

    public DJXDrama copy() {
        DJXDrama c = new DJXDrama();
        c.id = id;
        c.title = title;
        c.coverImage = coverImage;
        c.status = status;
        c.total = total;
        c.index = index;
        c.type = type;
        c.typeId = typeId;
        c.desc = desc;
        c.scriptName = scriptName;
        c.scriptAuthor = scriptAuthor;
        c.icpNumber = icpNumber;
        c.createTime = createTime;
        c.actionTime = actionTime;
        return c;
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title='" + title + "', type='" + type + "', total=" + total
                + ", index=" + index + ", status=" + status + "}";
    }
}
