package com.belrobex.renren.bean;

import com.google.gson.JsonElement;

/**
 * Upload response envelope; data is a JsonElement so that data.toString() is valid JSON.
 */
public class BaseRespBean {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
