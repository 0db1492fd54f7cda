/*
 * Holds the four strings of the register request; it has no getters, so only a serializer that
 * reads fields sees them.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Request body of register.
 */
public class PostLoginBean {
    private String userName;
    private String password;
    private String code;
    private String uuid;

    /**
     * Leaves all four fields null.
     */
    public PostLoginBean() {
    }

    public PostLoginBean(String userName, String password, String code, String uuid) {
        this.userName = userName;
        this.password = password;
        this.code = code;
        this.uuid = uuid;
    }
}
