package com.belrobex.renren.ui.bean;

/**
 * One day of the sign-in row; status 1 means signed.
 */
public class SignInListBean {
    private int dayNum;
    private int integral;
    private int status;

    public int getDayNum() {
        return dayNum;
    }

    public int getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }
}
