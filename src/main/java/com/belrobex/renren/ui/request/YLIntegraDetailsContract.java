/*
 * Defines a view that receives a YLIntegralBean through both setGoodsDate and setData and supplies
 * an inlet type, a time and an id.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;

public interface YLIntegraDetailsContract {

    interface View extends IBaseView {
        void setGoodsDate(YLIntegralBean dateBean);

        void setData(YLIntegralBean dateBean);

        String getInletType();

        long getTime();

        String getId();
    }

    interface Presenter extends IBasePresenter {
    }
}
