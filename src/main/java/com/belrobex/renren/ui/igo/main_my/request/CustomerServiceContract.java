/*
 * Pairs a view that receives an image URL string and settings login data with an empty presenter
 * type implemented by CustomerServicePresenter.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface CustomerServiceContract {
    interface View extends IBaseView {
        void setData(String imgUrl);
        void setSettingData(CYLoginBean data);
    }

    interface Presenter extends IBasePresenter {
    }
}
