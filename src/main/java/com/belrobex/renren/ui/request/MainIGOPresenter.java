/*
 * Sends account, ad and configuration requests to the server and hands the results to the attached
 * MainIGOContract view. Each request goes through RetrofitFactory's systemAPI and is composed with
 * normalTrans and the view's lifecycle binder. An inline Observer then branches on the response's
 * status string. Results land in view callbacks, in static fields of App, or in values saved
 * through AccountUtils, which other ad code can read later. getAppParam chains into
 * getAdvertAdList with the "GroMore" type, so the ad ids for that type are filled only after the
 * app parameters arrive.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.bean.TakuBean;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.zwyt.bean.AdListBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainIGOPresenter extends BasePresenter<MainIGOContract.View> implements MainIGOContract.Presenter{
    /**
     * Used only to turn response data into JSON for log output in getAdvertAdList, getAppParam and
     * getConfigs.
     */
    Gson gson = new Gson();

    public MainIGOPresenter(Context context, MainIGOContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * The lifecycle hooks do nothing, so no request starts by itself; the view has to call
     * getData, getAppParam or the other methods directly.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Only triggers getShare, so the view gets setSettingData and nothing else from this call.
     */
    public void getData() {
        getShare();
    }

    /**
     * 第三方广告来源-实时回传ecpm
     */
    public void getTaKuPoints(final String ecpm, TakuBean takuBean){
        // Without a stored token the method returns before any request is made, and the view gets
        // no callback at all, not even hideLoading.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        // Sends takuBean's fields, the separately passed ecpm and the app version; the ecpm
        // argument is sent in its own position next to takuBean.getEcpm(), so both values reach
        // the server. throttleFirst keeps the first emission and drops any others that arrive
        // within 3000 ms of it.
        RetrofitFactory.getInstance().systemAPI().getTaKuPoints(
                takuBean.getAdsource_id(),
                takuBean.getCombinedId(),
                takuBean.getEcpm(),
                takuBean.getNetwork_firm_id(),
                takuBean.getNetworkPlacementId(),
                takuBean.getPlacement_id(),
                takuBean.getReward_name(),
                takuBean.getScenario_reward_number(),
                takuBean.getScenario_id(),
                takuBean.getSign(),
                ecpm,
                takuBean.getUser_id(),
                App.getAppVersion())
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Integer> data) {
                        // Only a "success" status forwards the integer to setData; any other
                        // status is dropped without a toast or a login redirect.
                        if ("success".equals(data.getStatus())) {
                            getAttachedView().setData(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error only hides the loading indicator; nothing is retried.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 穿山甲来源-实时回传ecpm
     */
    public void csjGetEcpm(String bidEcpmDis,String adId,String ecpmD,String sceneid,String rewardType,String rewardAmount){
        // Same token guard as getTaKuPoints: with no token nothing is sent.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        // The sign is the MD5 of user id, adId, bidEcpmDis, app version and sceneid, joined by
        // underscores in that order. For user "42", ad "a1", bid "3.5" and scene "s", the hashed
        // text is "42_a1_3.5_" + version + "_s". Changing the order or the separator changes the
        // sign that is sent.
        String md5 = AccountUtils.encryptMD5(AccountUtils.getUserId()+"_"+adId+"_"+bidEcpmDis+"_"+App.getAppVersion()+"_"+sceneid);
        Log.d("sign短剧===",md5);
        // Arguments follow getDivisor's order: bidEcpmDis, adId, ecpmD, sign, rewardType, user id,
        // version, rewardAmount. sceneid goes into the sign only and is not sent as a field of its
        // own.
        RetrofitFactory.getInstance().systemAPI().getDivisor(
                bidEcpmDis,
                adId,
                ecpmD,
                md5,
                rewardType,
                AccountUtils.getUserId(),
                App.getAppVersion(),
                rewardAmount)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Integer> data) {
                        // As in getTaKuPoints, only "success" reaches setData.
                        if ("success".equals(data.getStatus())) {
                            getAttachedView().setData(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    public void getCheckAdNum(int activityId) {
        // Skipped entirely when there is no token.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        // Sends App.applicationIdString with the activity id.
        // observeOn(AndroidSchedulers.mainThread()) is placed before throttleFirst and normalTrans
        // in the chain.
        RetrofitFactory.getInstance().systemAPI()
                .getCheckAdNum(App.applicationIdString, activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<LotteryMsgBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<LotteryMsgBean> data) {
                        // A lottery message reaches setLotteryMsg only when the status is
                        // "success", the data is non-null and its combinedId is non-empty. A
                        // success with missing data or an empty combinedId does nothing, not even
                        // hideLoading.
                        if ("success".equals(data.getStatus())) {
                            if (data.getData()!=null){
                                if (!TextUtils.isEmpty(data.getData().getCombinedId())) {
                                    getAttachedView().setLotteryMsg(data.getData());
                                }
                            }
                        } else {
                            // Any other status, including a not-logged-in one, shows the server
                            // message and hides loading; it does not redirect to login.
                            getAttachedView().toast(data.getMessage());
                            getAttachedView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                        Log.e("拉起广告", "拉起失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    public void messageSubmit(String msgId){
        RetrofitFactory.getInstance().systemAPI().messageSubmit(msgId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Double>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Double> data) {
                        // No token guard applies here. A "success" status with null data falls
                        // through to the toast branch, while "NotLoginException" opens login
                        // through the host activity.
                        if ("success".equals(data.getStatus())&&data.getData()!=null) {
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests version info for App.applicationIdString. On success it passes the CYLoginBean to
     * setSettingData, even when that bean is null.
     */
    public void getShare() {
        RetrofitFactory.getInstance().systemAPI().getVersion(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> data) {
                        if ("success".equals(data.getStatus())) {
                            CYLoginBean headUrl = data.getData();
                            getAttachedView().setSettingData(headUrl);
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            // A "NotLoginException" status sends the user to login through the
                            // host activity; every other non-success status is toasted.
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Reads the ad slot list for the given type and copies each slot's primeRit into App statics
     * chosen by adType. Entries are applied in list order, so a later entry with the same adType
     * overwrites an earlier one.
     */
    public void getAdvertAdList(String type) {
        RetrofitFactory.getInstance().systemAPI().adList(App.applicationIdString,type)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<AdListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<AdListBean>> data) {
                        if ("success".equals(data.getStatus())) {
                            // Logs the list before the null check, so a null list logs as "null".
                            Log.d("广告位配置",gson.toJson(data.getData()));
                            // A null or empty list leaves every App field unchanged.
                            if (data.getData()!=null&&data.getData().size()>0){
                                for (int i = 0; i < data.getData().size(); i++) {
                                    AdListBean adListBean = data.getData().get(i);
                                    // The type is checked inside the loop; a type other than these
                                    // two literals walks the list but changes nothing.
                                    if ("GroMore".equals(type)){
                                        if ("1".equals(adListBean.getAdType())){
                                            App.csjXinXiLiu = adListBean.getPrimeRit();
                                        }else if ("3".equals(adListBean.getAdType())){
                                            App.csjKaiPing = adListBean.getPrimeRit();
                                            // adType "3" is the only id that is also persisted
                                            // through saveCsjKPId, besides being kept in the App
                                            // field.
                                            AccountUtils.saveCsjKPId(adListBean.getPrimeRit());
                                        }else if ("4".equals(adListBean.getAdType())){
                                            App.csjChaQuanPing = adListBean.getPrimeRit();
                                        }else if ("5".equals(adListBean.getAdType())){
                                            App.csjJiLiShiPing = adListBean.getPrimeRit();
                                        }
                                    }else if ("TaKu".equals(type)){
                                        // For "TaKu" only adType "5" is used. Each matching entry
                                        // also calls setOpAd, so duplicate entries call the view
                                        // more than once.
                                        if ("5".equals(adListBean.getAdType())){
                                            App.takuJiLiShiPing = adListBean.getPrimeRit();
                                            getAttachedView().setOpAd(adListBean.getPrimeRit());
                                        }
                                    }
                                }
                            }
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the app parameters. On success it stores takuAppId, then requests the "GroMore" ad
     * list, then passes the bean to setAdData.
     */
    public void getAppParam(){
        RetrofitFactory.getInstance().systemAPI().getAppParam(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> data) {
                        Log.d("配置首页", gson.toJson(data));
                        if ("success".equals(data.getStatus())) {
                            CYLoginBean headUrl = data.getData();
                            // A null bean skips only the takuAppId update; getAdvertAdList and
                            // setAdData still run, so setAdData can receive null.
                            if (headUrl != null) {
                                App.takuAppId = headUrl.getTakuAppId();
                            }
                            getAdvertAdList("GroMore");
                            getAttachedView().setAdData(headUrl);
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取短剧基本信息
     */
    public void getConfigs(){
        // Loads the free-visit and ad-unlock counts and saves them through AccountUtils; the view
        // is called only when the request fails.
        Log.e("短剧基本信息==下拉上划数据加载","开始加载");
        RetrofitFactory.getInstance().systemAPI().getVideoAdService()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> data) {
                        Log.d("短剧基本信息==下拉上划数据加载", "====" + gson.toJson(data));
                        if ("success".equals(data.getStatus())) {
                            // With a null payload the stored counts keep their previous values.
                            if (data.getData()!=null){
                                AccountUtils.saveFree_visit_number(data.getData().getFreeNum());
                                AccountUtils.saveVisit_ad_unlock_number(data.getData().getUnlockNum());
                            }
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



}
