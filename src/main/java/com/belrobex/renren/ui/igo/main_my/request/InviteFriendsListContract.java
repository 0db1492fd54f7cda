/*
 * Contract for the invite-friends screen: the view receives a CYLoginBean and the invite count as
 * an Integer.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface InviteFriendsListContract {

    interface View extends IBaseView {
        void setData(CYLoginBean data);

        void setInviteNum(Integer inviteNum);

    }

    interface Presenter extends IBasePresenter {
    }
}
