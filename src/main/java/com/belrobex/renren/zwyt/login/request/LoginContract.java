/*
 * Declares the view/presenter pair for a login screen. The view receives config beans and a WeChat
 * login callback with an inviting user id; the presenter exposes forgetPassword and login.
 */
package com.belrobex.renren.zwyt.login.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.ConfigsBean;

import java.util.List;

public interface LoginContract {

    interface View extends IBaseView {
        void setConfigs(List<ConfigsBean> data);
        void setWxLogin(String inviteUserId);
    }

    interface Presenter extends IBasePresenter {
        void forgetPassword();
        void login();
    }
}
