/*
 * Contract for the user-information screen: the view receives a CYLoginBean through setConfigs,
 * and the presenter adds nothing to IBasePresenter.
 */
package com.belrobex.renren.zwyt.login.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface UserInformationContract {

    interface View extends IBaseView {
        void setConfigs(CYLoginBean bean);
    }

    interface Presenter extends IBasePresenter {
    }
}
