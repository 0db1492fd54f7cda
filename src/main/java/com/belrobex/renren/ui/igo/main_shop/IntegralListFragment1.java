/*
 * Lists the user's integral entries in a vertical pull-to-refresh list, loading pages through
 * Myparticipate1Presenter. initData builds an IntegralContentListAdapter over myList, hands it to
 * the base class's refresh setup and schedules an automatic refresh. onResume calls the
 * presenter's getData and schedules the refresh again. Tapping an entry opens
 * IgoIntegralDetailsActivity with the entry's id under "integralId". The view callbacks setData
 * and setWxString have empty bodies, so results the presenter delivers through them do not change
 * this screen.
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
import com.belrobex.renren.ui.adapter.IntegralContentListAdapter;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.igo.main_my.request.Myparticipate1Contract;
import com.belrobex.renren.ui.igo.main_my.request.Myparticipate1Presenter;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoIntegralDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class IntegralListFragment1 extends BaseBindingFragment<FragmentIlTjfBinding, Myparticipate1Presenter> implements Myparticipate1Contract.View {

    /**
     * This one list instance is shared with the adapter and with initSimpleSmartRefreshLayout, so
     * it decides which rows appear.
     */
    private List<MainShopKillListBean> myList = new ArrayList<>();
    private IntegralContentListAdapter myListAdapter;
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
            return mPresenter.getContentList(page, count, 0,0,2);
        }
        // Fallback when no presenter exists: subscribing only finishes the refresh on baseSrl, and
        // the observer receives nothing.
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {
                baseSrl.finishRefresh();
            }
        };
    }

    @Override
    protected void initData() {
        myListAdapter = new IntegralContentListAdapter(myList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int pos, MainShopKillListBean mainShopKillListBean) {
                // Null items are ignored; otherwise the details screen is opened with getId as
                // "integralId".
                if (mainShopKillListBean != null) {
                    startActivity(getStartIntent().putExtra("integralId", mainShopKillListBean.getId()), IgoIntegralDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(layoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Spacing values are 0 dp and 12 dp, each converted to pixels for the current screen.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0), ScreenUtil.dip2px(getContext(), 12)));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, myList);
        // First automatic refresh after setup; it is delayed 400 ms and skipped if the layout is
        // not idle.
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
     * Triggers autoRefresh after 400 ms, but only if the layout is idle (RefreshState.None) at the
     * moment of the call. Because the check does not repeat when the task runs, two calls within
     * 400 ms can both post an autoRefresh. The Handler uses the calling thread's looper.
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
    protected Myparticipate1Presenter createPresenter() {
        return new Myparticipate1Presenter(getContext(), this);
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
