/*
 * Carries one response of the points endpoints: a page of records, the withdrawal amount tiles,
 * and summary counts and texts about the user's points.
 */
package com.belrobex.renren.ui.bean;

import java.util.List;

/**
 * Page of records plus the points/exchange summary returned by the integral endpoints.
 */
public class ExchangeBean {
    /**
     * records and amountList stay null when the response leaves them out, so callers must check
     * for null before iterating.
     */
    private List<ExchangeRecordsBean> records;
    private List<ExchangeAmountListBean> amountList;
    private String ecpm;
    private int integral;
    private String note;
    private String validDate;
    private int total;
    private int totalConsume;

    public List<ExchangeRecordsBean> getRecords() {
        return records;
    }

    public List<ExchangeAmountListBean> getAmountList() {
        return amountList;
    }

    public String getEcpm() {
        return ecpm;
    }

    public int getIntegral() {
        return integral;
    }

    public String getNote() {
        return note;
    }

    public String getValidDate() {
        return validDate;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalConsume() {
        return totalConsume;
    }
}
