/*
 * Pairs a view that receives a ZJFGameBean through setDate with a presenter that adds nothing to
 * IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_zjf.bean.ZJFGameBean;

public interface SheQuContract {
    public interface View extends IBaseView {
        void setDate(ZJFGameBean data);
    }
    public interface Presenter extends IBasePresenter {
    }
}
