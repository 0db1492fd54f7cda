/*
 * Holds a code and an imei string, each written by its setter, with no getters.
 */
package com.belrobex.renren.zwyt.login.request;

/**
 * Request body for WeChat login.
 */
public class PostWxBean {
    private String code;
    private String imei;

    public void setCode(String code) {
        this.code = code;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
