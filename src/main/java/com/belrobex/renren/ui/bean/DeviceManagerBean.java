/*
 * Holds one device session as parsed from the server: its login id and time, the device name, the
 * system and the IP address.
 */
package com.belrobex.renren.ui.bean;

/**
 * One logged-in device session.
 */
public class DeviceManagerBean {
    private int loginId;
    private long loginTime;
    private String name;
    private String sys;
    private String ip;

    public int getLoginId() {
        return loginId;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getName() {
        return name;
    }

    public String getSys() {
        return sys;
    }

    public String getIp() {
        return ip;
    }
}
