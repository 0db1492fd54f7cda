/*
 * Declares the view callbacks a shop-detail screen must implement; the presenter side adds nothing
 * beyond IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

public interface IgoShopDetailsContract1 {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        void setData(MainShopKillListBean data);

        /**
         * Receives 1 after a confirmed collectAdd and 0 after a confirmed collectCancel.
         */
        void setCollectType(int event);

        void setGoodsDate(MainShopBean data);

        String getInletType();

        String getId();

        long getTime();
    }
}
