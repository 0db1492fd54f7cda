/*
 * Contract whose presenter adds nothing to IBasePresenter; its view receives a single CYLoginBean
 * through setData.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface MyExchangeListContract {

    interface Presenter extends IBasePresenter {


    }

    interface View extends IBaseView {


        void setData(CYLoginBean resultInfo);


    }
}
