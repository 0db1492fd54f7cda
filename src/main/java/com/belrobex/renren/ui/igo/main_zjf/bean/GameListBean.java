/*
 * Carries one downloadable game's name, type, logo URL, package name and download URL; it has
 * getters only, and no code in the class assigns the fields.
 */
package com.belrobex.renren.ui.igo.main_zjf.bean;

/**
 * Game offered for download.
 */
public class GameListBean {
    private String name;
    private String type;
    private String logoUrl;
    private String packageName;
    private String downUrl;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
