/*
 * Presenter for the exchange screen: it loads exchange data into the view, binds a WX token and
 * hands the returned string to the view, submits a transfer amount, and builds a paged shop-record
 * stream. Each request is composed with RetrofitFactory.normalTrans on the view's lifecycle
 * binder, and the view's loading indicator is hidden when the request errors or completes. Replies
 * are SystemBaseBean wrappers whose status is compared with "success"; other statuses show the
 * server message as a toast. The state kept across calls is the Gson logger and the time of the
 * last accepted bind.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeListActivity;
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
import java.util.concurrent.TimeUnit;

public class ExchangeManagementPresenter extends BasePresenter<ExchangeManagementContract.View> implements ExchangeManagementContract.Presenter {

    public ExchangeManagementPresenter(Context context, ExchangeManagementContract.View view) {
        super(context, view);
    }

    /**
     * Used only to serialise responses for logging in bindUserWX and getExchange.
     */
    Gson gson = new Gson();
    /**
     * Elapsed-realtime timestamp of the last bindUserWX call that was let through; 0 means no call
     * yet, and the guard always lets that case pass.
     */
    private long lastBindWXTime;
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    /**
     * Delegates to getExchange, whose result reaches the view through setData.
     */
    public void getData(){

        getExchange();

    }


    /**
     * Returns an Observable that requests one page of shop records when subscribed and maps the
     * reply to a list that is never null; the subscriber drives paging and owns the subscription.
     */
    public Observable<List> getContentList(int startPage, int pageSize, int status,int shopGoodsId,int sort){


        return RetrofitFactory.getInstance().systemAPI().home_page(startPage,pageSize,status,shopGoodsId,sort)
                .compose(RetrofitFactory.<SystemBaseBean<MainShopBean>>normalTrans(getAttachedView().getLifecycleBinder()))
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
                    // Starting from an empty list means a non-success status or missing records
                    // both yield an empty page.
                    List list = new ArrayList<MainShopKillListBean>();
                    try {
                        if ("success".equals(data.getStatus())) {

                            if (data.getData() != null && data.getData().getRecords() != null) {
                                List<MainShopKillListBean> orderModelList = data.getData().getRecords();
                                // The server's records list is returned itself, not a copy.
                                list = orderModelList;
                            }
                        }else {
                            // After the toast the empty default list is still returned, so the
                            // subscriber sees an empty page rather than an error.
                            getAttachedView().toast(data.getMessage());
                        }
                    }catch (Exception e){
                        getAttachedView().toast("获取失败");
                        list = new ArrayList();
                    }
                    // Guards the case where the records assignment left a null reference.
                    if (list == null) {
                        list = new ArrayList();
                    }
                    return list;
                }

            });
    }

    /**
     * 绑定微信
     */
    public void bindUserWX(String wxToken){
       // A call within 3000 ms of the previous accepted call is ignored.
       long now = SystemClock.elapsedRealtime();
       // Worked example: an accepted call at 10000 ms stores 10000; a call at 12000 gives 2000 <
       // 3000 and returns; a call at 13500 gives 3500 and goes through. elapsedRealtime is
       // monotonic, so changing the wall clock does not shift the window.
       if (lastBindWXTime != 0 && now - lastBindWXTime < 3000) {
           return;
       }
       // The time is stored before the request is sent, so even a failing request blocks further
       // calls for the next 3000 ms.
       lastBindWXTime = now;
       RetrofitFactory.getInstance().systemAPI().bindUserWX(wxToken)
               .throttleFirst(3000, TimeUnit.MILLISECONDS) //避免连续点击 仅取第一次点击  设置的短时间 内重复点击无效
               .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
               .subscribe(new Observer<SystemBaseBean<String>>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onNext(SystemBaseBean<String> stringSystemBaseBean) {
               // Only a "success" reply with non-empty data reaches setWxString; a success with
               // empty data and any other status both toast the server message.
               if (stringSystemBaseBean.getStatus().equals("success")) {
                    Log.e("绑定微信",gson.toJson(stringSystemBaseBean));
                   if (!TextUtils.isEmpty(stringSystemBaseBean.getData())){
                           getAttachedView().setWxString(stringSystemBaseBean.getData());
                   }else {
                       getAttachedView().toast(stringSystemBaseBean.getMessage());
                   }
               }else {
                   getAttachedView().toast(stringSystemBaseBean.getMessage());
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

    public void payTransfer(String amount){
        // The amount is sent as the given string together with the fixed value 1.
        RetrofitFactory.getInstance().systemAPI().payTransfer(amount,1)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> stringSystemBaseBean) {

                        if (stringSystemBaseBean.getStatus().equals("success")){
                            // Boolean.TRUE.equals treats null data like false, and in that case a
                            // "success" reply shows nothing to the user.
                            if(Boolean.TRUE.equals(stringSystemBaseBean.getData())){
                                getAttachedView().toast("提现已受理");
                                // The list activity is started before the current view is
                                // finished, so the user lands on the exchange list.
                                getActivity().startActivity(new Intent(getContext(), ExchangeListActivity.class));
                                getAttachedView().finish();
                            }
                        }else {
                            getAttachedView().toast(stringSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        getAttachedView().hideLoading();
                        // Unlike the other requests in this class, a transfer failure also tells
                        // the user with a toast.
                        getAttachedView().toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                        getAttachedView().hideLoading();

                    }
                });
    }


    public void getExchange(){
        RetrofitFactory.getInstance().systemAPI().getExchange()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ExchangeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<ExchangeBean> stringSystemBaseBean) {
                        Log.e("数据显示http == getExchange",gson.toJson(stringSystemBaseBean));

                        if (stringSystemBaseBean.getStatus().equals("success")){

                            // A success with null data leaves the view unchanged.
                            if (stringSystemBaseBean.getData() != null){

                                getAttachedView().setData(stringSystemBaseBean.getData());
                            }

                        }else {
                            getAttachedView().toast(stringSystemBaseBean.getMessage());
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
    public void destroy() {

    }
}
