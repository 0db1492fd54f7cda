/*
 * Declares a view with a single realNameCheck callback, paired with a presenter that adds nothing
 * to IBasePresenter.
 */
package com.belrobex.renren.zwyt.login.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;

public interface RealNameContract {

    interface View extends IBaseView {
        void realNameCheck();
    }

    interface Presenter extends IBasePresenter {


    }
}
