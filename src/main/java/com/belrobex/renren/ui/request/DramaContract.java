/*
 * Lists what the drama presenter delivers: a login bean, an integer result paired with the ad
 * SDK's CustomAdCallback, and ad settings paired with its UnlockCallback.
 */
package com.belrobex.renren.ui.request;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface DramaContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        void setData(CYLoginBean result);

        void setData(Integer code, IDJXDramaUnlockListener.CustomAdCallback callback);
        void setOpAd(IDJXDramaUnlockListener.UnlockCallback callback, LotteryMsgBean bean);

    }
}
