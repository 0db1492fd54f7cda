/*
 * Write-only request body: three string fields with setters and no getters, and a field never set
 * stays null.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Request body of junior_submit.
 */
public class PostOrderBean {
    private String id;
    private String apply_status;
    private String reasonType;

    public void setId(String id) {
        this.id = id;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }
}
