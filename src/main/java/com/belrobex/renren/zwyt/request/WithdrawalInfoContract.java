/*
 * Declares the withdrawal screen's contract: the view receives user data and settings as a
 * CYLoginBean, and the presenter exposes a paged list request as an Observable of a raw List.
 */
package com.belrobex.renren.zwyt.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawalInfoContract {


    interface View extends IBaseView {
        void setData(CYLoginBean loginBean);

        void setSettingData(CYLoginBean loginBean);
    }

    interface Presenter extends IBasePresenter {
        Observable<List>  getContentList(int pageIndex, int pageSize, int goodsId);


    }

}
