/*
 * Serializable wrapper that holds a single GoodBean behind a plain getter and setter.
 */
package com.belrobex.renren.ui.bean;

import java.io.Serializable;

public class ShopListIteamBean implements Serializable {
    private GoodBean good;

    public GoodBean getGood() {
        return good;
    }

    public void setGood(GoodBean good) {
        this.good = good;
    }
}
