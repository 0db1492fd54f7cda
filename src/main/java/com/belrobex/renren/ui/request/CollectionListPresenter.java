/*
 * Loads the user's collected items page by page and deletes single entries. getContentList does
 * not subscribe itself: it returns an Observable of one page of records, so the request is sent
 * only when the caller subscribes. collectDelete subscribes at once and passes the server's
 * boolean to the view through setRefresh. Both are bound to the view's lifecycle through
 * RetrofitFactory.normalTrans and call hideLoading when they end.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CollectionListPresenter extends BasePresenter<CollectionListContract.View> implements CollectionListContract.Presenter {

    Gson gson = new Gson();
    public CollectionListPresenter(Context context, CollectionListContract.View view) {
        super(context, view);
    }

    public void getData() {
    }

    /**
     * Returns a raw List whose elements are MainShopKillListBean records; page and size go
     * straight into the collect_page query.
     */
    public Observable<List> getContentList(int page, int size) {
        return RetrofitFactory.getInstance()
                .systemAPI().collect_page(page, size)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<MainShopBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<MainShopBean> result) throws Exception {
                        // Starting from an empty list means every path returns a list. This covers
                        // a failed status, missing data or records, and a thrown exception. A
                        // non-success status becomes a toast instead of an error in the stream.
                        List<MainShopKillListBean> list = new ArrayList<>();
                        Log.e("collect_page：","===="+gson.toJson(result.getData()));
                        try {
                            // Only a "success" status with both data and records present replaces
                            // the empty list; a success without records gives an empty page.
                            if ("success".equals(result.getStatus())) {
                                if(result.getData()!=null&&result.getData().getRecords()!=null){
                                    list = result.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(result.getMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the result becomes a generic failure
                            // toast and an empty page.
                            getAttachedView().toast("获取失败");
                        }
                        // Keeps null out of the stream, since RxJava 2 rejects a null result from
                        // map.
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        return list;
                    }
                });

    }

    /**
     * Deletes one collected entry by orderId. The result is pushed to the view rather than
     * returned. No loading is shown at the start, but both terminal callbacks call hideLoading.
     */
    public void collectDelete(String orderId) {

        RetrofitFactory.getInstance()
                .systemAPI().collectDelete(orderId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> t) {
                        if ("success".equals(t.getStatus())) {
                            if (t.getData() != null) {
                                // A success with null data does nothing; otherwise the boolean is
                                // passed directly to setRefresh.
                                getAttachedView().setRefresh(t.getData());
                            }
                        } else if ("NotLoginException".equals(t.getStatus())) {
                            // A NotLoginException status opens the login flow instead of showing a
                            // toast.
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

}
