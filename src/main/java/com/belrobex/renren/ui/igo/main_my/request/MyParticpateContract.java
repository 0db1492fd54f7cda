package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;

/**
 * Contract between MyParticipateActivity and MyParticipatePresenter. The list is paged through
 * the base activity's getContentList, so neither side needs further methods.
 */
public interface MyParticpateContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }
}
