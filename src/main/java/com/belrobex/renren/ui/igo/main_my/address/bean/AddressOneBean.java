package com.belrobex.renren.ui.igo.main_my.address.bean;

import java.util.List;

/**
 * Node of the region tree (province, city, district).
 */
public class AddressOneBean {
    private String value;
    private List<AddressOneBean> children;

    public String getValue() {
        return value;
    }

    public List<AddressOneBean> getChildren() {
        return children;
    }
}
