/*
 * Defines a view that receives a YLIntegralBean through setGoodsDate and a MainShopKillListBean
 * through setData, and supplies an inlet type, a time and an id. The presenter adds nothing to
 * IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;

public interface YLCJDetailsContract {

    interface View extends IBaseView {
        void setGoodsDate(YLIntegralBean dateBean);

        void setData(MainShopKillListBean dateBean);

        String getInletType();

        long getTime();

        String getId();
    }

    interface Presenter extends IBasePresenter {
    }
}
