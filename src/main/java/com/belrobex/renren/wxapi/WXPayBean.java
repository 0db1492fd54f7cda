/*
 * Holds the WeChat Pay fields the server sends for an order, reached through
 * CYLoginBean.getResponse. It has getters only, so its values come in with the deserialized
 * answer.
 */
package com.belrobex.renren.wxapi;

/**
 * WeChat Pay parameters returned by the server for an order.
 */
public class WXPayBean {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    /**
     * Not named package, which is a Java keyword.
     */
    private String packageVal;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getSign() {
        return sign;
    }
}
