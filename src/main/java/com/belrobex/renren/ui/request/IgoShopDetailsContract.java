/*
 * Contract used by HHSpecialDetailsPresenter: the view supplies the current item id, an entry type
 * and a time value, and receives item data or goods data.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

public interface IgoShopDetailsContract {
    interface View extends IBaseView {
        // 数据
        void setData(MainShopKillListBean bean);
        void setGoodsDate(MainShopBean bean);

        // 获取当前商品id
        String getId();
        // 入口类型
        String getInletType();
        long getTime();
    }

    interface Presenter extends IBasePresenter {

    }
}
