/*
 * Getter-only holder in which each answer fills only the fields it carries. For example, a page of
 * goods would fill records and leave bannerList, hot and kill null, so readers must not expect
 * fields that belong to the other use.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.util.List;

/**
 * Shop home data and page wrapper of the goods lists.
 */
public class MainShopBean {
    /**
     * Banner entries are plain strings with no extra fields.
     */
    private List<String> bannerList;
    private MainShopHotBean hot;
    private Kill kill;
    private List<MainShopKillListBean> records;

    public List<String> getBannerList() {
        return bannerList;
    }

    public MainShopHotBean getHot() {
        return hot;
    }

    public Kill getKill() {
        return kill;
    }

    public List<MainShopKillListBean> getRecords() {
        return records;
    }

    /**
     * Current flash sale; times are epoch milliseconds as strings.
     */
    public static class Kill {
        private List<MainShopKillListBean> itemList;
        /**
         * nowTime and endTime arrive together in one answer, so time left can be taken from the
         * two values instead of the device clock. For example, "61000" minus "1000" gives 60000
         * ms.
         */
        private String nowTime;
        private String endTime;

        public List<MainShopKillListBean> getItemList() {
            return itemList;
        }

        public String getNowTime() {
            return nowTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
