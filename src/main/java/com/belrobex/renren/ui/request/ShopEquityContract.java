/*
 * Contract for the member-card screen. Through View, ShopEquityPresenter delivers card data, the
 * order-status result and the WeChat order response; Presenter adds nothing to IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface ShopEquityContract {
    interface View extends IBaseView {
        void setData(ShopEquityBean bean);//会员卡权益

        /**
         * ShopEquityPresenter only ever passes true here.
         */
        void setOrderType(boolean orderType);// 订单查询

        void setWXData(CYLoginBean bean);

        int getType();
    }

    interface Presenter extends IBasePresenter {

    }
}
