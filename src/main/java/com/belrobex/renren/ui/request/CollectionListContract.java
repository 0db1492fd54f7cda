/*
 * Gives the collection list view one extra callback, setRefresh, which here carries the delete
 * result.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;

public interface CollectionListContract {

    interface View extends IBaseView {

        void setRefresh(boolean isRefresh);

    }

    interface Presenter extends IBasePresenter {



    }
}
