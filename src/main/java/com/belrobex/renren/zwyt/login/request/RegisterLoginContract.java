/*
 * Declares a view that receives an SMS-sent message and supplies a username and password, paired
 * with a presenter that adds nothing to IBasePresenter.
 */
package com.belrobex.renren.zwyt.login.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;

public interface RegisterLoginContract {

    interface View extends IBaseView {
        void sendLoginSms(String msg);
        String getUsername();
        String getPassword();
    }

    interface Presenter extends IBasePresenter {


    }
}
