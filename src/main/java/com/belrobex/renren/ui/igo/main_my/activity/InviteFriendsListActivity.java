/*
 * Shows a paged list of invited friends and the invite count. The presenter fetches each page with
 * a fixed third argument of 1, and initSimpleSmartRefreshLayout ties the refresh layout to the
 * same adapter and userList instance. Each onResume schedules a delayed auto refresh and asks the
 * presenter for the invite count, which comes back through setInviteNum.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentExchangeListBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.InviteFriendsListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.InviteFriendsListContract;
import com.belrobex.renren.ui.igo.main_my.request.InviteFriendsListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.PostOrderBean;
import com.belrobex.renren.zwyt.dialog.EditTextBtnDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsListActivity extends MVPViewBindingBaseActivity<FragmentExchangeListBinding, InviteFriendsListPresenter> implements InviteFriendsListContract.View {

    /**
     * Same list instance given to the adapter and to initSimpleSmartRefreshLayout, so loaded pages
     * fill it in place.
     */
    private List<ExchangeRecordsBean> userList = new ArrayList<>();

    InviteFriendsListAdapter myListAdapter;


    @Override
    protected InviteFriendsListPresenter createPresenter() {
        return new InviteFriendsListPresenter(this, this, this);
    }

    @Override
    protected FragmentExchangeListBinding bindView() {
        return FragmentExchangeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public Observable<List> getContentList(int pageIndex, int pageSize) {
        if (mPresenter != null) {
            return mPresenter.getContentList(pageIndex, pageSize, 1);
        } else {
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {
                }
            };
        }
    }

    @Override
    protected void onViewBound() {

        getContentView(this).setFitsSystemWindows(false);


        mBinding.ttvTitle.setTitle("邀请好友列表");
        myListAdapter = new InviteFriendsListAdapter(userList, InviteFriendsListActivity.this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean vo) {

            }
        });

        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        mBinding.rvContentList.setItemAnimator(null);


        // Item spacing uses 0 dp and 16 dp, each converted to pixels through ScreenUtil.dip2px for
        // this screen.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InviteFriendsListActivity.this, 0),
                ScreenUtil.dip2px(InviteFriendsListActivity.this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, userList);

    }

    /**
     * Shows a dialog that asks for a reason with cancel and confirm buttons, and builds a
     * PostOrderBean from cType, the typed text and id.
     */
    private void showComfirnDialog(String content, final String cType, final String id) {
        EditTextBtnDialog.showDialog(InviteFriendsListActivity.this,
                content, "请说明理由", "取消", "确定", new EditTextBtnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean hit, EditTextBtnDialog dialog) {


                        PostOrderBean postOrderBean = new PostOrderBean();
                        postOrderBean.setApply_status(cType);
                        postOrderBean.setReasonType(dialog.getHitString());
                        postOrderBean.setId(id);

                        // The bean is built on either button, but only a confirm submits it and
                        // then schedules a list refresh.
                        if (hit) {
                            mPresenter.junior_submit(postOrderBean);
                            refresh();
                        }
                        dialog.dismiss();
                    }
                });

    }


    /**
     * Skips when the refresh layout is not idle, so an auto refresh does not stack on one already
     * running; otherwise it auto-refreshes 400 ms later.
     */
    private void refresh() {
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }
        // A Handler created with no arguments posts to the current thread's Looper, which is the
        // main thread when called from onResume or a dialog callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list on every resume, including the first one after onViewBound.
        refresh();
        if (mPresenter != null) {
            // The count arrives later through setInviteNum.
            mPresenter.getinviteNum();
        }
    }


    @Override
    public void setData(CYLoginBean data) {

    }

    @Override
    public void setInviteNum(Integer data) {
        // The label is made visible only once a count has arrived; a null count prints as "null".
        mBinding.tvYqNum.setVisibility(View.VISIBLE);
        mBinding.tvYqNum.setText("邀请人数：" + data + "人");

    }


}
