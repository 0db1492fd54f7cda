/*
 * Pairs a presenter that adds nothing to IBasePresenter with a view that receives the loaded
 * CYLoginBean through setData.
 */
package com.belrobex.renren.ui.igo.main_zjf.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface MainDuanJuContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        void setData(CYLoginBean data);
    }
}
