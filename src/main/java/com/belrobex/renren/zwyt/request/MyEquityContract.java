/*
 * Pairs the view that receives equity data with a presenter that adds nothing beyond the base
 * presenter.
 */
package com.belrobex.renren.zwyt.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;

public interface MyEquityContract {
    interface View extends IBaseView {
        void setQYData(EquityBean bean);
    }
    interface Presenter extends IBasePresenter {
    }
}
