/*
 * Declares the contract for a screen whose view receives one ExchangeBean and a string through
 * setWxString, and whose presenter builds raw paged lists by page, size and postion.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.ExchangeBean;

import io.reactivex.Observable;

import java.util.List;

public interface Myparticipate1Contract {


    interface View extends IBaseView {
        void setData(ExchangeBean data);

        void setWxString(String string);

    }

    interface Presenter extends IBasePresenter {
        Observable<List> getContentList(int page, int size, int postion);

    }
}
