/*
 * Has getters only and no setter, so nothing in this class changes a field. Values come from
 * outside normal construction, and any field left unset stays null or 0.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

/**
 * Membership equity of the current user.
 */
public class EquityBean {
    private String name;
    private int frequency;
    private int num;
    private String exclusive;
    private String crowd;
    private int integral;
    /**
     * cashback and endTime are kept as strings and passed on as received, with no parsing here.
     */
    private String cashback;
    private String endTime;

    public String getName() {
        return name;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getNum() {
        return num;
    }

    public String getExclusive() {
        return exclusive;
    }

    public String getCrowd() {
        return crowd;
    }

    public int getIntegral() {
        return integral;
    }

    public String getCashback() {
        return cashback;
    }

    public String getEndTime() {
        return endTime;
    }
}
