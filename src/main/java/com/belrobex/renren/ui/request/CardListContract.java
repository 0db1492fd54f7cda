/*
 * Ties a card-list screen, which takes a loaded CardListBean, a prop result or a success at a
 * position, to a presenter adding nothing beyond IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.CardListBean;

public interface CardListContract {

    interface View extends IBaseView {


        void success(int position);
        void setData(CardListBean result);
        void setProp(CardListBean result);

    }

    interface Presenter extends IBasePresenter {

    }


}
