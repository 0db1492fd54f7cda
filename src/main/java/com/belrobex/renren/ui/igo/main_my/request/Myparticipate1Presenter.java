/*
 * Supplies a participation screen: getIntegral loads one ExchangeBean into the view, and the two
 * getContentList overloads build Observables of paged records for the caller to subscribe to. Both
 * overloads apply normalTrans bound to the view lifecycle and hide loading on upstream error or
 * completion. They then map the response to a non-null List of MainShopKillListBean records and
 * toast on failure. The caller owns the subscription and any paging state.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeBean;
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

public class Myparticipate1Presenter extends BasePresenter<Myparticipate1Contract.View> implements Myparticipate1Contract.Presenter {


    public Myparticipate1Presenter(Context context, Myparticipate1Contract.View baseView) {
        super(context, baseView);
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

    public void getData(){

    }


    /**
     * Used for logging responses as JSON, including inside the five-argument getContentList map.
     */
    Gson gson=new Gson();

    /**
     * Loads a single ExchangeBean and hands it to setData when the status is success and the data
     * is non-null; a non-success status toasts the server message, and a failed request toasts a
     * generic failure text.
     */
    public void getIntegral(){
        RetrofitFactory.getInstance().systemAPI()
                .getIntegral()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ExchangeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<ExchangeBean> exchangeBeanSystemBaseBean) {
                        Log.e("数据显示http==getIntegral",gson.toJson(exchangeBeanSystemBaseBean) );

                        if (exchangeBeanSystemBaseBean.getStatus().equals("success")){
                            if (exchangeBeanSystemBaseBean.getData()!=null){
                                getAttachedView().setData(exchangeBeanSystemBaseBean.getData());
                            }
                        }else {
                            getAttachedView().toast(exchangeBeanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().toast("获取失败");

                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();

                    }
                });
    }


    /**
     * Returns, without subscribing, the page of partakeMy1 records for page, size and postion. The
     * map never turns a response into an error: a non-success status or an exception inside it
     * yields an empty list, so a pager sees an empty page rather than onError.
     */
    @Override
    public Observable<List> getContentList(int page, int size,int postion) {
        Log.e("下拉上划数据加载","开始加载partakeMy数据");

        // doOnError and doOnComplete sit before map, so they react to the network stream ending,
        // not to anything the map does.
        return  RetrofitFactory.getInstance().systemAPI().partakeMy1(   page,  size,  postion)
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
                    public List apply(SystemBaseBean<MainShopBean> systemBaseBean) throws Exception {
                        List<MainShopKillListBean> list =new ArrayList<>();
                        try {
                            if ("success".equals(systemBaseBean.getStatus())) {
                                if (systemBaseBean.getData()!=null&&systemBaseBean.getData().getRecords()!=null) {
                                    Gson gson =new Gson();
                                     list = systemBaseBean.getData().getRecords();
                                    Log.e("partakeMy==下拉上划数据加载", gson.toJson(list));
                                }
                            } else if ("NotLoginException".equals(systemBaseBean.getStatus())) {
                                AccountUtils.toLogin(getActivity());
                            } else {
                                getAttachedView().toast(systemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        // Subscribers always receive a non-null list; an empty one means no
                        // records or a handled failure.
                        return list==null?new ArrayList():list;
                    }
                });
    }

    /**
     * Loads a page from points_page using typeId, sort and d, with an empty string as the final
     * argument. Unlike the three-argument overload, it has no NotLoginException branch: every
     * non-success status, including that one, toasts the server message and returns an empty list.
     */
    public Observable<List> getContentList(int page, int size,int typeId, int sort,int d) {

        return  RetrofitFactory.getInstance().systemAPI().points_page(   page,  size,  typeId,  sort,  d,"")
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
                    public List apply(SystemBaseBean<MainShopBean> systemBaseBean) throws Exception {
                        List<MainShopKillListBean> list =new ArrayList<>();
                        // This log runs before the try, so it is outside the catch below.
                        Log.e("获取专题活动：","===="+gson.toJson(systemBaseBean.getData()));

                        try {
                            if ("success".equals(systemBaseBean.getStatus())) {
                                if (systemBaseBean.getData()!=null&&systemBaseBean.getData().getRecords()!=null) {
                                    list = systemBaseBean.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(systemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        return list==null?new ArrayList():list;
                    }
                });
    }



}
