/*
 * Plain holder for one address row. MyAddressActivity turns it into JSON with Gson, which uses
 * these field names as keys, so renaming a field changes what a picking caller receives.
 */
package com.belrobex.renren.ui.igo.main_my.address.bean;

/**
 * Saved delivery address; status 1 marks the default one.
 */
public class MyAddressListBean {
    /**
     * This is the value passed to the presenter's delete when a row is removed in manage mode.
     */
    private String id;
    private String userName;
    private String mobile;
    private String area;
    private String address;
    /**
     * Stays 0 when never set, and any value other than 1 is not the default address.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
