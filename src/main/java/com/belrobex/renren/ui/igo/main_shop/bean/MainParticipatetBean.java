/*
 * Getter-only holder of one draw participation: the goods, the user's code and code list, the
 * draw's turns and winners, delivery details and points figures. Many of its field names match
 * MainShopKillListBean's, and its nested Delivery is the type MainShopKillListBean also declares.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.util.List;

/**
 * Participation detail of a draw; lotteryTime is epoch milliseconds as a string.
 */
public class MainParticipatetBean {
    private String id;
    private List<String> imageUrl;
    private String goodsName;
    /**
     * code is one string, while codeList holds ShopDetailsListCodeBean entries, each with its own
     * code and a Boolean selected flag that can be null.
     */
    private String code;
    private List<ShopDetailsListCodeBean> codeList;
    private int num;
    private String lotteryTime;
    /**
     * deliveryType is a string, while type and status are ints. A caller must compare them
     * accordingly.
     */
    private String deliveryType;
    private Delivery delivery;
    private String details;
    private String service;
    private boolean showAdd;
    private int addText;
    /**
     * turnsNum, totalTurns and winners are plain ints with no checks here, so nothing guarantees
     * that turnsNum stays within totalTurns.
     */
    private int turnsNum;
    private int totalTurns;
    private int winners;
    private String labelName;
    private int type;
    private int status;
    private int integral;
    /**
     * The totals are long while integral is an int, so large point totals do not overflow.
     */
    private long totalIntegral;
    private long residueNum;

    public String getId() {
        return id;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCode() {
        return code;
    }

    public List<ShopDetailsListCodeBean> getCodeList() {
        return codeList;
    }

    public int getNum() {
        return num;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public String getDeliveryType() {
        return deliveryType;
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

    public int getTurnsNum() {
        return turnsNum;
    }

    public int getTotalTurns() {
        return totalTurns;
    }

    public int getWinners() {
        return winners;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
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
     * Has the same six fields as IgoOrderDetailsBean.Delivery. MainShopKillListBean declares its
     * delivery field with this type.
     */
    public static class Delivery {
        private String userName;
        private String mobile;
        private String address;
        private int status;
        private String expressName;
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
