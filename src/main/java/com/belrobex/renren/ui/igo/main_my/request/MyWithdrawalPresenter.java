/*
 * Drives a withdrawal screen: it loads the withdrawal amount options and the user's profile data,
 * submits a transfer, and binds a WeChat account, passing each result to the attached view. Each
 * request goes through RetrofitFactory.normalTrans tied to the view's lifecycle binder, then an
 * Observer that checks for the status string "success" before using the data and otherwise toasts
 * the server message. Loading is hidden when a stream ends by completion or error, never in
 * onNext. lastBindWXTime is the only mutable state, and only bindUserWX reads or writes it.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.bean.ExchangeAmountListBean;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeListActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyWithdrawalPresenter extends BasePresenter<MyWithdrawalContract.View> implements MyWithdrawalContract.Presenter {

    public MyWithdrawalPresenter(Context context, MyWithdrawalContract.View baseView,CommonBaseActivity activity) {
        super(context, baseView, activity);
    }


    /**
     * Fires the amount list request and the profile request back to back without waiting; the two
     * responses may arrive in either order, and whichever stream ends first calls hideLoading.
     */
    public void getData(){
        getExchange();
        getMine();
    }

    /**
     * Used only to turn responses into JSON strings for the log calls; it plays no part in
     * parsing.
     */
    Gson gson=new Gson();
    /**
     * Elapsed-realtime millisecond stamp of the last accepted bindUserWX call; 0 means no call has
     * been accepted yet, which lets the first call through.
     */
    private long lastBindWXTime;

    /**
     * Requests the withdrawal amount options for App.applicationIdString and passes a non-null
     * list to setData; a success response with null data is ignored without any message.
     */
    public void getExchange(){
        RetrofitFactory.getInstance().systemAPI()
                .withdrawalList(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<ExchangeAmountListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<ExchangeAmountListBean>> listSystemBaseBean) {
                        Log.e("数据显示http == getExchange",gson.toJson(listSystemBaseBean) );

                        if (listSystemBaseBean.getStatus().equals("success")){
                            if (listSystemBaseBean.getData()!=null){
                                getAttachedView().setData(listSystemBaseBean.getData());
                            }
                        }else {
                            getAttachedView().toast(listSystemBaseBean.getMessage());
                        }
                    }

                    // onError and onComplete are alternative terminal events, so exactly one of
                    // them hides loading per request; only the error path also toasts a generic
                    // network message.
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().toast("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();

                    }
                });
    }

    /**
     * Loads the user's profile data for the screen and hands it to setMineData.
     */
    public void getMine(){
        RetrofitFactory.getInstance().systemAPI()
                .getMine()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MineBean> tModelData) {
                        Log.e("MineBean",gson.toJson(tModelData));

                        // A "NotLoginException" status opens login; any other non-success status
                        // goes to the toast in the outer else.
                        if (tModelData.getStatus().equals("success")) {
                            if (tModelData.getData() != null) {
                                getAttachedView().setMineData(tModelData.getData());

                            }else {
                                getAttachedView().toast(tModelData.getMessage());
                            }
                        } else if("NotLoginException".equals(tModelData.getStatus())){
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(tModelData.getMessage());

                        }

                    }

                    // A failed profile request only hides loading, with no toast, so the screen
                    // keeps whatever profile data it already shows.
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
     * Submits a transfer of price for userId. Only a success status whose data is Boolean.TRUE
     * counts as accepted: the user gets a toast, the exchange list screen is started, and then
     * this view is finished. A success status with false or null data shows nothing.
     */
    public void payTransfer(String userId,int price){
        RetrofitFactory.getInstance()
                .systemAPI()
                .payTransfer(userId, price)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> booleanSystemBaseBean) {
                        Log.d("提现http==",gson.toJson(booleanSystemBaseBean));
                        if (booleanSystemBaseBean.getStatus().equals("success")){
                            // Boolean.TRUE.equals treats null data as not accepted instead of
                            // unboxing it.
                            if (Boolean.TRUE.equals(booleanSystemBaseBean.getData())){
                                getAttachedView().toast("提现已受理");
                                getActivity().startActivity(new Intent(getContext(),ExchangeListActivity.class));
                                getAttachedView().finish();
                            }
                        }else {
                            getAttachedView().toast(booleanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Asks the server to bind a WeChat account using s and passes a non-empty returned string to
     * setWxString; an empty or null string under a success status is reported with the server
     * message instead.
     */
    public void bindUserWX(String s){
        // A call within 3000 ms of the previous accepted call is ignored.
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is not affected by wall-clock changes. Example: an
        // accepted call at 10000 ms stores 10000; a call at 12500 gives 2500, below 3000, and
        // returns; a call at 13000 gives 3000, not below 3000, so it goes through and becomes the
        // new stamp.
        if (lastBindWXTime != 0 && now - lastBindWXTime < 3000) {
            return;
        }
        // The stamp is set before the request, so a call whose request later fails still blocks
        // calls for the next 3000 ms.
        lastBindWXTime = now;
        RetrofitFactory.getInstance()
                .systemAPI()
                .bindUserWX(s)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> stringSystemBaseBean) {
                        if (stringSystemBaseBean.getStatus().equals("success")){

                            Log.e("绑定微信",gson.toJson(stringSystemBaseBean));
                            if (! TextUtils.isEmpty(stringSystemBaseBean.getData())){
                                getAttachedView().setWxString(stringSystemBaseBean.getData());
                            }else {
                                getAttachedView().toast(stringSystemBaseBean.getMessage());

                            }
                        }else {
                            getAttachedView().toast(stringSystemBaseBean.getMessage());
                        }
                    }

                    // An error only hides loading; no toast is shown for a failed binding.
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
