/*
 * Lists team members' withdrawal requests page by page and lets a pending one be approved or
 * rejected. onViewBound gives TeamWithdrawalListAdapter a review callback, which is what makes its
 * pass and reject buttons appear. A tap builds a PostOrderBean with the chosen status, sends it
 * through the presenter's junior_submit, then asks for a reload. refresh, used both on resume and
 * after each review, starts an auto-refresh only when the list is idle.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityTeamWithdrawalReviewBinding;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.PostOrderBean;
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;
import com.belrobex.renren.zwyt.main_my.adapter.TeamWithdrawalListAdapter;
import com.belrobex.renren.zwyt.request.MyTeamWithdrawalReviewContract;
import com.belrobex.renren.zwyt.request.MyTeamWithdrawalReviewPresenter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 下级提现审核：分页列出下级的提现申请，待审核的可通过或驳回
 */
public class TeamWithdrawalReviewActivity extends MVPViewBindingBaseActivity<ActivityTeamWithdrawalReviewBinding, MyTeamWithdrawalReviewPresenter> implements MyTeamWithdrawalReviewContract.View {

    private TeamWithdrawalListAdapter myListAdapter;
    private List<WithdrawalInfoListBean> applyList = new ArrayList<>();

    @Override
    protected MyTeamWithdrawalReviewPresenter createPresenter() {
        return new MyTeamWithdrawalReviewPresenter(this, this, this);
    }

    @Override
    protected ActivityTeamWithdrawalReviewBinding bindView() {
        return ActivityTeamWithdrawalReviewBinding.inflate(getLayoutInflater());
    }

    /**
     * 状态0为全部
     */
    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        // Without a presenter, an empty Observable completes at once with no items.
        if (mPresenter != null) {
            return mPresenter.getContentList(0, page, pageSize);
        }
        return Observable.empty();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ttvTitle.setTitle("提现审核");
        myListAdapter = new TeamWithdrawalListAdapter(applyList, this);
        // Setting this callback enables the buttons: the adapter shows them only when a callback
        // exists and the row's status is "10".
        myListAdapter.setOnReviewClicked((pass, bean) -> {
            PostOrderBean postOrderBean = new PostOrderBean();
            postOrderBean.setId(bean.getId());
            // "20" means approved and "30" rejected, matching the adapter's statusText. For
            // example, rejecting the row with id 7 sends id 7, status "30" and reason type "1".
            postOrderBean.setApply_status(pass ? "20" : "30");
            // An approval sends an empty reason type.
            postOrderBean.setReasonType(pass ? "" : "1");
            mPresenter.junior_submit(postOrderBean);
            // The reload is requested right after the submit call, not on its result. It runs 400
            // ms later, and not at all if the list is not idle at this moment.
            refresh();
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvContentList.setItemAnimator(null);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 1)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, applyList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Checking RefreshState.None keeps a second refresh from being queued on top of one in
     * progress.
     */
    private void refresh() {
        if (mBinding.srl.getState() == RefreshState.None) {
            new Handler().postDelayed(() -> mBinding.srl.autoRefresh(), 400);
        }
    }

    /**
     * Left empty: this screen has no header values to fill from the response.
     */
    @Override
    public void setData(CYLoginBean bean) {
    }
}
