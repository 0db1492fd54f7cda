/*
 * Pairs a profile-edit view that receives a list of ConfigsBean through setConfigs with a
 * presenter that adds nothing to IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.ConfigsBean;

import java.util.List;

public interface UserInfoEditContract {

    interface View extends IBaseView {

        void setConfigs(List<ConfigsBean> configs);

    }

    interface Presenter extends IBasePresenter {

    }
}
