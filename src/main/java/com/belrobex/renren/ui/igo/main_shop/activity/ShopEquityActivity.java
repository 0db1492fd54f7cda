/*
 * Shows the benefits of a weekly and a monthly membership card and lets the user pay for the
 * selected one. Each resume asks the presenter for the card data, which comes back in setData.
 * setData fills the price labels and selects the tab named by the intent extra equityType, and tab
 * taps select week (0) or month (1). The selected card's id feeds the pay button, which asks the
 * presenter to create a WeChat order, and setWXData stores its trade number and starts payment.
 * The payment result comes in as an EventBus message that queries the order status by that number,
 * so registration in onViewBound must be matched by unregistering in onDestroy.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentShopEquityBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.main_shop.adapter.ShopRankingListAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityCardBean;
import com.belrobex.renren.ui.request.ShopEquityContract;
import com.belrobex.renren.ui.request.ShopEquityPresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//权益介绍页面

public class ShopEquityActivity extends MVPViewBindingBaseActivity<FragmentShopEquityBinding, ShopEquityPresenter> implements ShopEquityContract.View {
    private ShopRankingListAdapter myListAdapter;
    private ArrayMap<String, String> paramsMap;
    /**
     * 0 selects the week card; any other value selects the month card.
     */
    private int sortModelApi = 0;
    private List<UserInfoBean> userList = new ArrayList<>();
    /**
     * Latest card data, null until setData runs; setBtnView returns early while it is null.
     */
    private ShopEquityBean myBean;
    private String yMoney;
    private String zMoney;
    /**
     * Trade number of the last order created, used by the payment-result handler to query the
     * order status; setOrderType clears it.
     */
    private String orderPayId;
    /**
     * Id of the selected card; it stays empty until a card loads, so the pay button does nothing
     * before then.
     */
    private String orderId = "";

    @Override
    protected ShopEquityPresenter createPresenter() {
        return new ShopEquityPresenter(this, this, this);
    }

    @Override
    protected FragmentShopEquityBinding bindView() {
        return FragmentShopEquityBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPresenter) {
            // Because setData reselects the tab from the intent extra, each resume also resets the
            // view to the initially requested card.
            mPresenter.getMemberCard();
        }
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.ivJfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBtnView(0, myBean);
            }
        });

        mBinding.ivXyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBtnView(1,myBean);
            }
        });


        mBinding.tvBottom5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(orderId)) {
                    // The presenter's reply arrives in setWXData, which launches the payment.
                    mPresenter.wxCreateOrder(orderId);
                }
            }
        });
        // Registering here is needed for EventBusListen to receive payment results.
        EventBus.getDefault().register(this);
    }

    private void setBtnView(int type , ShopEquityBean myBean) {
        // the tabs can be tapped before the card data has loaded
        if (null == myBean) {
            return;
        }
        sortModelApi = type;
        ShopEquityCardBean myCardBean;
        if (sortModelApi == 0) {
            myCardBean = myBean.getWeekCard();
            mBinding.tvZkTitle.setText("周卡权益");
            mBinding.tvZkTitle.setTextColor(getResources().getColor(R.color.color_zk_tv1));
            mBinding.ivJfb.setBackgroundResource(R.mipmap.ic_shop_equity_zk_on);
            mBinding.ivZBg1.setBackgroundResource(R.mipmap.ic_shop_equity_zk_1);
            mBinding.ivXyb.setBackgroundResource(R.mipmap.ic_shop_equity_yk_off);
            mBinding.ivYkBg1.setBackgroundResource(R.mipmap.ic_shop_equity_yk_bg1);
            mBinding.llZk.setBackgroundResource(R.drawable.shape_agent_give_bg);
        } else {
            mBinding.tvZkTitle.setText("月卡权益");
            mBinding.tvZkTitle.setTextColor(getResources().getColor(R.color.color_zk_tv2));
            myCardBean = myBean.getMonthCard();
            mBinding.ivJfb.setBackgroundResource(R.mipmap.ic_shop_equity_zk_off);
            mBinding.ivZBg1.setBackgroundResource(R.mipmap.ic_shop_equity_zk_2);
            mBinding.ivXyb.setBackgroundResource(R.mipmap.ic_shop_equity_yk_on);
            mBinding.ivYkBg1.setBackgroundResource(R.mipmap.ic_shop_equity_yk_bg2);
            mBinding.llZk.setBackgroundResource(R.drawable.shape_equity_bg_1);
        }
        // Each price label is filled when its card is present, regardless of which tab is
        // selected.
        if (null != myBean.getWeekCard()) {
            mBinding.tvZkTitle1.setText(myBean.getWeekCard().getMoney() + "/周");
        }
        if (null != myBean.getMonthCard()) {
            mBinding.tvYkTitle1.setText(myBean.getMonthCard().getMoney() + "/月");
        }
        // If the selected card is missing, orderId and the benefit labels keep their values from
        // the previous selection.
        if (null != myCardBean) {
            orderId = myCardBean.getId();
            mBinding.tv1.setText(myCardBean.getCashback() + "积分");
            mBinding.tv2.setText(myCardBean.getIntegral() + "积分");
            mBinding.tv3.setText("每天" + myCardBean.getFrequency() + "次");
            mBinding.tv4.setText("解锁" + myCardBean.getNum() + "集");
            mBinding.tv5.setText(myCardBean.getExclusive() + "");
            mBinding.tv6.setText(myCardBean.getCrowd() + "");
            mBinding.tvBottom3.setText(myCardBean.getMoney() + "");
        }
    }

    @Override
    public void setData(ShopEquityBean myBean) {
        if (null == myBean) {
            return;
        }
        this.myBean = myBean ;
        if (null != myBean.getMonthCard()) {
            yMoney = myBean.getMonthCard().getMoney() + "";
        }
        if (null != myBean.getWeekCard()) {
            zMoney = myBean.getWeekCard().getMoney() + "";
        }
        // The initial tab comes from the intent, defaulting to the week card.
        setBtnView(getType(), myBean);
    }

    @Override
    public int getType() {
        return getIntent().getIntExtra("equityType", 0);
    }

    @Override
    public void setWXData(CYLoginBean wxBean) {
        // The trade number is stored before payment starts so the later payment-result event can
        // query this order.
        orderPayId = wxBean.getOutTradeNo();
        if (null != wxBean) {
            AccountUtils.payForWeChat(this, wxBean.getResponse());
        }
    }

    @Override
    public void setOrderType(boolean type) {
        // The boolean result is ignored; any status reply just clears the stored trade number.
        orderPayId = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus msgVo) {
        // Success and cancel messages both query the order status with the stored number and
        // differ only in the toast text; other message types are ignored.
        switch (msgVo.getMessageType()) {
            case "支付成功":
                toast("支付成功");
                if (null != mPresenter) {
                    mPresenter.queryOrderStatus(orderPayId);
                }
                break;
            case "取消支付":
                toast("取消支付");
                if (null != mPresenter) {
                    mPresenter.queryOrderStatus(orderPayId);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
