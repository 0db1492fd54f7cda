package com.belrobex.renren.ui.bean;

/**
 * Request body of the login device list query.
 */
public class PostUserBean {
    private String loginId;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
