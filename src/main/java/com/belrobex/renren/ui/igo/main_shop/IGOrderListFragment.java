/*
 * Lists the user's exchange records in a vertical pull-to-refresh list, loading pages through
 * IGOrderListPresenter. initData builds an IGOrderListAdapter over myList, hands it to the base
 * class's refresh setup and schedules an automatic refresh. onResume calls the presenter's getData
 * and schedules the refresh again. Tapping a record opens IgoOrderDetailsActivity with the record
 * id under "orderId". The view callbacks setData and setWxString have empty bodies, so anything
 * the presenter delivers through them does not change this screen.
 */
package com.belrobex.renren.ui.igo.main_shop;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentIlTjfBinding;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.activity.IgoOrderDetailsActivity;
import com.belrobex.renren.ui.igo.main_my.request.IGOrderListContract;
import com.belrobex.renren.ui.igo.main_my.request.IGOrderListPresenter;
import com.belrobex.renren.ui.igo.main_shop.adapter.IGOrderListAdapter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class IGOrderListFragment extends BaseBindingFragment<FragmentIlTjfBinding, IGOrderListPresenter> implements IGOrderListContract.View {

    /**
     * The adapter and initSimpleSmartRefreshLayout receive this same list instance, so the rows
     * shown are whatever it holds.
     */
    private List<ExchangeRecordsBean> myList = new ArrayList<>();
    private IGOrderListAdapter myListAdapter;
    private String WxPayString = "";

    @Override
    public FragmentIlTjfBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIlTjfBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Observable<List> getContentList(int page, int count) {
        if (mPresenter != null) {
            return mPresenter.getContentList(page, count);
        }
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {
                baseSrl.finishRefresh();
            }
        };
    }

    @Override
    protected void initData() {
        myListAdapter = new IGOrderListAdapter(myList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int pos, ExchangeRecordsBean exchangeRecordsBean) {
                // Null items are ignored; otherwise the record's id is sent as "orderId".
                if (exchangeRecordsBean != null) {
                    startActivity(getStartIntent()
                            .putExtra("orderId", exchangeRecordsBean.getId()), IgoOrderDetailsActivity.class);

                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(layoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Spacing values are 0 dp and 12 dp, each converted to pixels for the current screen
        // before reaching GridDecoration.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0), ScreenUtil.dip2px(getContext(), 12)));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, myList);
        // First automatic refresh after setup; it is delayed and skipped if the layout is not
        // idle.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a presenter, onResume neither reloads data nor refreshes.
        if (mPresenter != null) {
            mPresenter.getData();
            refresh();
        }
    }

    /**
     * Starts an automatic refresh only when the layout is idle (RefreshState.None). The state is
     * checked when refresh is called, not when the task fires 400 ms later, so calls from initData
     * and onResume inside that window can each post an autoRefresh. The Handler is bound to the
     * calling thread's looper.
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
    protected IGOrderListPresenter createPresenter() {
        return new IGOrderListPresenter(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setData(ExchangeBean myInfoBean) {

    }

    @Override
    public void setWxString(String bean) {

    }
}
