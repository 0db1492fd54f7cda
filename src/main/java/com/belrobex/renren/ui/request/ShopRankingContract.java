/*
 * Contract for the ranking screen. ShopRankingPresenter passes each ranking response to
 * View.setData, and Presenter adds nothing to IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface ShopRankingContract {
    interface View extends IBaseView {
        void setData(CYLoginBean bean);
    }

    interface Presenter extends IBasePresenter {

    }
}
