/*
 * Holds one goods cell's category name, description, count and cover. The fields are read-only
 * after parsing, and each is a String or an int, so the object serializes as a whole.
 */
package com.belrobex.renren.ui.bean;

import java.io.Serializable;

/**
 * Goods cell; Serializable because ShopListIteamBean holds it.
 */
public class GoodBean implements Serializable {
    private String categoryName;
    private String desc;
    private int count;
    private String cover;

    public String getCategoryName() {
        return categoryName;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }
}
