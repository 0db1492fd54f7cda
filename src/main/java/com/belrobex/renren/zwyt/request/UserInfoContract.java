/*
 * Declares a user-info view fed with profile data and, separately, an image URL string; the
 * presenter adds nothing.
 */
package com.belrobex.renren.zwyt.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface UserInfoContract {
    interface View extends IBaseView {
        void setData(CYLoginBean data);
        void setImgUrl(String data);
    }
    interface Presenter extends IBasePresenter {
    }
}
