/*
 * Declares the view PhoneLoginPresenter drives. It receives SMS-sent notices and app config data
 * and supplies a username and password. The presenter side adds nothing to IBasePresenter.
 */
package com.belrobex.renren.zwyt.login.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface PhoneLoginContract {

    interface View extends IBaseView {
        void sendLoginSms(String msg);
        String getUsername();
        String getPassword();

        void setAdData(CYLoginBean data);
    }

    interface Presenter extends IBasePresenter {


    }
}
