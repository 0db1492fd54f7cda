/*
 * Holds an avatar, a nickname and a cookie string, each written by its own setter. There are no
 * getters, and any value, null included, is stored as given.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Request body of updateUserProfile; cookie carries the token.
 */
public class PostUpdateUserBean {
    private String avatar;
    private String nickname;
    private String cookie;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
