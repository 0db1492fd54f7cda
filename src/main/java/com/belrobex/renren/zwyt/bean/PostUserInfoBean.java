/*
 * Collects avatar, nickname, sex and token through setters, with no getters. Each setter
 * overwrites its field, so the last call wins.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Request body of updateUserProfile; setNickName and setNickname fill the same field.
 */
public class PostUserInfoBean {
    private String avatar;
    private String nickname;
    /**
     * Stays 0 unless setSex is called, since a primitive int has no null.
     */
    private int sex;
    private String token;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
