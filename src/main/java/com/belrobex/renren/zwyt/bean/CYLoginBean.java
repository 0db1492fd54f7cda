/*
 * One class models the answers of several endpoints. Each answer fills only the fields it carries,
 * and the rest keep Java's defaults: null for objects and lists, 0 for the int and double fields.
 * It has getters only, so values come from deserialization. Nested classes group the user profile
 * (UserInfo), team earnings (Data) and settings (Setting), while my and sortList reuse
 * UserInfoBean and response reuses WXPayBean.
 */
package com.belrobex.renren.zwyt.bean;

import com.belrobex.renren.wxapi.WXPayBean;
import java.util.List;

/**
 * Multi-purpose payload of the user, config, share, ranking and pay endpoints.
 */
public class CYLoginBean {
    /**
     * token, userId and the other strings stay null when an answer leaves them out.
     */
    private String token;
    private String userId;
    private String userName;
    private String headImgUrl;
    private UserInfo userInfo;
    private Data data;
    private Setting setting;
    /**
     * Reads 0 when the answer carries no version.
     */
    private int version;
    private String apkUrl;
    private String takuAppId;
    /**
     * freeNum and unlockNum read 0 both when absent and when the server sends 0.
     */
    private int freeNum;
    private int unlockNum;
    private String services;
    private String declaration;
    private String imgUrl;
    private String qrUrl;
    private String code;
    /**
     * my is a single UserInfoBean and sortList a list of them; an answer without them leaves null,
     * not an empty list.
     */
    private UserInfoBean my;
    private List<UserInfoBean> sortList;
    private String outTradeNo;
    /**
     * response carries the WXPayBean with the WeChat Pay fields; like outTradeNo, it is null when
     * the answer has none.
     */
    private WXPayBean response;
    /**
     * num and rate are doubles and read 0.0 when missing.
     */
    private double num;
    private double rate;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Data getData() {
        return data;
    }

    public Setting getSetting() {
        return setting;
    }

    public int getVersion() {
        return version;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getTakuAppId() {
        return takuAppId;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    public String getServices() {
        return services;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getCode() {
        return code;
    }

    public UserInfoBean getMy() {
        return my;
    }

    public List<UserInfoBean> getSortList() {
        return sortList;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public WXPayBean getResponse() {
        return response;
    }

    public double getNum() {
        return num;
    }

    public double getRate() {
        return rate;
    }

    /**
     * User profile under userInfo; dealer nests a DealerBean whose only field is money.
     */
    public static class UserInfo {
        private String username;
        private String nickName;
        private String avatarUrl;
        private String gender;
        private String mobile;
        private String invite_code;
        private String alipay_name;
        private String alipay_account;
        private DealerBean dealer;

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public DealerBean getDealer() {
            return dealer;
        }
    }

    /**
     * Team earnings summary.
     */
    public static class Data {
        /**
         * Money amounts are kept as text, as received, while the invite and order counts are ints.
         */
        private String total_money;
        private String withdraw_money;
        private String team_money;
        private String today_money;
        private int total_invite;
        private int today_invite;
        private int order_count;

        public String getTotal_money() {
            return total_money;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public String getTeam_money() {
            return team_money;
        }

        public String getToday_money() {
            return today_money;
        }

        public int getTotal_invite() {
            return total_invite;
        }

        public int getToday_invite() {
            return today_invite;
        }

        public int getOrder_count() {
            return order_count;
        }
    }

    /**
     * Settings object; download_address is its only field, and it is null when absent.
     */
    public static class Setting {
        private String download_address;

        public String getDownload_address() {
            return download_address;
        }
    }
}
