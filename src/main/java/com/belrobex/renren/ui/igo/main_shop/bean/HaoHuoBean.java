/*
 * Getter-only holder of one topic and its goods. The goods reuse MainShopKillListBean, so each
 * entry carries the same fields as the items on the other shop lists.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.util.List;

/**
 * Special topic with its goods; times are epoch milliseconds as strings.
 */
public class HaoHuoBean {
    private String id;
    private String name;
    private String imgUrl;
    private String topImgUrl;
    /**
     * Kept as strings, so a caller must parse them to a long before comparing. Long.parseLong
     * throws on a null or non-numeric value.
     */
    private String beginTime;
    private String endTime;
    /**
     * Stays null when the topic has no goods list.
     */
    private List<MainShopKillListBean> itemList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTopImgUrl() {
        return topImgUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<MainShopKillListBean> getItemList() {
        return itemList;
    }
}
