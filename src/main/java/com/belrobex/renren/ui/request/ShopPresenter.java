/*
 * Feeds the shop home view from five endpoints. getData fires four independent requests for home
 * goods, configs, lottery message and member card, each answered through its own View callback.
 * getContentList instead returns a paged Observable that the caller subscribes to, with each
 * response mapped to a plain list. A "success" status updates the view. getMemberCard and
 * getConfigs also redirect to login on "NotLoginException", and other statuses toast the server
 * message. Every subscription hides loading when it completes or fails.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {
    /**
     * Used only to serialise responses for debug logs.
     */
    Gson gson = new Gson();

    public ShopPresenter(Context context, ShopContract.View attachView) {
        super(context, attachView);
    }

    /**
     * The four requests do not wait on each other. getLotteryMsg may return without requesting, so
     * a user with no token gets no setLotteryMsg call.
     */
    public void getData() {

        getHome();
        getConfigs();
        getLotteryMsg();
        getMemberCard();
    }

    /**
     * 会员卡权益
     */
    public void getMemberCard() {
        RetrofitFactory.getInstance().systemAPI().getMemberCard()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ShopEquityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<ShopEquityBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // This call has no null check, so setHYData must accept null on a
                            // "success" response.
                            getAttachedView().setHYData(baseBean.getData());
                            Log.d("http", "===" + gson.toJson(baseBean.getData()));
                        } else if ("NotLoginException".equals(baseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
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
     * 抽奖数据
     */
    public void getLotteryMsg() {
        // TextUtils.isEmpty is true for both null and "". Without a stored token, no request is
        // made and no callback fires.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        RetrofitFactory.getInstance().systemAPI().getLotteryMsg()
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<LotteryMsgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<LotteryMsgBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // There is no null check and no login branch here, so every
                            // non-success status, including "NotLoginException", ends in a toast.
                            getAttachedView().setLotteryMsg(baseBean.getData());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        // Of the observers in this class, only this onError writes a failure log.
                        Log.e("拉起广告", "拉起失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });

    }

    /**
     * 首页商品数据
     */
    public void getHome() {
        Log.e("首页Hot数据==下拉上划数据加载", "开始加载");
        RetrofitFactory.getInstance().systemAPI().getHome()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // When data is null on "success", neither setGoodsDate nor
                            // setBannerList is called and no toast appears. Goods are always set
                            // before banners.
                            if (baseBean.getData() != null) {
                                Log.d("首页Hot数据==下拉上划数据加载", gson.toJson(baseBean.getData()));
                                getAttachedView().setGoodsDate(baseBean.getData());
                                if (baseBean.getData().getBannerList() != null)
                                    getAttachedView().setBannerList(baseBean.getData().getBannerList());
                            }
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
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
     * getConfigs
     */
    public void getConfigs() {
        Log.e("短剧基本信息==下拉上划数据加载", "开始加载");
        // The request goes to getVideoAdService, and its CYLoginBean reaches the view as
        // setConfigs.
        RetrofitFactory.getInstance().systemAPI().getVideoAdService()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> baseBean) {
                        // This logs the whole envelope, including status and message, before any
                        // check.
                        Log.d("短剧基本信息==下拉上划数据加载", "====" + gson.toJson(baseBean));
                        if ("success".equals(baseBean.getStatus())) {
                            if (baseBean.getData() != null)
                                getAttachedView().setConfigs(baseBean.getData());
                        } else if ("NotLoginException".equals(baseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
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
     * The arguments reach home_page unchanged and in the same order; the log labels sort and order
     * as sort1 and sort2. The caller must subscribe for any request to happen.
     */
    public Observable<List> getContentList(int page, int size, int sort, int order, int shopType) {
        Log.e("好货参数", "sort1==" + sort + ",sort2==" + order + ",type===" + shopType);
        return RetrofitFactory.getInstance().systemAPI().home_page(page, size, sort, order, shopType)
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
                .map((Function<SystemBaseBean<MainShopBean>, List>) baseBean -> {
                    // The subscriber always gets a list and never gets an error for a bad status.
                    // For example, "success" with 10 records yields those 10. "success" with null
                    // data or null records yields an empty list. Any other status toasts the
                    // server message and yields an empty list. An exception while reading the
                    // response toasts a failure text and, because the assignment is the try
                    // block's last step, also yields an empty list.
                    List<MainShopKillListBean> list = new ArrayList<>();
                    try {
                        if ("success".equals(baseBean.getStatus())) {
                            if (baseBean.getData() != null && baseBean.getData().getRecords() != null)
                                list = baseBean.getData().getRecords();
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
                        }
                    } catch (Exception e) {
                        getAttachedView().toast("获取失败");
                    }
                    return list == null ? new ArrayList<MainShopKillListBean>() : list;
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
