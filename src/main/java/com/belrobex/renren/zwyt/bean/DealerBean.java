package com.belrobex.renren.zwyt.bean;

/**
 * Dealer account of the user.
 */
public class DealerBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
