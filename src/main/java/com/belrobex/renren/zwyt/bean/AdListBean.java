package com.belrobex.renren.zwyt.bean;

/**
 * Ad slot config: adType selects the slot kind, primeRit is the placement id.
 */
public class AdListBean {
    private String adType;
    private String primeRit;

    public String getAdType() {
        return adType;
    }

    public String getPrimeRit() {
        return primeRit;
    }
}
