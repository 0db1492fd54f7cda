/*
 * Declares an invite-friend view fed by two separate callbacks, one for user info and one for
 * settings, both carrying CYLoginBean.
 */
package com.belrobex.renren.zwyt.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface TeamInviteFriendContract {
    interface View extends IBaseView {
        void setData(CYLoginBean data);
        void setSettingData(CYLoginBean data);
    }
    interface Presenter extends IBasePresenter {
    }
}
