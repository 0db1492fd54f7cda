/*
 * Declares the callbacks a main screen view implements to receive settings, lottery messages, ad
 * data and an ecpm price. setData is overloaded: one form takes a CYLoginBean with a drama-unlock
 * ad callback, and the other takes an Integer.
 */
package com.belrobex.renren.ui.request;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface MainIGOContract {
    interface Presenter extends IBasePresenter {


    }

    interface View extends IBaseView {
        void setSettingData(CYLoginBean bean);
        void setLotteryMsg(LotteryMsgBean lotteryMsg);

        void setData(CYLoginBean bean, IDJXDramaUnlockListener.CustomAdCallback mCustomAdCallback);

        void setData(Integer i);

        void setAdData(CYLoginBean adData);

        void setTakuEcpm(long previousPrice);

        void setOpAd( String i);
    }
}
