/*
 * Plain holder of a tab's id, subject, type, pxType and a select flag, each with a getter and a
 * setter.
 */
package com.belrobex.renren.zwyt.bean;

/**
 * Tab title.
 */
public class NewsTitleBean {
    /**
     * id, type and pxType read 0 when never set.
     */
    private int id;
    private String subject;
    private int type;
    private int pxType;
    /**
     * False until setSelect(true), since a new object starts with Java's boolean default.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPxType() {
        return pxType;
    }

    public void setPxType(int pxType) {
        this.pxType = pxType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
