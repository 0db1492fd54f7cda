package com.belrobex.renren.ui.igo.duanju.bean;

/**
 * Watched episode of a drama (drama id and episode index), posted when an episode ends.
 */
public class DJAdBean {
    private long drama_id;
    private int index;

    public long getDrama_id() {
        return drama_id;
    }

    public void setDrama_id(long drama_id) {
        this.drama_id = drama_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
