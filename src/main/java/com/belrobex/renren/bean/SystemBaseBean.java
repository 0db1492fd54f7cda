package com.belrobex.renren.bean;

/**
 * Response envelope of the app API: status is "success" on success, data holds the payload.
 */
public class SystemBaseBean<T> {
    private String status;
    private String message;
    private int code;
    private T data;
    private int total;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
