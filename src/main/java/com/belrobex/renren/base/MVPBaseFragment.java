/*
 * Fragment version of the presenter base, with the same paged-list helper as CommonBaseActivity.
 * The presenter is built in onViewCreated and bound to the host activity, which must be a
 * CommonBaseActivity. It is start()ed in onStart, optionally cleared in onStop and destroy()ed in
 * onDestroy. IBaseView calls go through the host activity and a loading dialog owned by this
 * fragment. initSimpleSmartRefreshLayout wires the layout, adapter and list; refresh and load-more
 * then pull pages from getContentList, and refreshList starts a refresh from code.
 */
package com.belrobex.renren.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belrobex.renren.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class MVPBaseFragment<T extends BasePresenter> extends BaseFragment implements IBaseView,OnRefreshLoadMoreListener{
    protected T mPresenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created every time the view is created, replacing any earlier one
        // without clearing it.
        mPresenter = createPresenter();
        // The cast throws ClassCastException if the host activity is not a CommonBaseActivity.
        mPresenter.setActivity((CommonBaseActivity) getActivity());
        mPresenter.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the presenter after onStop cleared it when clearPresenterWhenStop is true.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.setActivity((CommonBaseActivity) getActivity());
            mPresenter.create();
        }
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null&&clearPresenterWhenStop) {
            mPresenter.clearPresenter();
            mPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            // On destroy the presenter gets destroy(), while a stop with clearPresenterWhenStop
            // set calls clearPresenter() instead.
            mPresenter.destroy();
            mPresenter=null;
        }
    }

    protected abstract T createPresenter();

    private boolean clearPresenterWhenStop = false;

    public void setClearPresenterWhenStop(boolean clearPresenterWhenStop) {
        this.clearPresenterWhenStop = clearPresenterWhenStop;
    }

    @Override
    public void toast(String text){
        ToastUtils.toastShort(getContext(),text,getLayoutInflater());
    }

    @Override
    public void startActivity(Intent intent, Class activityClass){
        // Uses the host activity as the context, so this needs the fragment to be attached.
        intent.setClass(this.getActivity(),activityClass);
        this.startActivity(intent);
    }

    public LifecycleTransformer getLifecycleBinder(){
        return this.bindToLifecycle();
    }

    @Override
    public void finish() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    protected QMUITipDialog tipDialog;

    @Override
    public void showLoading(String loadingText) {
        // An existing dialog is reused, so loadingText only takes effect when a new one is built.
        // Calling showLoading("A") and then showLoading("B") before hideLoading still shows "A".
        if(tipDialog==null){
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(loadingText)
                    .create();
        }

        if(!tipDialog.isShowing()){
            tipDialog.show();
        }
    }

    public void hideLoading() {
        // Drops the reference so the next showLoading builds a dialog with its new text.
        if(tipDialog!=null){
            tipDialog.dismiss();
            tipDialog=null;
        }
    }

    public Intent getStartIntent(){
        return getActivity().getIntent();
    }

    public int basePageSize = 10;
    public int baseCurrentPage = 1;
    public int startPage=1;
    public List simpleContentList;
    public SmartRefreshLayout baseSrl;
    public RecyclerView.Adapter baseAdapter;
    private View emptyView;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after baseCurrentPage. For example, a full page of 10 completes
        // loading normally and moves baseCurrentPage from 1 to 2.
        Observable<List> listObservable = getContentList(baseCurrentPage + 1, basePageSize);
        listObservable.subscribe(new Observer<List>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List listInfo) {
                if (listInfo != null) {
                    simpleContentList.addAll(listInfo);
                    if (listInfo.size()<basePageSize){
                        baseSrl.finishLoadMoreWithNoMoreData();
                    } else {
                        baseSrl.finishLoadMore(true);
                        Log.e("下拉上划数据加载","完成");
                    }
                    baseAdapter.notifyDataSetChanged();
                    baseCurrentPage++;
                } else {
                    // Unlike the activity version, a null page also shows the empty view.
                    showEmptyView(true);
                    baseSrl.finishLoadMore(false);
                    Log.e("下拉上划数据加载","失败");
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                baseSrl.finishLoadMore(false);
                Log.e("下拉上划数据加载","失败");
            }

            @Override
            public void onComplete() {
                onLoadMoreFinished();
            }
        });
    }

    protected void onLoadMoreFinished(){}

    protected void onRefreshFinished(){}

    public void initSimpleSmartRefreshLayout(SmartRefreshLayout _baseSrl, RecyclerView.Adapter _baseAdapter, List _simpleContentList){
        baseSrl=_baseSrl;
        // Over-scroll dragging is turned off here, unlike the activity version.
        baseSrl.setEnableOverScrollDrag(false);
        baseAdapter = _baseAdapter;
        simpleContentList = _simpleContentList;
        baseSrl.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // There is no null check here, so getContentList must be overridden before a refresh can
        // happen.
        Observable<List> listObservable = getContentList(startPage, basePageSize);
        listObservable.subscribe(new Observer<List>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List listInfo) {
                if (listInfo != null) {
                    simpleContentList.clear();
                    simpleContentList.addAll(listInfo);
                    // A short first page does not set no-more-data here; the end of the list is
                    // detected when a later load-more returns fewer than basePageSize items.
                    baseSrl.finishRefresh(true);
                    baseAdapter.notifyDataSetChanged();
                    baseCurrentPage = startPage;
                    // checkEmpty gets startPage, so the empty view is always updated from the
                    // refreshed list.
                    checkEmpty(simpleContentList,startPage);
                    Log.e("下拉上划数据加载","完成");
                } else {
                   showEmptyView(true);
                    baseSrl.finishRefresh(false);
                    Log.e("下拉上划数据加载","失败");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                baseSrl.finishRefresh(false);
                Log.e("下拉上划数据加载","失败");
            }

            @Override
            public void onComplete() {
                onRefreshFinished();
            }
        });
    }

    public Observable<List> getContentList(int currentPage, int pageSize) {
        return null;
    }

    /**
     * Acts only when currentPage is at most startPage; a null or empty list shows the empty view,
     * and anything else hides it.
     */
    public void checkEmpty(List dataList,  int currentPage) {
        if (currentPage <= startPage) {
            if (dataList == null || dataList.size() == 0) {
                showEmptyView(true);
            } else {
                showEmptyView(false);
            }
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void showEmptyView(boolean show) {
        if (emptyView != null) {
            if (show) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private BroadcastReceiver cityReceiver;
    private BroadcastReceiver locReceiver;

    /**
     * autoRefresh shows the header and calls onRefresh through the registered listener; before
     * initSimpleSmartRefreshLayout has run, this does nothing.
     */
    public void refreshList(){
        if(baseSrl!=null) {
            baseSrl.autoRefresh();
        }
    }

    @Override
    public void toastError(String msg) {
        toast(msg);
    }
}
