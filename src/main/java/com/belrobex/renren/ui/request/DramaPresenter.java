/*
 * Handles the server side of a drama-playback screen and its ad unlock flow. Each method builds
 * one request through RetrofitFactory's systemAPI, binds it to the view's lifecycle with
 * normalTrans and reports back through DramaContract.View. csjGetEcpm sends a signed request and
 * hands the integer it gets, with the SDK callback, to the view. getCheckAdNum fetches ad settings
 * and pairs them with an UnlockCallback. visit_over and videoVideo report events, and
 * getAdvertAdList writes ad slot ids into static fields of App. Every request method except
 * getAdvertAdList returns silently when no login token is stored.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.zwyt.bean.AdListBean;
import com.belrobex.renren.zwyt.bean.MainOpenAdBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DramaPresenter extends BasePresenter<DramaContract.View> implements DramaContract.Presenter{
    /**
     * Used only to turn responses into JSON for log lines.
     */
    Gson gson=new Gson();
    public DramaPresenter(Context context, DramaContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    public void getData() {
    }

    /**
     * Requests an integer from getDivisor for one ad order and passes it, together with callback,
     * to setData(Integer, callback); this presenter never invokes the callback itself.
     */
    public void csjGetEcpm(String businessId, String orderId, String callbackUrl,String extra1,String extra2,String extra3,IDJXDramaUnlockListener.CustomAdCallback callback){
        // With no token nothing is sent and callback is never handed on, so the caller gets no
        // answer for this order.
        if (TextUtils.isEmpty(AccountUtils.getToken()))return;

        // Joins user id, orderId, businessId, the app version and extra1 with underscores before
        // hashing. For example, user 7, order A1, business B2 and extra1 x give
        // 7_A1_B2_<version>_x. extra1 travels only inside this signature, while callbackUrl,
        // extra2 and extra3 are sent without being part of it.
        String sign1 = AccountUtils.getUserId()+ "_" + orderId + "_" + businessId + "_" +App.getAppVersion()+"_"+extra1;
        String sign = AccountUtils.encryptMD5(sign1);
        Log.d("sign短剧===", sign);
        RetrofitFactory.getInstance()
                .systemAPI()
                .getDivisor(businessId,orderId,callbackUrl,sign,extra2,AccountUtils.getUserId(),App.getAppVersion(),extra3)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Integer>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe; hiding it is left to onError and
                        // onComplete.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Integer> t) {

                        if ("success".equals(t.getStatus())) {
                            Log.d("广告奖励", "====" +t.getData());
                            // The Integer is forwarded as is, null included, so setData must
                            // accept null.
                            getAttachedView().setData(t.getData(),callback);
                        } else if ("NotLoginException".equals(t.getStatus())) {
                            // A NotLoginException status opens the login flow instead of a toast,
                            // as it also does in videoVideo, getCheckAdNum and getAdvertAdList.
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

    /**
     * Reports the end of the visit identified by logId, sending the token with it. The response is
     * checked only for failure, with any code other than 1 shown as a toast, and its
     * MainOpenAdBean data is not used.
     */
    public void visit_over(String logId) {
        long logTime=System.currentTimeMillis();
        // logTime is taken before the token check, so it is recorded only in the log line below.
        if (TextUtils.isEmpty(AccountUtils.getToken()))return;

        Log.e("拉起广告", "正在拉起" + logTime);
        RetrofitFactory.getInstance()
                .systemAPI()
                .visit_over(AccountUtils.getToken(),logId)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainOpenAdBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<MainOpenAdBean> t) {

                        if (t.getCode()!=1) {
                            getAttachedView().toast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        Log.e("拉起广告", "拉起失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }

                });
    }
    /**
     * Reports watch progress with the given player_id, id, duration and sign, all passed
     * unchanged; unlike csjGetEcpm, the sign comes from the caller.
     */
    public void videoVideo(String player_id,String id,String duration,String sign) {

        if (TextUtils.isEmpty(AccountUtils.getToken()))return;

        RetrofitFactory.getInstance()
                .systemAPI()
                .videoVideo(player_id,id,duration,sign)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> t) {
                        Log.e("短剧光看时间上报",gson.toJson(t));
                        // Only a non-1 code whose status is NotLoginException leads to any action;
                        // other failures and network errors produce no toast and no loading
                        // change.
                        if (t.getCode()!=1 && "NotLoginException".equals(t.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Fetches ad settings for this application id and type. When they carry a non-empty
     * combinedId, the view receives them through setOpAd together with the SDK's UnlockCallback.
     */
    public void getCheckAdNum(int type,IDJXDramaUnlockListener.UnlockCallback callback) {
        if (TextUtils.isEmpty(AccountUtils.getToken()))return;

        RetrofitFactory.getInstance()
                .systemAPI()
                .getCheckAdNum(App.applicationIdString,type)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(3000,TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<LotteryMsgBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<LotteryMsgBean> t) {
                        if ("success".equals(t.getStatus())) {
                            // A success without data or with an empty combinedId does nothing
                            // here: setOpAd is not called, callback is not handed on and loading
                            // is not hidden.
                            if(t.getData()!=null&& !TextUtils.isEmpty(t.getData().getCombinedId())){
                                getAttachedView().setOpAd(callback,t.getData());
                            }
                        } else if ("NotLoginException".equals(t.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            // Only this failure branch and onError hide loading; onComplete does
                            // nothing.
                            getAttachedView().toast(t.getMessage());
                            getAttachedView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        Log.e("拉起广告", "拉起失败");

                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Loads the ad slot configuration for type and writes each slot's primeRit into static fields
     * on App; the request is sent even when no token is stored.
     */
    public void getAdvertAdList(String type) {

        RetrofitFactory.getInstance()
                .systemAPI()
                .adList(App.applicationIdString,type)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<AdListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<List<AdListBean>> t) {
                        Log.d("广告位配置", gson.toJson(t.getData()));
                        if ("success".equals(t.getStatus())) {
                            if(t.getData()!=null&&t.getData().size()>0){
                                for (int i = 0; i < t.getData().size(); i++) {
                                    AdListBean bean=t.getData().get(i);
                                    // Entries are matched by their adType string. Under the first
                                    // type string, adTypes 1, 3, 4 and 5 each set one App field,
                                    // and 3 is also passed to AccountUtils.saveCsjKPId. A later
                                    // entry with the same adType overwrites an earlier one.
                                    if("GroMore".equals(type)){
                                        if("1".equals(bean.getAdType())){
                                            App.csjXinXiLiu = bean.getPrimeRit();
                                        }else  if("3".equals(bean.getAdType())){
                                            App.csjKaiPing = bean.getPrimeRit();
                                            AccountUtils.saveCsjKPId(bean.getPrimeRit());
                                        }else  if("4".equals(bean.getAdType())){
                                            App.csjChaQuanPing = bean.getPrimeRit();
                                        }else  if("5".equals(bean.getAdType())){
                                            App.csjJiLiShiPing = bean.getPrimeRit();
                                        }
                                    }else if("TaKu".equals(type)){
                                        // Under the second type string only adType 5 is used; any
                                        // other type value or adType leaves App unchanged, as does
                                        // an empty list.
                                        if("5".equals(bean.getAdType())){
                                            App.takuJiLiShiPing = bean.getPrimeRit();
                                        }
                                    }

                                }
                            }

                        } else if ("NotLoginException".equals(t.getStatus())) {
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
