/*
 * Getter-only holder of one exchange order: goods images and text, points figures, and a nested
 * Delivery with recipient and shipping fields. Delivery repeats MainParticipatetBean.Delivery
 * field for field but is a separate type, so moving a value between the two means copying each
 * field.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.util.List;

/**
 * Exchange order detail; createTime is epoch milliseconds as a string.
 */
public class IgoOrderDetailsBean {
    private String id;
    /**
     * Holds several image URLs as a list, unlike the single imageUrl string used by
     * MainShopKillListBean.
     */
    private List<String> imageUrl;
    private int type;
    private String createTime;
    private String goodsName;
    private Delivery delivery;
    private String details;
    private String service;
    private boolean showAdd;
    private int addText;
    private int integral;
    /**
     * totalIntegral and residueNum are long while integral is an int, so totals larger than the
     * int range still fit.
     */
    private long totalIntegral;
    private long residueNum;

    public String getId() {
        return id;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public String getDetails() {
        return details;
    }

    public String getService() {
        return service;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public int getAddText() {
        return addText;
    }

    public int getIntegral() {
        return integral;
    }

    public long getTotalIntegral() {
        return totalIntegral;
    }

    public long getResidueNum() {
        return residueNum;
    }

    /**
     * Static, so it has no link to an enclosing order and can be created on its own.
     */
    public static class Delivery {
        private String userName;
        private String mobile;
        private String address;
        private int status;
        private String expressName;
        /**
         * expressNo is a string, so leading zeros of a tracking number are kept.
         */
        private String expressNo;

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public int getStatus() {
            return status;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
