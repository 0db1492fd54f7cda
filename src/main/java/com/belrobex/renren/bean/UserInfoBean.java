package com.belrobex.renren.bean;

/**
 * Uploaded file result (url), also kept as a saved user entry (userName).
 */
public class UserInfoBean {
    private String url;
    private String userName;

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }
}
