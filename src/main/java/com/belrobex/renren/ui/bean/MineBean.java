/*
 * Holds the user summary parsed from the server for the mine and task tabs. Every field is
 * read-only, and fields missing from the response stay null or 0.
 */
package com.belrobex.renren.ui.bean;

import java.util.List;

/**
 * User summary of the "mine" and task tabs: points, sign-in days, tasks and counters.
 */
public class MineBean {
    private String userName;
    private String avatar;
    private String code;
    private String money;
    /**
     * integral is an int, but totalIntegral and money are strings, so arithmetic on them needs
     * parsing first.
     */
    private int integral;
    private String totalIntegral;
    private int signInNum;
    /**
     * signInList and taskList are null, not empty, when the response leaves them out.
     */
    private List<SignInListBean> signInList;
    private List<TaskListBean> taskList;
    private int nowNum;
    private int limitNum;
    private int totalNum;
    private String note;
    /**
     * cyNum, orderNum, collectNum and redNum are plain ints, so a count missing from the response
     * reads as 0, not as absent.
     */
    private int cyNum;
    private int orderNum;
    private int collectNum;
    private int redNum;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public String getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public int getSignInNum() {
        return signInNum;
    }

    public List<SignInListBean> getSignInList() {
        return signInList;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public int getNowNum() {
        return nowNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getNote() {
        return note;
    }

    public int getCyNum() {
        return cyNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getRedNum() {
        return redNum;
    }
}
