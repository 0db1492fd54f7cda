/*
 * Shows the user's exchange records in a pull-to-refresh list. onViewBound wires the adapter and
 * the record list into the refresh layout. getContentList supplies data by passing the index and
 * page size to the presenter's getContentList, with a fixed third argument of 1. Every resume
 * calls refresh, which starts an automatic refresh of srl after 400 ms unless one is already in
 * progress. showComfirnDialog builds a submission from the dialog's input, sends it through the
 * presenter and schedules the same reload.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentExchangeListBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.ExchangeListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.MyExchangeListContract;
import com.belrobex.renren.ui.igo.main_my.request.MyExchangeListPresenter;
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

/**
 * Activity：我的兑换记录
 */
public class ExchangeListActivity extends MVPViewBindingBaseActivity<FragmentExchangeListBinding, MyExchangeListPresenter> implements MyExchangeListContract.View  {


    private ExchangeListAdapter myListAdapter;
    /**
     * The same list instance goes to the adapter and to initSimpleSmartRefreshLayout, so both work
     * on shared data.
     */
    private List<ExchangeRecordsBean> userList = new ArrayList<>();

    @Override
    protected MyExchangeListPresenter createPresenter() {
        return new MyExchangeListPresenter(this,this, this);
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
    public Observable<List> getContentList(int index, int pageSize) {
        if (mPresenter != null) {
            // The third argument is always 1 here, whatever index and pageSize are.
            return mPresenter.getContentList(index, pageSize, 1);
        }
        // With no presenter, this returns an Observable whose subscribeActual does nothing, so a
        // subscriber gets no item, no error and no completion.
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {

            }
        };
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        myListAdapter = new ExchangeListAdapter(userList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean item) {

            }
        });
        // The layout manager is built with InnerManager.getContext() rather than with this
        // activity.
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        mBinding.rvContentList.setItemAnimator(null);
        // Spacing values of 0 and 16 dp are passed through dip2px before reaching the decoration.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, userList);
    }

    private void showComfirnDialog(String message,String cType,String id) {
        // The callback fills a PostOrderBean with cType, the dialog text read by getHitString, and
        // id. The bean is sent only when isCancel is true, and the dialog is dismissed in both
        // cases.
        EditTextBtnDialog.showDialog(ExchangeListActivity.this, message, "请说明理由", "取消", "确定", new EditTextBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isCancel,EditTextBtnDialog isMySelf) {
                PostOrderBean bean = new PostOrderBean();
                bean.setApply_status(cType);
                bean.setReasonType(isMySelf.getHitString());
                bean.setId(id);
                if (isCancel)
                {
                    mPresenter.junior_submit(bean);
                    // After sending, the list reload is scheduled through refresh.
                    refresh();
                }
                isMySelf.dismiss();
            }
        });
    }
    private void refresh() {
        // Returning early when srl is in any state other than None avoids starting a refresh over
        // one already running.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }
        // A Handler made with no arguments uses the calling thread's Looper. Called from onResume,
        // it runs autoRefresh on the main thread 400 ms later.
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
        // Reloads the records on every return to the page.
        refresh();

    }
    @Override
    public void setData(CYLoginBean data) {

    }
}
