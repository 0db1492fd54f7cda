/*
 * Serializable holder for four int counters, two restore totals and the counts of work and
 * non-work items, each read and written through a plain getter and setter.
 */
package com.belrobex.renren.ui.bean;

import java.io.Serializable;

public class CardListBean implements Serializable {

    /**
     * Primitive ints default to 0, so any field that was never set reads as 0 rather than null.
     */
    private int totalRestoreMachine;
    private int totalRestoreVitality;
    private int notWorkCount;
    private int onWorkCount;

    public int getTotalRestoreMachine() {
        return totalRestoreMachine;
    }

    public void setTotalRestoreMachine(int totalRestoreMachine) {
        this.totalRestoreMachine = totalRestoreMachine;
    }

    public int getTotalRestoreVitality() {
        return totalRestoreVitality;
    }

    public void setTotalRestoreVitality(int totalRestoreVitality) {
        this.totalRestoreVitality = totalRestoreVitality;
    }

    public int getNotWorkCount() {
        return notWorkCount;
    }

    public void setNotWorkCount(int notWorkCount) {
        this.notWorkCount = notWorkCount;
    }

    public int getOnWorkCount() {
        return onWorkCount;
    }

    public void setOnWorkCount(int onWorkCount) {
        this.onWorkCount = onWorkCount;
    }
}
