/*
 * Contract for an order-details screen: the view supplies the order id, an inlet type and a time,
 * and receives the order details and an address list from its presenter.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.IgoOrderDetailsBean;

import java.util.List;

public interface IgoOrderDetailsContract {

    interface View extends IBaseView {
        String getId();
        String getInletType();
        long getTime();
        void setData(IgoOrderDetailsBean data);
        void setList(List<MyAddressListBean> data);

    }

    interface Presenter extends IBasePresenter {

    }
}
