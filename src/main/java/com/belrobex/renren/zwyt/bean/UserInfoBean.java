/*
 * Exposes avatar, username, score and num read-only. Nothing here sets them, so they keep null or
 * 0 unless filled by other means.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * User entry of the points ranking.
 */
public class UserInfoBean {
    private String avatar;
    private String username;
    private int score;
    private int num;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public int getScore() {
        return score;
    }

    public int getNum() {
        return num;
    }
}
