/*
 * Shows a paged list of messages. The presenter's messagePage supplies each page, and
 * initSimpleSmartRefreshLayout ties the refresh layout to the adapter and the shared userList.
 * Each onResume schedules an auto refresh 400 ms later unless one is already running.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentExchangeListBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.MessageListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.MyExchangeListContract;
import com.belrobex.renren.ui.igo.main_my.request.MyExchangeListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends MVPViewBindingBaseActivity<FragmentExchangeListBinding, MyExchangeListPresenter>
        implements MyExchangeListContract.View {


    /**
     * Shared in place by the adapter and the refresh helper; pages are loaded into this same
     * instance.
     */
    private List<ExchangeRecordsBean> userList = new ArrayList<>();
    MessageListAdapter myListAdapter;


    @Override
    protected MyExchangeListPresenter createPresenter() {
        return new MyExchangeListPresenter(this, this, this);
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
            return mPresenter.messagePage(pageIndex, pageSize);
        } else {
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {
                    // Stops the pull-to-refresh indicator, because no data or completion will
                    // reach the observer.
                    mBinding.srl.finishRefresh();
                }
            };
        }
    }

    @Override
    protected void onViewBound() {

        getContentView(this).setFitsSystemWindows(false);

        myListAdapter = new MessageListAdapter(userList, MessageListActivity.this);
        // Item taps are accepted but do nothing.
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean vo) {
            }
        });

        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        mBinding.rvContentList.setItemAnimator(null);
        // Spacing of 0 dp and 16 dp, converted to pixels by ScreenUtil.dip2px.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(MessageListActivity.this, 0),
                ScreenUtil.dip2px(MessageListActivity.this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Clears the list's background from the shared layout.
        mBinding.rvContentList.setBackground(null);
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, userList);

        mBinding.ttvTitle.setTitle("消息列表");
    }


    /**
     * Returns early while the refresh layout is in any state other than idle, so resumes during a
     * load start no second refresh.
     */
    private void refresh() {
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }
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

        // Runs on every resume, so the list reloads each time the screen comes back to the front.
        refresh();
    }

    @Override
    public void setData(CYLoginBean data) {


    }


}
