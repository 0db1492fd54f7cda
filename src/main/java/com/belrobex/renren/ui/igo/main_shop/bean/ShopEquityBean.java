/*
 * Holds two ShopEquityCardBean entries, one for the month card and one for the week card. Java
 * serialization of this bean succeeds only if each non-null entry is itself Serializable.
 */
package com.belrobex.renren.ui.igo.main_shop.bean;

import java.io.Serializable;

public class ShopEquityBean implements Serializable {
    //月卡权益
    private ShopEquityCardBean monthCard;
    //周卡权益
    private ShopEquityCardBean weekCard;

    public ShopEquityCardBean getMonthCard() {
        return monthCard;
    }

    public void setMonthCard(ShopEquityCardBean monthCard) {
        this.monthCard = monthCard;
    }

    public ShopEquityCardBean getWeekCard() {
        return weekCard;
    }

    public void setWeekCard(ShopEquityCardBean weekCard) {
        this.weekCard = weekCard;
    }
}
