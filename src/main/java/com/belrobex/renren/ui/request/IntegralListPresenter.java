/*
 * Loads paged item lists for a points list screen in two ways. home_page subscribes itself and
 * pushes records into the view through setList. getContentList returns an Observable for the
 * caller to subscribe to, and it maps each response to a list of records, never to null. Both pass
 * the same five paging and filter integers to RetrofitFactory's systemAPI, bind to the view's
 * lifecycle via normalTrans, and clear the loading indicator on error or completion. Only
 * getContentList also sends the view's id.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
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

public class IntegralListPresenter extends BasePresenter<IntegralListContract.View> implements IntegralListContract.Presenter {
    /**
     * Used only to serialize response data for the log line in getContentList.
     */
    Gson gson = new Gson();

    public IntegralListPresenter(Context context, IntegralListContract.View view, CommonBaseActivity mActivity) {
        super(context, view, mActivity);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * The view id is only logged here and is not sent with the request. A non-success status is
     * toasted, with no separate login redirect.
     */
    public void home_page(int pageIndex, int pageSize, int pointsType, int pointsColumn, int type) {
        Log.e("好货ID", "========" + getAttachedView().getId());
        RetrofitFactory.getInstance().systemAPI()
                .home_page(pageIndex, pageSize, pointsType, pointsColumn,type)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder())).subscribe(new Observer<SystemBaseBean<MainShopBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SystemBaseBean<MainShopBean> data) {
                if ("success".equals(data.getStatus())) {
                    // A success with null data or null records leaves the view's current list
                    // untouched.
                    if (data.getData() != null) {
                        if (data.getData() != null && data.getData().getRecords() != null)
                            getAttachedView().setList(data.getData().getRecords());
                    }
                } else {
                    getAttachedView().toast(data.getMessage());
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

    /**
     * Nothing is requested until the caller subscribes. The doOnError and doOnComplete side
     * effects clear loading before the error or completion reaches the caller.
     */
    public Observable<List> getContentList(int pageIndex, int pageSize, int pointsType, int pointsColumn, int type) {
        return RetrofitFactory.getInstance().systemAPI().points_page(pageIndex, pageSize, pointsType, pointsColumn,type,getAttachedView().getId())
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
                    public List apply(SystemBaseBean<MainShopBean> data) throws Exception {
                        // Starts as an empty list, so a failed or empty response maps to an empty
                        // page rather than an error in the stream.
                        List<MainShopKillListBean> result = new ArrayList<>();
                        Log.e("获取专题活动：", "====" + gson.toJson(data.getData()));
                        // Any exception while reading the response is caught and turned into a
                        // toast, so the stream still emits an empty list.
                        try {
                            // For example, status success with three records returns those three,
                            // and any other status toasts the message and returns an empty list.
                            if ("success".equals(data.getStatus())) {
                                if (data.getData() != null && data.getData().getRecords() != null)
                                    result = data.getData().getRecords();
                            } else {
                                getAttachedView().toast(data.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        if (result == null)
                            result = new ArrayList<>();
                        return result;
                    }
                });
    }
}
