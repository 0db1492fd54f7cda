/*
 * Contract between the exchange screen and its presenter: the view takes a WX string produced by
 * binding and an ExchangeBean to display.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.ExchangeBean;

public interface ExchangeManagementContract {

    interface View extends IBaseView {
        void setWxString(String wxString);
        void setData(ExchangeBean data);
    }

    interface Presenter extends IBasePresenter {
    }
}
