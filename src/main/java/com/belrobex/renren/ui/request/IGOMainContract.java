/*
 * Declares the main screen's contract: the view takes a CYLoginBean, optionally with a
 * drama-unlock ad callback, and the presenter adds nothing to the base.
 */
package com.belrobex.renren.ui.request;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface IGOMainContract {
    interface View extends IBaseView {
        void setData(CYLoginBean bean);
        void setData(CYLoginBean bean, IDJXDramaUnlockListener.CustomAdCallback callback);
    }

    interface Presenter extends IBasePresenter {

    }
}
