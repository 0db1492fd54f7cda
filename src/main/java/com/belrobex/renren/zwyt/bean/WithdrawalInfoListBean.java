package com.belrobex.renren.zwyt.bean;

/**
 * One entry of the withdrawal and team lists: a team member (nickName, avatarUrl, create_time)
 * or a withdrawal (money, apply_status 10 待审核 / 20 已通过 / 30 已驳回, create_time).
 */
public class WithdrawalInfoListBean {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String money;
    private String apply_status;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getApply_status() {
        return apply_status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
