/*
 * Contract for the main screen: the view receives user data via setData and two ad payloads via
 * openAd and openAdReward, while the presenter adds nothing to IBasePresenter.
 */
package com.belrobex.renren.zwyt.login.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.MainOpenAdBean;

public interface ZWYTMainContract {

    interface View extends IBaseView {
        void setData(CYLoginBean bean);

        void openAd(MainOpenAdBean bean);

        void openAdReward(MainOpenAdBean bean);
    }

    interface Presenter extends IBasePresenter {
    }
}
