/*
 * Contract for the order list: the presenter adds paged loading through getContentList, and the
 * view declares WX-string and ExchangeBean setters.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.ExchangeBean;

import io.reactivex.Observable;

import java.util.List;

public interface IGOrderListContract {

    interface View extends IBaseView {
        void setWxString(String wxString);
        void setData(ExchangeBean data);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Called with a page start and size; each emission is one page of records.
         */
        Observable<List> getContentList(int startPage, int pageSize);

    }
}
