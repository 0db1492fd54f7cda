/*
 * Defines a details screen whose view receives one MainParticipatetBean and a list of
 * MyAddressListBean addresses, and supplies an id, an inlet type and a time to its presenter.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainParticipatetBean;

import java.util.List;

public interface ParticpateDetailsContract {

    interface View extends IBaseView {
        void setData(MainParticipatetBean bean);
        void setList(List<MyAddressListBean> list);
        String getId();

        String getInletType();

        long getTime();

    }

    interface Presenter extends IBasePresenter {
    }
}
