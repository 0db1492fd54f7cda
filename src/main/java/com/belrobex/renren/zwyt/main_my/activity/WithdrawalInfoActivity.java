/*
 * Shows the withdrawable balance and a paged history of the user's own withdrawals. onViewBound
 * builds TeamWithdrawalListAdapter over recordList without a review callback, so rows show name,
 * amount, status and time but no buttons. getContentList asks the presenter for pages with status
 * 0. onResume starts an auto-refresh when the list is idle. setData fills the balance from the
 * user's dealer record.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityWithdrawalInfoBinding;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;
import com.belrobex.renren.zwyt.main_my.adapter.TeamWithdrawalListAdapter;
import com.belrobex.renren.zwyt.request.WithdrawalInfoContract;
import com.belrobex.renren.zwyt.request.WithdrawalInfoPresenter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：可提现金额（分销账户余额）和分页的提现记录
 */
public class WithdrawalInfoActivity extends MVPViewBindingBaseActivity<ActivityWithdrawalInfoBinding, WithdrawalInfoPresenter> implements WithdrawalInfoContract.View {

    private TeamWithdrawalListAdapter myListAdapter;
    /**
     * The adapter keeps this instance, so change its contents rather than reassigning it.
     */
    private List<WithdrawalInfoListBean> recordList = new ArrayList<>();

    @Override
    protected WithdrawalInfoPresenter createPresenter() {
        return new WithdrawalInfoPresenter(this, this, this);
    }

    @Override
    protected ActivityWithdrawalInfoBinding bindView() {
        return ActivityWithdrawalInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * 第三个参数为状态，0为全部
     */
    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        if (mPresenter != null) {
            // The argument order differs from the team screens: page and size come first and the
            // status last.
            return mPresenter.getContentList(page, pageSize, 0);
        }
        return Observable.empty();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ttvTitle.setTitle("提现记录");
        // No setOnReviewClicked call is made here, so every row, pending ones included, hides the
        // pass and reject buttons.
        myListAdapter = new TeamWithdrawalListAdapter(recordList, this);
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvContentList.setItemAnimator(null);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 1)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, recordList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An auto-refresh starts only from the idle state, 400 ms after the resume, so a load
        // already running is not doubled.
        if (mBinding.srl.getState() == RefreshState.None) {
            new Handler().postDelayed(() -> mBinding.srl.autoRefresh(), 400);
        }
    }

    @Override
    public void setData(CYLoginBean loginBean) {
        // Each step from the response to the user info to the dealer record is checked. If any is
        // null, the balance text stays as it was.
        if (loginBean == null || loginBean.getUserInfo() == null || loginBean.getUserInfo().getDealer() == null) return;
        mBinding.tvMoney.setText(loginBean.getUserInfo().getDealer().getMoney());
    }

    /**
     * Settings data is not used on this screen.
     */
    @Override
    public void setSettingData(CYLoginBean loginBean) {
    }
}
