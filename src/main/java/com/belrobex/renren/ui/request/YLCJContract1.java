/*
 * Defines a detail-screen view that receives a MainShopBean and a MainShopKillListBean and
 * supplies an inlet type, a time and an id. Through setCollectType, YLCJDetailsPresenter passes 1
 * after a collect is added and 0 after one is cancelled.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

public interface YLCJContract1 {

    interface View extends IBaseView {
        void setGoodsDate(MainShopBean dateBean);

        void setData(MainShopKillListBean dateBean);

        void setCollectType(int collectType);

        String getInletType();

        long getTime();

        String getId();
    }

    interface Presenter extends IBasePresenter {
    }
}
