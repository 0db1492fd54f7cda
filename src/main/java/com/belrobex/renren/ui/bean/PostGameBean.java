/*
 * Request body for the card list query. It has only setters because Gson reads the fields directly
 * when it serializes the object.
 */
package com.belrobex.renren.ui.bean;

/**
 * Request body of the card list query.
 */
public class PostGameBean {
    private int page;
    private int limit;
    private int onWork;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOnWork(int onWork) {
        this.onWork = onWork;
    }
}
