/*
 * Turns string codes into display labels for gender and age unit; a null, empty or unmatched code
 * gets the same default label as the switch's default branch.
 */
package com.belrobex.renren.base;

import android.text.TextUtils;

public class Dict {

    public static String getGender(String gender){
        // The isEmpty check also catches null, which would otherwise throw NullPointerException in
        // the string switch.
        if (TextUtils.isEmpty(gender)){
            return "未知";
        }
        switch (gender){
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "未知";
        }
    }

    /**
     * Codes "2", "3" and "4" pick the alternative units; any other value returns the default years
     * label.
     */
    public static String getAgeUnit(String unit){
        if (TextUtils.isEmpty(unit)){
            return "岁";
        }
        switch (unit){
            case "2":
                return "月";
            case "3":
                return "周";
            case "4":
                return "天";
            default:
                return "岁";
        }
    }
}
