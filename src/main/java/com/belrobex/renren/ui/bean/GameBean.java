/*
 * Holds one card of the content tabs, either parsed from the server or built in code through its
 * setters.
 */
package com.belrobex.renren.ui.bean;

import java.util.List;

/**
 * Generic card item of the content tabs (game, drama or card).
 */
public class GameBean {
    private long id;
    private String title;
    private String name;
    private String desc;
    private String bgPic;
    /**
     * imgUrl is an int, not a link. It has a setter but no getter here, so it can be set but not
     * read back through this class.
     */
    private int imgUrl;
    private boolean go;
    /**
     * contentList has no setter and stays null unless the parsed data includes it.
     */
    private List<HHListBean> contentList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isGo() {
        return go;
    }

    public void setGo(boolean go) {
        this.go = go;
    }

    public List<HHListBean> getContentList() {
        return contentList;
    }
}
