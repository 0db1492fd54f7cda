/*
 * Getter-only card holder that implements Serializable, so a whole card can be passed as an Intent
 * extra or Bundle value through Java serialization. Every field is a String or int, which
 * serialize with no extra work.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.io.Serializable;

/**
 * Week or month membership card on sale.
 */
public class ShopEquityCardBean implements Serializable {
    private String id;
    /**
     * money and cashback are kept as text and not parsed here, so formatting such as decimals is
     * passed on unchanged.
     */
    private String money;
    private String cashback;
    private int integral;
    private int frequency;
    private int num;
    private String exclusive;
    private String crowd;
    /**
     * totalIntegral is an int here, unlike the long totalIntegral of the order and goods beans.
     */
    private int totalIntegral;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getCashback() {
        return cashback;
    }

    public int getIntegral() {
        return integral;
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

    public int getTotalIntegral() {
        return totalIntegral;
    }
}
