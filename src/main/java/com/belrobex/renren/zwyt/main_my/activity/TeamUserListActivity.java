/*
 * Shows a team screen with two counts, total and today's invites, above a paged list of members.
 * onViewBound builds MyTeamManageListAdapter over userList and hands the list and adapter to the
 * base class's initSimpleSmartRefreshLayout. getContentList supplies pages as an Observable from
 * the presenter for level 1. setData writes the two counts. onResume starts an auto-refresh each
 * time the screen comes back while the list is idle.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentTeamUserListBinding;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;
import com.belrobex.renren.zwyt.main_my.adapter.MyTeamManageListAdapter;
import com.belrobex.renren.zwyt.request.MyTeamManageContract;
import com.belrobex.renren.zwyt.request.MyTeamManagePresenter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员：团队总人数、今日新增人数和分页的成员列表
 */
public class TeamUserListActivity extends MVPViewBindingBaseActivity<FragmentTeamUserListBinding, MyTeamManagePresenter> implements MyTeamManageContract.View {

    private MyTeamManageListAdapter myListAdapter;
    /**
     * The same instance is held by the adapter and passed to the refresh helper. Replacing it with
     * a new list would leave the adapter showing the old one, so change its contents instead.
     */
    private List<WithdrawalInfoListBean> userList = new ArrayList<>();

    @Override
    protected MyTeamManagePresenter createPresenter() {
        return new MyTeamManagePresenter(this, this, this);
    }

    @Override
    protected FragmentTeamUserListBinding bindView() {
        return FragmentTeamUserListBinding.inflate(getLayoutInflater());
    }

    /**
     * 一级成员（level 1）
     */
    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        // Before the presenter exists, an empty Observable is returned; it completes with no items
        // rather than failing.
        if (mPresenter != null) {
            return mPresenter.getContentList(1, page, pageSize);
        }
        return Observable.empty();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ttvTitle.setTitle("团队成员");
        myListAdapter = new MyTeamManageListAdapter(userList, this);
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, rows change in place when a page is reloaded.
        mBinding.rvContentList.setItemAnimator(null);
        // Both spacings are converted from dp to pixels for the device density; here they are 0
        // and 1 dp.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 1)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, userList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an idle layout starts a refresh, so resuming during a pull or load does not stack a
        // second one. The 400 ms delay posts autoRefresh to the main thread after the resume has
        // finished.
        if (mBinding.srl.getState() == RefreshState.None) {
            new Handler().postDelayed(() -> mBinding.srl.autoRefresh(), 400);
        }
    }

    @Override
    public void setData(CYLoginBean cyLoginBean) {
        // A null response, or one without data, leaves the previous counts on screen.
        if (cyLoginBean == null || cyLoginBean.getData() == null) return;
        // Appending an empty string turns the value into its text form, so 12 is shown as "12".
        mBinding.tvTdzrs.setText(cyLoginBean.getData().getTotal_invite() + "");
        mBinding.tvJrxzrs.setText(cyLoginBean.getData().getToday_invite() + "");
    }
}
