/*
 * Besides receiving the loaded HaoHuoBean, the view must supply the id the presenter reads for
 * each request, and a title.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;

public interface HHListContract {

    interface View extends IBaseView {
        void setDate(HaoHuoBean result);

        String getNameTitle();
        String getId();

    }

    interface Presenter extends IBasePresenter {



    }
}
