/*
 * Contract between a shop view and ShopPresenter. View lists the callbacks that carry goods,
 * lottery, member-card, config and banner data, and Presenter adds nothing to IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.util.List;

public interface ShopContract {
    interface View extends IBaseView {
        void setGoodsDate(MainShopBean mainShopBean);//首页商品数据

        void setLotteryMsg(LotteryMsgBean bean);// 抽奖数据

        void setHYData(ShopEquityBean shopEquityBean);// 会员卡权益

        void setConfigs(CYLoginBean cyLoginBean);//config数据

        /**
         * ShopPresenter calls this only after setGoodsDate, and only when the banner list is
         * non-null.
         */
        void setBannerList(List<String> advList);// banner数据
    }

    interface Presenter extends IBasePresenter {

    }
}
