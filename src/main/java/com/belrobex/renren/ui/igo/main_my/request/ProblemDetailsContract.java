/*
 * Defines a view that supplies a title and content, with a presenter that adds nothing to
 * IBasePresenter.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;

public interface ProblemDetailsContract {
    interface View extends IBaseView {

         String title();
         String getContent();
    }

    interface Presenter extends IBasePresenter {
    }
}
