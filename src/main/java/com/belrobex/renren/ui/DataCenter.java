/*
 * Persists a user list as one JSON string in preferences, and a chosen host string under a
 * separate key. saveUser reads the list via getUserList, removes the first entry with the same
 * user name, puts the user at index 0 and writes the whole list back via setUserList, so the most
 * recently saved user comes first.
 */
package com.belrobex.renren.ui;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrobex.renren.bean.UserInfoBean;
import com.belrobex.renren.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class DataCenter {
    private static final String PREF_USER_LIST = "user_list";
    private static final String PREF_DEBUG_HOST = "PREF_DEBUG_HOST";

    public static List<UserInfoBean> getUserList(Context context) {
        // A missing or empty value returns null rather than an empty list, so callers must check
        // for null.
        String str = PrefUtils.getString(context, PREF_USER_LIST, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(str, new TypeToken<List<UserInfoBean>>() {
        }.getType());
    }

    public static void setUserList(Context context, List<UserInfoBean> list) {
        Gson gson = new Gson();
        String str = gson.toJson(list, new TypeToken<List<UserInfoBean>>() {
        }.getType());
        PrefUtils.setString(context, PREF_USER_LIST, str);
    }

    /**
     * 保存用户数据
     */
    public static void saveUser(Context context, UserInfoBean user) {
        // Users with a null or empty name are ignored and nothing is written.
        if (user != null && !TextUtils.isEmpty(user.getUserName())) {
            List<UserInfoBean> list = getUserList(context);
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    UserInfoBean userInfo = list.get(i);
                    if (user.getUserName() != null && user.getUserName().equals(userInfo.getUserName())) {
                        //存在相同名字  添加到第一位
                        list.remove(i);
                        // Stops after one removal, so at most one older entry with this name is
                        // dropped.
                        break;
                    }
                }
            }
            // Example: with [b, a] stored, saving a gives [a, b]; saving c gives [c, b, a].
            list.add(0, user);
            setUserList(context, list);
        }
    }


    public static void saveChosenHost(Context applicationContext, String string) {
        PrefUtils.setString(applicationContext, PREF_DEBUG_HOST, string);
    }

    public static String getChosenHost(Context applicationContext) {
        // Returns null when no host has been saved.
        return PrefUtils.getString(applicationContext, PREF_DEBUG_HOST, null);
    }
}
