/*
 * Shows the user's collected items in a vertical pull-to-refresh list whose pages come from
 * CollectionListPresenter. initData builds the adapter over myList, passes both to the base
 * class's refresh setup and schedules an automatic refresh. onResume calls the presenter's getData
 * and schedules the refresh again. Tapping a row opens IgoShopDetailsActivity with the item's
 * bizId. A click reported with position -1 asks for confirmation and then deletes the item by its
 * id through the presenter.
 */
package com.belrobex.renren.ui.igo.main_shop;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentIlTjfBinding;
import com.belrobex.renren.ui.adapter.CollectionContentListAdapter;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.request.CollectionListContract;
import com.belrobex.renren.ui.request.CollectionListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.zwyt.GridDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CollectionListFragment extends BaseBindingFragment<FragmentIlTjfBinding, CollectionListPresenter> implements CollectionListContract.View {

    /**
     * The same list instance goes to the adapter and to initSimpleSmartRefreshLayout, so the rows
     * shown are whatever this list holds.
     */
    private List<MainShopKillListBean> myList = new ArrayList<>();
    private CollectionContentListAdapter myListAdapter;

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
        myListAdapter = new CollectionContentListAdapter(myList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int pos, MainShopKillListBean mainShopKillListBean) {
                if (mainShopKillListBean != null) {
                    // A position of -1 means a delete request rather than a row tap; any other
                    // position opens the details screen.
                    if (pos==-1){
                        setExitDialog("是否删除该收藏吗？", "","确定",getActivity(),mainShopKillListBean);
                    }else{
                        // The details screen is keyed by getBizId, while the delete dialog passes
                        // getId to the presenter.
                        startActivity(getStartIntent()
                                .putExtra("id", mainShopKillListBean.getBizId()), IgoShopDetailsActivity.class);
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(layoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Both spacing values are 0 dp, so the decoration adds no gap between rows.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0), ScreenUtil.dip2px(getContext(), 0)));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, myList);
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The parameter named context is the dialog's message text, empty at its only call; mContext
     * is the Android Context the dialog is shown in.
     */
    private void setExitDialog(String title, String context, String ok, Context mContext,MainShopKillListBean mainShopKillListBean ) {
        HintBtnDialog.showDialog(mContext, title, context, "取消", ok, new HintBtnDialog.OnButtonClicked() {

            @Override
            public void onClicked(boolean confirm, HintBtnDialog dialog) {
                // Only the confirm button deletes; both buttons dismiss the dialog afterwards.
                if (confirm) {
                    mPresenter.collectDelete(mainShopKillListBean.getId());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped entirely while there is no presenter, so neither getData nor the refresh runs.
        if (mPresenter != null) {
            mPresenter.getData();
            refresh();
        }
    }

    /**
     * Starts an automatic refresh only when the layout is idle (RefreshState.None), so a call made
     * while refreshing or loading more is dropped. The state is read when refresh is called, not
     * when the delayed task runs, so two calls within the 400 ms delay both post an autoRefresh.
     * The no-argument Handler posts to the calling thread's looper.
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
    protected CollectionListPresenter createPresenter() {
        return new CollectionListPresenter(getContext(),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        if (isRefresh) {
            refresh();
        }
    }
}
