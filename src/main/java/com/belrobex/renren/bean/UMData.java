/*
 * Holds a set of string flags and scores plus one int, isRisk, as a mutable serializable bean.
 * Each field is public and also has a plain getter and setter, so callers can read or write it
 * either way with the same effect. No method checks or converts a value: whatever string is set is
 * returned unchanged.
 */
package com.belrobex.renren.bean;

import java.io.Serializable;

public class UMData implements Serializable {

    /**
     * Most string fields start empty rather than null, so reading one before it is set gives an
     * empty string. Setters accept null and will then hand null back.
     */
    public String simulator = "";
    public String debug = "";
    public String riskLevel = "";
    public String doubleopen = "";
    /**
     * zid and javaHook start as "0", and nativeHook as a non-empty symbol, rather than empty. An
     * untouched instance therefore does not report these three as empty.
     */
    public String zid = "0";
    public String root = "";
    public String wifiProxy = ""; //wifi代理ip
    public String nativeHook = "◎"; //native动态hook
    public String javaHook = "0"; //java动态hook
    public String riskScore = "";
    public String vpnProxy = ""; //vpn代理ip
    public String aHook = "";
    /**
     * isRisk starts at 1, not 0, so a freshly built instance already carries that value until
     * setIsRisk changes it.
     */
    public int isRisk = 1;

    public String getSimulator() {
        return simulator;
    }

    public void setSimulator(String simulator) {
        this.simulator = simulator;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getDoubleopen() {
        return doubleopen;
    }

    public void setDoubleopen(String doubleopen) {
        this.doubleopen = doubleopen;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public String getWifiProxy() {
        return wifiProxy;
    }

    public void setWifiProxy(String wifiProxy) {
        this.wifiProxy = wifiProxy;
    }

    public String getNativeHook() {
        return nativeHook;
    }

    public void setNativeHook(String nativeHook) {
        this.nativeHook = nativeHook;
    }

    public String getJavaHook() {
        return javaHook;
    }

    public void setJavaHook(String javaHook) {
        this.javaHook = javaHook;
    }

    public String getRiskScore() {
        return riskScore;
    }

    public void setRiskScore(String riskScore) {
        this.riskScore = riskScore;
    }

    public String getVpnProxy() {
        return vpnProxy;
    }

    public void setVpnProxy(String vpnProxy) {
        this.vpnProxy = vpnProxy;
    }

    public String getaHook() {
        return aHook;
    }

    public void setaHook(String aHook) {
        this.aHook = aHook;
    }

    public int getIsRisk() {
        return isRisk;
    }

    public void setIsRisk(int isRisk) {
        this.isRisk = isRisk;
    }
}
