/*
 * Holds one row shared by several record lists, so each list reads only the fields it needs. The
 * other fields keep their defaults: null for strings and Delivery, 0 for numbers, and false for
 * the flag.
 */
package com.belrobex.renren.ui.bean;

/**
 * One row of the paged record lists (exchanges, gifts, invites, messages, draws, orders).
 */
public class ExchangeRecordsBean {
    private String id;
    private String name;
    private String title;
    private String userName;
    private String account;
    private String avatar;
    /**
     * createTime is a long, so values above 2,147,483,647 parse without overflow.
     */
    private long createTime;
    private String status;
    private String money;
    private int integral;
    private String goodsName;
    private String imgUrl;
    private int num;
    /**
     * delivery is a nested object and stays null for rows whose response has no delivery part.
     */
    private Delivery delivery;
    private String logoUrl;
    private int rounds;
    private int totalRounds;
    private int lotteryPoints;
    private int winningPoints;
    private int winningNum;
    private int winningCond;
    /**
     * xinxiliu is the only field with a setter, so it can be changed after parsing; the other
     * fields are read-only once Gson fills them.
     */
    private boolean xinxiliu;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum() {
        return num;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getRounds() {
        return rounds;
    }

    public int getTotalRounds() {
        return totalRounds;
    }

    public int getLotteryPoints() {
        return lotteryPoints;
    }

    public int getWinningPoints() {
        return winningPoints;
    }

    public int getWinningNum() {
        return winningNum;
    }

    public int getWinningCond() {
        return winningCond;
    }

    public boolean isXinxiliu() {
        return xinxiliu;
    }

    public void setXinxiliu(boolean xinxiliu) {
        this.xinxiliu = xinxiliu;
    }

    /**
     * Delivery is static, so it is created without an outer ExchangeRecordsBean. Its status is an
     * int while the row's status is a string, so the two are parsed separately.
     */
    public static class Delivery {
        private int status;
        private String expressName;
        private String expressNo;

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
