package com.belrobex.renren.ui;

/**
 * One server configuration entry (name and value).
 */
public class ConfigsBean {
    private String configName;
    private String configValue;

    public String getConfigName() {
        return configName;
    }

    public String getConfigValue() {
        return configValue;
    }
}
