/*
 * Declares the callbacks a seckill view offers. setData takes a list of MainShopKillListBean,
 * setData1 a list of ShopSeckillBean, csjGetEcpm a CYLoginBean, and setLotteryMsg a
 * LotteryMsgBean. Presenter adds nothing to IBasePresenter.
 */
package com.belrobex.renren.ui.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopSeckillBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.util.List;

public interface ShopSeckillContract {
    interface View extends IBaseView {
        void setData(List<MainShopKillListBean> bean);//秒杀列表

        void setData1(List<ShopSeckillBean> beans);

        void csjGetEcpm(CYLoginBean bean);// 预估广告位广告价格

        void setLotteryMsg(LotteryMsgBean bean);// 激励视频
    }

    interface Presenter extends IBasePresenter {

    }
}
