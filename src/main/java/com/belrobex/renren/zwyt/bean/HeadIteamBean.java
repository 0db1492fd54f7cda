package com.belrobex.renren.zwyt.bean;

/**
 * Avatar choice: a drawable (src, -1 if none) or a URL (headUrl).
 */
public class HeadIteamBean {
    private int src;
    private String headUrl;
    private int position;
    private boolean selected;

    public int getSrc() {
        return src;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
