package com.belrobex.renren.zwyt.bean;

/**
 * One entry of the withdrawal and team lists; no field is read yet.
 */
public class WithdrawalInfoListBean {
}
