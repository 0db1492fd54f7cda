/*
 * Holds the fields of one task row, each with a getter and no setter, so the shown code reads
 * these values but never assigns them.
 */
package com.belrobex.renren.ui.bean;

/**
 * One task row of the task tab.
 */
public class TaskListBean {
    /**
     * All the numeric fields default to 0 and the strings to null until they are filled.
     */
    private int type;
    private String name;
    private int integral;
    private int completeNum;
    private int num;
    private String unit;
    private String buttonText;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }

    public String getButtonText() {
        return buttonText;
    }
}
