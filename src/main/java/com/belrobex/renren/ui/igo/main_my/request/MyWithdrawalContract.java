package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.ExchangeAmountListBean;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.util.List;

/**
 * Contract for the withdrawal screen: the presenter side adds nothing beyond `IBasePresenter`. The
 * view receives setting data, a list of exchange amounts, mine data and a separate string through
 * the four setters.
 */
public interface MyWithdrawalContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        void setSettingData(CYLoginBean cyLoginBean);
        void setData(List<ExchangeAmountListBean> bean);
        void setMineData(MineBean bean);
        void setWxString(String s);
    }
}
