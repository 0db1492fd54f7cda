/*
 * Shows a paged, pull-to-refresh list of records loaded by YuLePresenter and opens
 * IgoIntegralDetailsActivity when a row is tapped. initData wires a YuLeListAdapter and myList
 * into the base refresh layout. After that, pages arrive through getContentList, which passes only
 * the page and page size to the presenter. Loading starts only from onResume: it calls the
 * presenter's getData, finishes any refresh still showing, and then schedules an automatic
 * refresh. setData and setWxString are empty.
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
import com.belrobex.renren.databinding.FragmentYlBinding;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.YuLeListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.YuLeContract;
import com.belrobex.renren.ui.igo.main_my.request.YuLePresenter;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoIntegralDetailsActivity;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 *   娱乐币记录列表
 */
public class YuLeFragment extends BaseBindingFragment<FragmentYlBinding,YuLePresenter>  implements YuLeContract.View{
    private YuLeListAdapter myListAdapter;
    /**
     * The same list instance goes to the adapter and to initSimpleSmartRefreshLayout, so pages
     * loaded by the base class appear as rows.
     */
    private List<ExchangeRecordsBean> myList = new ArrayList<>();
    private String WxPayString = "";
    @Override
    public FragmentYlBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentYlBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unlike the other list screens, no extra query value is passed, only the page and page size.
     * With no presenter, the returned observable stops mBinding.srl's spinner when subscribed and
     * emits nothing.
     */
    @Override
    public Observable<List> getContentList(int page, int pageCount) {
        if (mPresenter != null) {
            return (( YuLePresenter)mPresenter).getContentList(page, pageCount);
        } else {
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {
                    mBinding.srl.finishRefresh();
                }
            };
        }
    }

    @Override
    protected void initData() {
        myListAdapter = new YuLeListAdapter(myList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean bean) {
                // Null rows are skipped; otherwise the row id is passed to
                // IgoIntegralDetailsActivity under the extra key "integralId".
                if(bean!=null){
                    startActivity(getStartIntent().putExtra("integralId", bean.getId()), IgoIntegralDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);

        // Row spacing comes from GridDecoration, built from 0 dp and 12 dp converted to pixels.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(getContext(), 0),
                ScreenUtil.dip2px(getContext(), 12)
        ));
        // initData schedules no refresh, so the first page is requested from onResume.
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, myList);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Runs on every resume, and skips all three steps while no presenter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getData();

            // Stops any refresh still showing on baseSrl before refresh checks mBinding.srl.
            // refresh only goes ahead when that state is None.
            baseSrl.finishRefresh();
            refresh();
        }


    }

    /**
     * 刷新
     */
    private void refresh() {
        // Returns at once unless the layout is idle (RefreshState.None), for example while a
        // refresh is still finishing.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }

        // Calls autoRefresh 400 ms later on the current thread's looper. The state check above
        // runs when refresh is called, not when this task fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);
    }

    @Override
    protected YuLePresenter createPresenter() {
        return new YuLePresenter(getContext(),this);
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
