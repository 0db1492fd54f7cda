/*
 * Team-management screen: summary figures at the top, a paged list of WithdrawalInfoListBean rows
 * under a smart refresh layout, and three tiles that open the invite, team-member and
 * withdrawal-review screens. initSimpleSmartRefreshLayout links the layout, the adapter and
 * userList. getContentList is the page source this class overrides, and it asks the presenter for
 * level 1. refresh() triggers an auto-refresh 400 ms later, both at setup and on each resume, but
 * only when the layout is idle. setData(CYLoginBean) fills the summary figures.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyTeamManageBinding;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;
import com.belrobex.renren.zwyt.main_my.adapter.MyTeamManageListAdapter;
import com.belrobex.renren.zwyt.request.MyTeamManageContract;
import com.belrobex.renren.zwyt.request.MyTeamManagePresenter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class MyTeamManageActivity extends MVPViewBindingBaseActivity<FragmentMyTeamManageBinding, MyTeamManagePresenter> implements MyTeamManageContract.View {

    private MyTeamManageListAdapter myListAdapter;
    /**
     * The same list instance is handed to the adapter and to initSimpleSmartRefreshLayout, so both
     * work on the same rows.
     */
    private List<WithdrawalInfoListBean> userList = new ArrayList<>();

    @Override
    protected MyTeamManagePresenter createPresenter() {
        return new MyTeamManagePresenter(this,this,this);
    }

    @Override
    protected FragmentMyTeamManageBinding bindView() {
        return FragmentMyTeamManageBinding.inflate(getLayoutInflater());
    }

    public void onStart() {
        super.onStart();
    }

    /**
     * Page source for the refresh layout; the leading 1 is the team level. Without a presenter it
     * returns an Observable that never emits, so the list stays as it is.
     */
    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        if (mPresenter != null) {
            Observable<List> observable = mPresenter.getContentList(1, page, pageSize);
            return (Observable<List>) observable;
        }
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {

            }
        };
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        myListAdapter = new MyTeamManageListAdapter(userList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<WithdrawalInfoListBean>() {
            @Override
            public void onItemClicked(int position, WithdrawalInfoListBean item) {
            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        // With no item animator, rows change without animations when pages are reloaded.
        mBinding.rvContentList.setItemAnimator(null);
        // Spacing of 0 dp and 16 dp, each converted to pixels for the screen density.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        // This call comes after the adapter and list exist, because it takes both as arguments.
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, userList);
        // On first show, onResume runs right after this and calls refresh() again. Both calls
        // check the state before their delays start, so two delayed auto-refreshes can be queued.
        refresh();

        mBinding.xl31.setOnClickListener(view -> {
            startActivity(new Intent(InnerManager.getContext(), TeamInviteFriendActivity.class));
        });
        mBinding.xl32.setOnClickListener(view -> {
            startActivity(new Intent(InnerManager.getContext(), TeamUserListActivity.class));
        });
        mBinding.xl33.setOnClickListener(view -> {
            startActivity(new Intent(InnerManager.getContext(), TeamWithdrawalReviewActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // The post happens only while srl is idle, so a resume during a running refresh or load
        // does not start another one.
        if (mBinding.srl.getState() == RefreshState.None) {
            // The handler is created on the thread running this method, here the main thread, so
            // the delayed runnable may touch the views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.srl.autoRefresh();//延迟后触发自动刷新
                }
            }, 400);
        }
    }

    @Override
    public void setData(CYLoginBean cyLoginBean) {
        // A null bean or missing data returns early and keeps the previous figures.
        if (cyLoginBean == null || cyLoginBean.getData() == null) return;
        mBinding.tvJrtgSr.setText(cyLoginBean.getData().getToday_money() + "");
        mBinding.tvLjtgSr.setText(cyLoginBean.getData().getTotal_money() + "");
        mBinding.tvTgdd.setText(cyLoginBean.getData().getOrder_count() + "");
        mBinding.tvTgsy.setText(cyLoginBean.getData().getTeam_money());
    }

}
