/*
 * Shows a paged, pull-to-refresh list of participation entries for kind 1 and opens a details
 * screen when a row is tapped. initData builds a MyParticipateListAdapter over myList, registers
 * both with the base refresh layout, and schedules a first refresh. The base class then loads
 * pages through getContentList, which forwards to Myparticipate1Presenter with the fixed value 1.
 * onResume calls the presenter's getData and schedules another refresh. setData and setWxString
 * are empty, so anything the presenter sends through them leaves this screen unchanged.
 */
package com.belrobex.renren.ui.igo.main_my.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentMyParticipateBinding;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.igo.main_my.activity.ParticipateDetailsActivity;
import com.belrobex.renren.ui.igo.main_my.adapter.MyParticipateListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.Myparticipate1Contract;
import com.belrobex.renren.ui.igo.main_my.request.Myparticipate1Presenter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Differs from MyParticipateFragment1 only in the number used for setTypeId and for the presenter
 * query: 1 here, 2 there.
 */
public class MyParticipateFragment2 extends BaseBindingFragment<FragmentMyParticipateBinding,Myparticipate1Presenter>  implements Myparticipate1Contract.View{
    private MyParticipateListAdapter myListAdapter;
    /**
     * The same list instance goes to the adapter and to initSimpleSmartRefreshLayout, so pages
     * loaded by the base class appear as rows.
     */
    private List<MainShopKillListBean> myList = new ArrayList<>();
    private String WxPayString = "";
    @Override
    public FragmentMyParticipateBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMyParticipateBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Forwards the page and page size to the presenter, always with 1 as the third argument. With
     * no presenter, the returned observable only stops the refresh spinner when subscribed and
     * emits nothing.
     */
    @Override
    public Observable<List> getContentList(int page, int pageCount) {
        if (mPresenter != null) {
            return (( Myparticipate1Presenter)mPresenter).getContentList(page, pageCount,1);
        } else {
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {
                    baseSrl.finishRefresh();
                }
            };
        }
    }

    @Override
    protected void initData() {
        myListAdapter = new MyParticipateListAdapter(myList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean bean) {
                // Null rows are skipped; otherwise the row id is passed to
                // ParticipateDetailsActivity under the extra key "id".
                if(bean!=null){
                    startActivity(getStartIntent().putExtra("id", bean.getId()), ParticipateDetailsActivity.class);
                }
            }
        });
        // Uses 1, the same value passed to the presenter in getContentList, so the adapter and the
        // query agree.
        myListAdapter.setTypeId(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);

        // Row spacing comes from GridDecoration, built from 0 dp and 12 dp converted to pixels.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(getContext(), 0),
                ScreenUtil.dip2px(getContext(), 12)
        ));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, myList);
        // Schedules the first load. refresh checks the state before its 400 ms delay, so this call
        // and the one in onResume can both be scheduled when they come close together.
        refresh();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Reloads on every resume, and skips both steps while no presenter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getData();
            refresh();
        }

    }

    /**
     * 刷新
     */
    private void refresh() {
        // Returns at once unless the layout is idle (RefreshState.None), for example while a
        // pull-down refresh is still running.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }

        // Calls autoRefresh 400 ms later on the current thread's looper, by which time the layout
        // state may have changed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);
    }

    @Override
    protected Myparticipate1Presenter createPresenter() {
        return new Myparticipate1Presenter(getContext(),this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setWxString(String wxString) {

    }


    /**
     * Ignores the bean, so summary data from the presenter is not shown here.
     */
    @Override
    public void setData(ExchangeBean data) {

    }



}
