/*
 * A fragment that shows the user's exchange balance and lets them pick a cash amount and withdraw
 * it. onResume asks ExchangeManagementPresenter for data. The presenter calls back setData, which
 * fills the labels and the three-column amount grid, and setWxString, which stores and shows the
 * bound WeChat account. Tapping an amount records its id and rebuilds the grid with that item
 * marked. Withdrawal goes through the presenter only once both an account string and an amount id
 * exist. Tapping the account label starts a WeChat authorization request, and a "WxLogin" EventBus
 * message hands its payload to the presenter for binding.
 */
package com.belrobex.renren.ui.igo.main_my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentEm1Binding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.bean.ExchangeAmountListBean;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeListActivity;
import com.belrobex.renren.ui.igo.main_my.adapter.ExchangePageAdapter;
import com.belrobex.renren.ui.igo.main_my.request.ExchangeManagementContract;
import com.belrobex.renren.ui.igo.main_my.request.ExchangeManagementPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.wx.uikit.Constants;
import com.belrobex.renren.zwyt.GridDecoration;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeManagementFragment1 extends BaseBindingFragment<FragmentEm1Binding, ExchangeManagementPresenter> implements ExchangeManagementContract.View {

    /**
     * Created on the first tap of the account label and reused after that.
     */
    private IWXAPI wxApi;

    /**
     * Holds the amount list exactly as setData last received it; setHttpList builds copies from it
     * and never changes it, so each selection starts from the original items.
     */
    private List<ExchangeAmountListBean> moneyList = new ArrayList<>();

    /**
     * Id of the chosen amount, or null until the user taps an item; it is not cleared when setData
     * refreshes.
     */
    private String moneyListType;
    private ExchangePageAdapter myListAdapter;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {

        // The message type must be non-null, since a switch on a null String throws; any type
        // other than "WxLogin" is ignored.
        String s = messageEventBus.getMessageType();
        switch (s) {
            case "WxLogin":
                // The payload is cast to String, so a "WxLogin" message carrying anything else
                // throws ClassCastException.
                mPresenter.bindUserWX((String) messageEventBus.getMessage());

                break;
        }

    }

    @Override
    public FragmentEm1Binding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEm1Binding.inflate(inflater);
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    protected void initData() {


        mBinding.tv314.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.e("微信====", "调用微信");
                if (wxApi == null) {

                    // 通过WXAPIFactory工厂，获取IWXAPI的实例
                    wxApi = WXAPIFactory.createWXAPI(getContext(), Constants.APP_ID, false);

                    // 将应用的appId注册到微信
                    wxApi.registerApp(Constants.APP_ID);
                }

                if (wxApi != null) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "com.mcbbfsq.igo";
                    // send oauth request
                    wxApi.sendReq(req);
                }
            }
        });

        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the account string from setWxString and a chosen amount id are required; a
                // missing one, or a null presenter, shows the prompt instead.
                if (mPresenter != null && !TextUtils.isEmpty(WxPayString) && moneyListType != null) {
                    mPresenter.payTransfer(moneyListType);
                } else {
                    toast("请选择提现方式");
                }

            }
        });


        mBinding.tvTxJl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getContext(), ExchangeListActivity.class));


            }
        });
        // The adapter starts with the empty moneyList, and items only appear once setData supplies
        // the server list.
        myListAdapter = new ExchangePageAdapter(moneyList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeAmountListBean>() {
            @Override
            public void onItemClicked(int position, ExchangeAmountListBean bean) {
                // Any exception from the rebuild is printed and swallowed; for example, a null id
                // on the tapped bean makes the equals call in setHttpList throw, and the grid is
                // left unchanged.
                try {
                    moneyListType = bean.getId();
                    setHttpList(moneyList, bean.getId());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        mBinding.rvContentList3.setLayoutManager(mLayoutManager);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 16)));

        mBinding.rvContentList3.setAdapter(myListAdapter);


        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    public void onResume() {
        // Data is fetched again on every resume, so the balances refresh after returning from the
        // record screen.
        super.onResume();

        if (mPresenter != null) {
            mPresenter.getData();
        }
    }


    @Override
    protected ExchangeManagementPresenter createPresenter() {
        return new ExchangeManagementPresenter(getContext(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }


    }


    @Override
    public void setWxString(String wxString) {
        // A non-empty value here is what allows the withdraw button to proceed.
        WxPayString = wxString;
        mBinding.tv314.setText(wxString);
    }

    /**
     * 按选中的 id 重建 moneyList 数据并标记选中项
     */
    private void setHttpList(List<ExchangeAmountListBean> list1, String index) {
        // Example: items with ids "a", "b", "c" and index "b" give copies flagged false, true,
        // false. Only id, amount, integral and the select flag are copied, and a null or empty
        // source gives the adapter an empty list.
        List<ExchangeAmountListBean> list = new ArrayList<>();
        if (list1 != null && list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                ExchangeAmountListBean selectMoneyBean = new ExchangeAmountListBean();
                selectMoneyBean.setId(list1.get(i).getId());
                selectMoneyBean.setAmount(list1.get(i).getAmount());
                selectMoneyBean.setIntegral(list1.get(i).getIntegral());
                selectMoneyBean.setSelect(index.equals(list1.get(i).getId()));

                list.add(selectMoneyBean);
            }


        }
        myListAdapter.setList(list);
    }

    private String WxPayString = "";


    @Override
    public void setData(ExchangeBean bean) {


        // Concatenating with "" turns each value into text, so a null value is shown as "null".
        mBinding.tvRemainder.setText("" + bean.getEcpm());
        mBinding.tvHint2.setText("" + bean.getIntegral());
        mBinding.tvHint6.setText("" + bean.getNote());
        if (!TextUtils.isEmpty(bean.getValidDate())) {
            // The valid date is parsed as a long and formatted as yyyy-MM-dd, but only when it is
            // non-empty.
            mBinding.tvHbHit.setText(AccountUtils.LongToString(Long.parseLong(bean.getValidDate()), "yyyy-MM-dd"));
        }

        // The server list replaces both the source for later selections and the grid contents, so
        // any highlight disappears while moneyListType keeps its earlier id.
        moneyList = bean.getAmountList();
        myListAdapter.setList(bean.getAmountList());


    }
}
