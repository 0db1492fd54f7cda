/*
 * Getter-only holder of seven string fields covering both uses in its comment. Any field an answer
 * does not carry stays null.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

/**
 * Prize message, also the ad session returned by checkAdNum (combinedId, secret).
 */
public class LotteryMsgBean {
    private String id;
    private String title;
    private String goodsName;
    private String code;
    private String imageUrl;
    /**
     * combinedId and secret form the pair read together for an ad session. Nothing here checks
     * that both are present.
     */
    private String combinedId;
    private String secret;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCombinedId() {
        return combinedId;
    }

    public String getSecret() {
        return secret;
    }
}
