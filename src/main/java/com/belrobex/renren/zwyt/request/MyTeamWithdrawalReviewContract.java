/*
 * Declares the withdrawal-review view, which receives user info, and a presenter that returns list
 * pages as an Observable for the caller to subscribe to.
 */
package com.belrobex.renren.zwyt.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyTeamWithdrawalReviewContract {
    interface View extends IBaseView {
        void setData(CYLoginBean bean);
    }
    interface Presenter extends IBasePresenter {
        Observable<List> getContentList(int position, int page, int pageSize);
    }
}
