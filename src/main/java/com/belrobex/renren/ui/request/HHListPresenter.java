/*
 * Loads a topic page and its product list. getSpecial fetches the topic details for the id the
 * view supplies and pushes them to setDate. getContentList returns, unsubscribed, an Observable of
 * one page of MainShopKillListBean records chosen by the given sort and type values. Both read
 * getId from the view at call time, so the id must be available before either runs. Requests go
 * through RetrofitFactory's systemAPI, bound to the view's lifecycle.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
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

public class HHListPresenter extends BasePresenter<HHListContract.View> implements HHListContract.Presenter {

    Gson gson = new Gson();

    public HHListPresenter(Context context, HHListContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    public void getSpecial(){
        // The id is sent as returned, even when null or empty; getContentList sends the same value
        // as the category id.
        String id=getAttachedView().getId();
        Log.e("好货ID","========"+id);
        RetrofitFactory.getInstance().systemAPI().getSpecial(id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<HaoHuoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<HaoHuoBean> t) {
                        if ("success".equals(t.getStatus())) {
                            // A success with no data leaves the view unchanged; a failed status
                            // shows the server message.
                            if(t.getData()!=null){
                                Log.e("获取专题活动：","===="+gson.toJson(t.getData()));
                                getAttachedView().setDate(t.getData());
                            }
                        } else {
                            getAttachedView().toast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on either terminal event, although this method does
                        // not show it.
                        getAttachedView().hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }

                });
    }

    /**
     * Returns a raw List of the page's records; the request is built now but sent only once the
     * caller subscribes.
     */
    public Observable<List> getContentList(int page, int size, int sort1,int sort2,int type) {
        Log.e("好货参数","sort1=="+sort1+",sort2=="+sort2+",type==="+type+",categoryId=="+getAttachedView().getId());
        return RetrofitFactory.getInstance()
                .systemAPI().home_page(page, size, sort1,sort2,type,getAttachedView().getId())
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
                        // Starting from an empty list means every path returns a list. A failed
                        // status, missing data or records, or an exception while reading all give
                        // an empty page. A non-success status reaches the user as a toast, not as
                        // onError.
                        List<MainShopKillListBean> list = new ArrayList<>();
                        try {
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
