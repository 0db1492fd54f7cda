package com.belrobex.renren.ui.igo.main_shop.bean;

/**
 * One lucky code of a goods draw.
 */
public class ShopDetailsListCodeBean {
    private String code;
    private Boolean selected;

    public String getCode() {
        return code;
    }

    public Boolean getSelected() {
        return selected;
    }
}
