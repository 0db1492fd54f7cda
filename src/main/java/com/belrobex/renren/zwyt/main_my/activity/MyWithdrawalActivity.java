/*
 * Withdrawal screen. The user picks an amount in a three-column grid, links a WeChat account as
 * the payout method, confirms in a dialog, and the presenter submits the transfer with the app's
 * version code. Each resume asks the presenter for data, which comes back through setData (amount
 * list), setMineData (balance) and setWxString (linked-account text). A WeChat login request is
 * sent with the WeChat SDK, and a "WxLogin" EventBus message passes its result to bindUserWX. The
 * withdraw button relies on two pieces of state, moneyListType and WxPayString.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyInfoWithdrawalBinding;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.bean.ExchangeAmountListBean;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeListActivity;
import com.belrobex.renren.ui.igo.main_my.adapter.ExchangePageAdapter;
import com.belrobex.renren.ui.igo.main_my.request.MyWithdrawalContract;
import com.belrobex.renren.ui.igo.main_my.request.MyWithdrawalPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.wx.uikit.Constants;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWithdrawalActivity extends MVPViewBindingBaseActivity<FragmentMyInfoWithdrawalBinding, MyWithdrawalPresenter> implements MyWithdrawalContract.View {

    private ArrayList<LocalMedia> mMediaList;
    private ExchangePageAdapter myListAdapter;
    /**
     * Replaced wholesale by setData. It is the source that setHttpList rebuilds the selection
     * from.
     */
    private List<ExchangeAmountListBean> moneyList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Id of the chosen amount. It is null until an item is tapped, and the withdraw button refuses
     * while it is empty.
     */
    private String moneyListType;
    private Double dhBl = 0.0;
    /**
     * Text from setWxString. While empty, the withdraw button reports that no payout method is
     * chosen.
     */
    private String WxPayString = "";
    /**
     * Created on the first tap of tv314 and reused for later taps.
     */
    private IWXAPI wxApi;

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can call the presenter directly.
     * Only the "WxLogin" type is acted on, and its payload is cast to String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {
        String type = messageEventBus.getMessageType();
        switch (type) {
            case "WxLogin":
                mPresenter.bindUserWX((String) messageEventBus.getMessage());
                Log.d("微信token1", "received");
                break;
        }
    }


    @Override
    protected MyWithdrawalPresenter createPresenter() {
        return new MyWithdrawalPresenter(this,this,this);
    }

    @Override
    protected FragmentMyInfoWithdrawalBinding bindView() {
        return FragmentMyInfoWithdrawalBinding.inflate(getLayoutInflater());
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(v -> finish());

        mBinding.tv314.setOnClickListener(view -> {
            Log.e("微信====", "调用微信");
            // Built and registered with Constants.APP_ID once, on the first tap.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(InnerManager.getContext(),
                        Constants.APP_ID, false);
                wxApi.registerApp(Constants.APP_ID);
            }
            if (wxApi != null) {
                SendAuth.Req req = new SendAuth.Req();
                // The request asks for the user-info scope and carries App.applicationIdString as
                // its state value.
                req.scope = "snsapi_userinfo";
                req.state = App.applicationIdString;
                // The reply is not handled here. bindUserWX runs only when a "WxLogin" message
                // reaches EventBusListen.
                wxApi.sendReq(req);
            }
        });

        mBinding.cl6.setOnClickListener(v -> {
            // The checks run in order: amount first, then payout method. With neither set, the
            // user sees only the amount toast. A null presenter also gets the payout-method toast.
            if (TextUtils.isEmpty(moneyListType)) {
                toast("选择提现金额");
                return;
            }
            if (mPresenter == null || TextUtils.isEmpty(WxPayString)) {
                toast("请选择提现方式");
                return;
            }
            showComfirnDialog();

        });
        mBinding.titleTextViewRight.setOnClickListener(v1 -> {
            startActivity(new Intent(InnerManager.getContext(), ExchangeListActivity.class));
        });

        myListAdapter = new ExchangePageAdapter(moneyList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeAmountListBean>() {
            @Override
            public void onItemClicked(int position, ExchangeAmountListBean item) {
                // setHttpList calls equals on the id. If an item's id is null, the exception is
                // caught here, moneyListType becomes null, the grid keeps its old highlight, and
                // the withdraw button then asks for an amount.
                try {
                    moneyListType = item.getId();
                    setHttpList(moneyList, item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(layoutManager);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume so the screen is current after returning from
        // ExchangeListActivity or from WeChat.
        if (mPresenter != null)
            mPresenter.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so a destroy before onViewBound ran does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }
    }


    private void showComfirnDialog() {
        HintBtnDialog.showDialog(this, "提示", "请确认是否提现该金额？", "取消", "确定", new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean positive, HintBtnDialog dialog) {
                // Only the confirm button submits, sending the chosen amount id and the version
                // code. The dialog is dismissed either way.
                if (positive) {
                    mPresenter.payTransfer(moneyListType, getAppVersion(MyWithdrawalActivity.this));
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setData(List<ExchangeAmountListBean> list) {
        // moneyListType is not reset here, so an amount chosen before a reload is still the one
        // submitted even if the new list no longer shows it highlighted.
        moneyList = list;
        myListAdapter.setList(list);
    }

    @Override
    public void setMineData(MineBean mineData) {
        // The balance is concatenated to an empty string so it is displayed as text.
        mBinding.tvRemainder.setText("" + mineData.getIntegral());
    }

    @Override
    public void setWxString(String s) {
        WxPayString = s;
        mBinding.tv314.setText(s);
    }

    /**
     * Builds copies instead of changing flags in moneyList, so moneyList keeps the server's flags.
     * Only the id, amount and integral are copied. For example, with ids "1", "2", "3" and id2
     * "2", only the second copy is marked selected.
     */
    private void setHttpList(List<ExchangeAmountListBean> list, String id2) {
        List<ExchangeAmountListBean> tempList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExchangeAmountListBean httpBean = new ExchangeAmountListBean();
                httpBean.setId(list.get(i).getId());
                httpBean.setAmount(list.get(i).getAmount());
                httpBean.setIntegral(list.get(i).getIntegral());
                if (id2.equals(list.get(i).getId())) {
                    httpBean.setSelect(true);
                } else {
                    httpBean.setSelect(false);
                }
                tempList.add(httpBean);
            }
        }
        // A null or empty list puts an empty list in the adapter.
        myListAdapter.setList(tempList);
    }

    /**
     * 获取当前app版本号
     */
    public int getAppVersion(Context context) {
        // Returns 0 if the package lookup fails.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void setSettingData(CYLoginBean cyLoginBean) {

    }
}
