package com.belrobex.renren.ui.igo.main_my.request;

/**
 * Bound Alipay account: holder name, account and mobile.
 */
public class PostAccountBean {
    private String name;
    private String account;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }
}
