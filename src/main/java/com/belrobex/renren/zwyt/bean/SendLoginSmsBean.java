/*
 * Holds a mobile number and a validate string, each filled by a setter and never read here.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Request body of sendLoginSms.
 */
public class SendLoginSmsBean {
    private String mobile;
    private String validate;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
