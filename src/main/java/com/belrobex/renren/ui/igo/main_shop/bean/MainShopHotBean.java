/*
 * Getter-only holder of one hot item. integral is an int here, not a long like the totals in other
 * beans.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

/**
 * Hot goods card of the shop home.
 */
public class MainShopHotBean {
    private String id;
    private String imageUrl;
    private String goodsName;
    private int integral;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getIntegral() {
        return integral;
    }
}
