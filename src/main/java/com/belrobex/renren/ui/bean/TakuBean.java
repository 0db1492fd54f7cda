/*
 * Serializable data holder for one record of numeric values, price and revenue strings, reward
 * name and amount, several id strings and a sign string. Each field has its own plain getter and
 * setter, with no validation or derived values.
 */
package com.belrobex.renren.ui.bean;

import java.io.Serializable;

public class TakuBean implements Serializable {

    /**
     * A primitive double, so it reads 0.0 when unset.
     */
    private double ecpm;
    private String ilrd;
    /**
     * Kept as a String rather than a number, like publisher_revenue, so any arithmetic needs
     * parsing first.
     */
    private String adsource_price;
    /**
     * Stored as an int flag, not a boolean, and the shown code puts no range on it.
     */
    private int adsource_isheaderbidding;
    private String trans_id;
    private String user_id;
    private String sign;
    /**
     * An int that reads 0 when it was never set.
     */
    private int network_firm_id;
    private int scenario_reward_number;
    private String scenario_reward_name;
    private String publisher_revenue;
    private String adsource_id;
    private String placement_id;
    private String combinedId;
    private String networkPlacementId;
    private double reward_amount;
    private String reward_name;
    /**
     * A boxed Double, unlike ecpm and reward_amount, so it can be null; unboxing a null value into
     * a double throws NullPointerException.
     */
    private Double extra_data;
    private String scenario_id;

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getCombinedId() {
        return combinedId;
    }

    public void setCombinedId(String combinedId) {
        this.combinedId = combinedId;
    }

    public String getAdsource_price() {
        return adsource_price;
    }

    public int getAdsource_isheaderbidding() {
        return adsource_isheaderbidding;
    }

    public void setAdsource_isheaderbidding(int adsource_isheaderbidding) {
        this.adsource_isheaderbidding = adsource_isheaderbidding;
    }

    public String getAdsource_price(String adsource_price) {
        return this.adsource_price;
    }



    public void setAdsource_price(String adsource_price) {
        this.adsource_price = adsource_price;
    }

    public String getPublisher_revenue() {
        return publisher_revenue;
    }

    public void setPublisher_revenue(String publisher_revenue) {
        this.publisher_revenue = publisher_revenue;
    }

    public String getScenario_reward_name() {
        return scenario_reward_name;
    }

    public void setScenario_reward_name(String scenario_reward_name) {
        this.scenario_reward_name = scenario_reward_name;
    }

    public int getScenario_reward_number() {
        return scenario_reward_number;
    }

    public void setScenario_reward_number(int scenario_reward_number) {
        this.scenario_reward_number = scenario_reward_number;
    }

    public String getIlrd() {
        return ilrd;
    }

    public void setIlrd(String ilrd) {
        this.ilrd = ilrd;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public void setTrans_id(String trans_id) {
        this.trans_id = trans_id;
    }

    public double getReward_amount() {
        return reward_amount;
    }

    public void setReward_amount(double reward_amount) {
        this.reward_amount = reward_amount;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public void setPlacement_id(String placement_id) {
        this.placement_id = placement_id;
    }

    /**
     * Returns null when setExtra_data was never called or was given null.
     */
    public Double getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(Double extra_data) {
        this.extra_data = extra_data;
    }

    public int getNetwork_firm_id() {
        return network_firm_id;
    }

    public void setNetwork_firm_id(int network_firm_id) {
        this.network_firm_id = network_firm_id;
    }

    public String getAdsource_id() {
        return adsource_id;
    }

    public void setAdsource_id(String adsource_id) {
        this.adsource_id = adsource_id;
    }

    public String getScenario_id() {
        return scenario_id;
    }

    public void setScenario_id(String scenario_id) {
        this.scenario_id = scenario_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
