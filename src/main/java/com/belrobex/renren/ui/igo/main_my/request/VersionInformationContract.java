/*
 * Defines a view that receives a CYLoginBean through two separate callbacks, setData and
 * setSettingData, with a presenter that adds nothing to IBasePresenter.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface VersionInformationContract {

    interface View extends IBaseView {
        void setData(CYLoginBean bean);
        void setSettingData(CYLoginBean bean);
    }

    interface Presenter extends IBasePresenter {
    }
}
