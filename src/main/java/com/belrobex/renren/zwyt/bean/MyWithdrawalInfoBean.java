package com.belrobex.renren.zwyt.bean;

import java.util.List;

/**
 * Paged answer of the withdrawal and team list endpoints.
 */
public class MyWithdrawalInfoBean {
    private Page list;

    public Page getList() {
        return list;
    }

    public static class Page {
        private List<WithdrawalInfoListBean> data;

        public List<WithdrawalInfoListBean> getData() {
            return data;
        }
    }
}
