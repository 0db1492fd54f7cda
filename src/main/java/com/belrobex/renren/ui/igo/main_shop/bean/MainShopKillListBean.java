/*
 * Broad getter-only holder shared by many list and detail screens. A response fills only the
 * fields it carries, and the rest stay null, 0 or false. Several fields look alike by name
 * (goodsName and name; imageUrl, imgUrl and imgList), so a reader must use the one its response
 * actually fills. ggShow is the only field with a setter, which makes it the one value callers can
 * change after the object is built.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.util.List;

/**
 * Goods or draw item of the list and detail screens; times are epoch ms as strings.
 */
public class MainShopKillListBean {
    /**
     * id, itemId and bizId are three separate string identifiers. Nothing in this class links one
     * to another.
     */
    private String id;
    private String itemId;
    private String bizId;
    private String goodsName;
    private String name;
    private String imageUrl;
    private String imgUrl;
    private List<String> imgList;
    private int integral;
    /**
     * totalIntegral and residueNum are long while integral is an int, so large totals do not
     * overflow.
     */
    private long totalIntegral;
    private long residueNum;
    private int rate;
    /**
     * turns is a string, while turnsNum, totalTurns, rounds and totalRounds are ints. Compare them
     * only after parsing turns.
     */
    private String turns;
    private int num;
    private int totalNum;
    private int condNum;
    private int turnsNum;
    private int totalTurns;
    private int winners;
    private int rounds;
    private int totalRounds;
    private int winningNum;
    private int winningCond;
    private String labelName;
    private int status;
    private int type;
    private String code;
    /**
     * Each ShopDetailsListCodeBean has a Boolean selected that may be null, so unboxing it to
     * boolean without a check can throw a NullPointerException.
     */
    private List<ShopDetailsListCodeBean> codeList;
    /**
     * collect is an int rather than a boolean, so any flag meaning rests on its numeric value.
     */
    private int collect;
    private boolean showAdd;
    private int addText;
    private String details;
    private String service;
    private String remarks;
    private String buttonText;
    private int lotteryPoints;
    private int stock;
    /**
     * All four times are strings and must be parsed before any arithmetic. A missing one stays
     * null.
     */
    private String beginTime;
    private String nowTime;
    private String endTime;
    private String createTime;
    private boolean ggShow;
    /**
     * Has a getter only and is false until some response sets it.
     */
    private boolean xinxiliu;
    // Read only through MainParticipatetBean: MyParticpateDetailsPresenter carries getPartakeDetails'
    // answer over to that bean, so these keep the participation's delivery and draw fields.
    private MainParticipatetBean.Delivery delivery;
    /**
     * Like delivery, these two have no getter in this class.
     */
    private String lotteryTime;
    private String deliveryType;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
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

    public int getRate() {
        return rate;
    }

    public String getTurns() {
        return turns;
    }

    public int getNum() {
        return num;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getCondNum() {
        return condNum;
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

    public String getLabelName() {
        return labelName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public List<ShopDetailsListCodeBean> getCodeList() {
        return codeList;
    }

    public int getCollect() {
        return collect;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public int getAddText() {
        return addText;
    }

    public String getDetails() {
        return details;
    }

    public String getService() {
        return service;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getLotteryPoints() {
        return lotteryPoints;
    }

    public int getStock() {
        return stock;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isGgShow() {
        return ggShow;
    }

    /**
     * Changes only this instance. Other beans for the same item keep their own value.
     */
    public void setGgShow(boolean ggShow) {
        this.ggShow = ggShow;
    }

    public boolean isXinxiliu() {
        return xinxiliu;
    }
}
