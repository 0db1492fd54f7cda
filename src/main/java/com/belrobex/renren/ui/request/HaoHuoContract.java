/*
 * Defines what the goods-list screen and its presenter exchange: three lists going to the view,
 * and a name coming from it.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_haohuo.bean.HHTitleBean;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;

import java.util.List;

public interface HaoHuoContract {
    interface View extends IBaseView {
        // 热门
        void setList(List<HHTitleBean> list);

        // 专题活动
        void setDate(List<HaoHuoBean> list);

        // 子分类
        void setContentList(List<HHTitleBean> list);

        /**
         * HaoHuoPresenter.getChildCategory sends this as the second request argument, next to the
         * parent id.
         */
        String getName();
    }

    interface Presenter extends IBasePresenter {

    }
}
