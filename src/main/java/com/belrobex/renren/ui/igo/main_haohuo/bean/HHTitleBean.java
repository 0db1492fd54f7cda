/*
 * Plain holder of a goods category's id, name and image URL plus a check flag, each with a getter
 * and setter and no validation.
 */
package com.belrobex.renren.ui.igo.main_haohuo.bean;

/**
 * Goods category entry.
 */
public class HHTitleBean {
    private String id;
    private String name;
    private String imgUrl;
    /**
     * Defaults to false; only setCheck changes it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
