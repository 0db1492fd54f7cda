/*
 * Shows the user's transfer records by reusing the exchange-record layout, adapter and presenter.
 * onViewBound retitles the page and sets the adapter type to 1, then connects the adapter and the
 * shared record list to the refresh layout. Data comes through getContentList, which calls the
 * presenter's getGiveContentList with the given index and page size and a fixed third argument of
 * 1. Each resume calls refresh, which runs srl's automatic refresh 400 ms later if no refresh is
 * in progress. showComfirnDialog sends a filled PostOrderBean through junior_submit and schedules
 * the same reload.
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
 * Activity：我的转增记录
 */
public class GiveListActivity extends MVPViewBindingBaseActivity<FragmentExchangeListBinding, MyExchangeListPresenter> implements MyExchangeListContract.View  {


    private ExchangeListAdapter myListAdapter;
    /**
     * Shared by the adapter and initSimpleSmartRefreshLayout, so records loaded for the refresh
     * layout are the ones the adapter shows.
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
            // getGiveContentList is used instead of getContentList, and this is the only data
            // difference from the exchange-record page.
            return mPresenter.getGiveContentList(index, pageSize, 1);
        }
        // Without a presenter, the returned Observable's subscribeActual is empty, so subscribers
        // never get items, errors or completion.
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {

            }
        };
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        // The layout's default title is replaced so the shared layout reads as the transfer-record
        // page.
        mBinding.ttvTitle.setTitle("转增记录");
        myListAdapter = new ExchangeListAdapter(userList, this);
        // Type 1 is set before the adapter is attached, so the first rows are bound with this
        // type.
        myListAdapter.setType(1);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean item) {

            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        mBinding.rvContentList.setItemAnimator(null);
        // Spacing values of 0 and 16 dp are passed through dip2px before reaching GridDecoration.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, userList);
    }

    private void showComfirnDialog(String message,String cType,String id) {
        // The callback builds a PostOrderBean from cType, id and the text returned by
        // getHitString. It submits the bean only when isCancel is true and always dismisses the
        // dialog.
        EditTextBtnDialog.showDialog(GiveListActivity.this, message, "请说明理由", "取消", "确定", new EditTextBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isCancel,EditTextBtnDialog isMySelf) {
                PostOrderBean bean = new PostOrderBean();
                bean.setApply_status(cType);
                bean.setReasonType(isMySelf.getHitString());
                bean.setId(id);
                if (isCancel)
                {
                    mPresenter.junior_submit(bean);
                    // Schedules a list reload after the submission call.
                    refresh();
                }
                isMySelf.dismiss();
            }
        });
    }
    private void refresh() {
        // Any srl state other than None means a refresh is under way, so no second one is queued.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }
        // The Handler uses the calling thread's Looper. Called from onResume, autoRefresh runs on
        // the main thread after 400 ms.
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
        // Every return to the page reloads the transfer records.
        refresh();

    }
    @Override
    public void setData(CYLoginBean data) {

    }
}
