/*
 * Getter-only holder serving both uses named in its comment. Whatever an answer does not carry
 * stays null or 0, so getMyPoints readers look only at ecpm, rate and num.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.util.List;

/**
 * Points draw item, also the answer of getMyPoints (ecpm, rate, num).
 */
public class YLIntegralBean {
    private String id;
    private String name;
    private String imageUrl;
    private List<String> imgList;
    /**
     * Plain strings, unlike the ShopDetailsListCodeBean entries in MainShopKillListBean, so there
     * is no selected flag per code.
     */
    private List<String> codeList;
    private int rounds;
    private int totalRounds;
    private int winningNum;
    private int winningCond;
    private String remarks;
    private String service;
    private String buttonText;
    private int lotteryPoints;
    /**
     * ecpm and rate are strings here, while MainShopKillListBean's rate is an int. Both must be
     * parsed before any arithmetic.
     */
    private String ecpm;
    private String rate;
    /**
     * num is a long here but an int in MainShopKillListBean and MainParticipatetBean.
     */
    private long num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public int getRounds() {
        return rounds;
    }

    public int getTotalRounds() {
        return totalRounds;
    }

    public int getWinningNum() {
        return winningNum;
    }

    public int getWinningCond() {
        return winningCond;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getService() {
        return service;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getLotteryPoints() {
        return lotteryPoints;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getRate() {
        return rate;
    }

    public long getNum() {
        return num;
    }
}
