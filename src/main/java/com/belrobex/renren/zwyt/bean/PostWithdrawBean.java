/*
 * Carries a token, an amount kept as text and a pay type, each filled by its own setter.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Request body of withdraw.
 */
public class PostWithdrawBean {
    private String token;
    private String money;
    /**
     * Stays 0 unless setPay_type is called.
     */
    private int pay_type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
