/*
 * Pairs MyAddressPresenter with a view that shows the address list through setList and exposes an
 * id through getId.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;

import java.util.List;

public interface MyAddressContract {

    interface Presenter extends IBasePresenter {


    }

    interface View extends IBaseView {


        void setList(List<MyAddressListBean> resultInfo);


        String getId();

    }
}
