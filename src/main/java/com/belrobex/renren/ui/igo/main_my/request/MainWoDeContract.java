/*
 * Pairs MainWoDePresenter with its view. The presenter interface adds nothing to IBasePresenter,
 * while the view takes MineBean data, EquityBean data, the sign-in flag through qianDaoType and a
 * string through setWxString.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;

public interface MainWoDeContract {

    interface Presenter extends IBasePresenter {


    }

    interface View extends IBaseView {


        void setMineData(MineBean bean);

        void setQYData(EquityBean data);

        /**
         * 是否签到
         * @param b
         */
        void qianDaoType(boolean b);

        void setWxString(String s);
    }
}
