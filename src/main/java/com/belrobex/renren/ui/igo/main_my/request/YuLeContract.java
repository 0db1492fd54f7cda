/*
 * Pairs the presenter with a view that receives ExchangeBean data through setData and a plain
 * string through setWxString.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.ExchangeBean;

public interface YuLeContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void setData(ExchangeBean data);
        void setWxString(String string);
    }
}
