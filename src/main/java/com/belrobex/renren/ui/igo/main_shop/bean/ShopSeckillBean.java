/*
 * Time slot holder with a setter for every field, unlike the other shop beans. select is not part
 * of the slot's time data; it defaults to false and callers can toggle it through setSelect.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

/**
 * Flash sale time slot; times are epoch milliseconds as strings.
 */
public class ShopSeckillBean {
    private String id;
    private String beginTime;
    private String endTime;
    /**
     * Sent with the slot, so a caller can compare beginTime and endTime against it instead of the
     * device clock.
     */
    private String nowTime;
    /**
     * A local flag that starts false and changes only when setSelect is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
