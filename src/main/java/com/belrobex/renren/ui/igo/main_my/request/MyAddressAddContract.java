package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;

/**
 * Contract between the address form screens and AddressAddPresenter, which saves the form and closes the
 * screen on success.
 */
public interface MyAddressAddContract {

    interface View extends IBaseView {
        String getId();
    }

    interface Presenter extends IBasePresenter {
    }
}
