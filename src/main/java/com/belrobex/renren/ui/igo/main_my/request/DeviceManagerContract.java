/*
 * Pairs a view that receives a list of login devices and a total count with an empty presenter
 * type for DeviceManagerPresenter.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.DeviceManagerBean;

import java.util.List;

public interface DeviceManagerContract {
    interface View extends IBaseView {
        void setList(List<DeviceManagerBean> data, int totalCount);
    }

    interface Presenter extends IBasePresenter {
    }
}
