/*
 * Declares the view callbacks for a points list screen: receiving a page of items and a
 * HaoHuoBean, and supplying an id that IntegralListPresenter sends with points_page.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public interface IntegralListContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        void setList(List<MainShopKillListBean> data);

        void setDate(HaoHuoBean data);

        String getId();
    }
}
