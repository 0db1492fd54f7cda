/*
 * Holds one withdrawal tile parsed from the server. The setters let code build or change tiles
 * after parsing.
 */
package com.belrobex.renren.ui.bean;

/**
 * One withdrawal amount tile: amount in yuan and the points it costs.
 */
public class ExchangeAmountListBean {
    private String id;
    private String amount;
    private int integral;
    /**
     * select has a setter so the list screen can mark the tile that was picked; it starts as
     * false.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
