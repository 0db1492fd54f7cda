/*
 * Shows a paged, pull-to-refresh list of exchange records, with two point totals in header text
 * views. initData builds an ExchangeListAdapter over myList and hands both to the base class
 * through initSimpleSmartRefreshLayout. From then on the base class loads pages through
 * getContentList, which forwards to the presenter. On every onResume the fragment calls the
 * presenter's getData and schedules an automatic list refresh. setData fills the header totals,
 * and both loading paths need mPresenter to be non-null.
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
import com.belrobex.renren.databinding.FragmentEm3Binding;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.ExchangeListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.ExchangeManagement3Presenter;
import com.belrobex.renren.ui.igo.main_my.request.ExchangeManagementContract;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 *   积分兑换记录列表
 */
public class ExchangeManagementFragment3 extends BaseBindingFragment<FragmentEm3Binding,ExchangeManagement3Presenter>  implements ExchangeManagementContract.View{
    /**
     * Created in initData, so it is null until initData has run.
     */
    private ExchangeListAdapter myListAdapter;
    /**
     * Passed unchanged as the third argument of every presenter getContentList call; nothing in
     * this class reassigns it.
     */
    private String YMonth = "";
    /**
     * The same instance is given to the adapter and to initSimpleSmartRefreshLayout, so rows
     * loaded by the base class appear in the adapter.
     */
    private List<ExchangeRecordsBean> myList = new ArrayList<>();
    private String WxPayString = "";
    @Override
    public FragmentEm3Binding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentEm3Binding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Takes a page number and page size and returns the presenter's observable. With no presenter,
     * the returned observable only stops the refresh spinner when subscribed, and it never
     * delivers items or completes.
     */
    @Override
    public Observable<List> getContentList(int page, int pageCount) {
        if (mPresenter != null) {
            return (( ExchangeManagement3Presenter)mPresenter).getContentList(page, pageCount,YMonth);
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
        myListAdapter = new ExchangeListAdapter(myList, getActivity());
        // Sets the adapter's type to 2 before the adapter is attached to the RecyclerView.
        myListAdapter.setType(2);
        // Row clicks are accepted but do nothing, because the listener body is empty.
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean bean) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);

        // Row spacing comes from GridDecoration, built from 0 dp and 12 dp converted to pixels for
        // the device density.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(getContext(), 0),
                ScreenUtil.dip2px(getContext(), 12)
        ));
        // From here on, the base class drives paging through getContentList into myList.
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, myList);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Runs on every return to the fragment, so both the header data and the list are reloaded each
     * time, not only on first display. Both steps are skipped while no presenter exists.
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
        // Returns at once unless the layout is idle (RefreshState.None), so a resume during a
        // running refresh does not start another one.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }

        // Calls autoRefresh 400 ms later on the current thread's looper. The state check above
        // runs when refresh is called, not when the delayed task fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);
    }

    @Override
    protected ExchangeManagement3Presenter createPresenter() {
        return new ExchangeManagement3Presenter(getContext(),this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setWxString(String wxString) {

    }


    /**
     * Appends a two-space "分" suffix to each total and puts a minus sign before the consumed
     * total. For example, total 150 and consumed 30 show "150  分" and "-30  分". The bean must not
     * be null.
     */
    @Override
    public void setData(ExchangeBean data) {
        mBinding.tvTotal.setText(data.getTotal()+"  分");
        mBinding.tvTotalConsume.setText("-"+data.getTotalConsume()+"  分");

    }



}
