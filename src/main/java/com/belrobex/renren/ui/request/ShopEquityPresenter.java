/*
 * Drives member-card buying with three independent requests, each started by the view, because
 * create() makes none. getMemberCard fetches card benefits, wxCreateOrder places a WeChat order
 * for a card id, and queryOrderStatus checks an order by its trade number. All three handle the
 * reply the same way. A "success" status forwards data to the view, "NotLoginException" sends the
 * user to login through the constructor's activity, and any other status toasts the server
 * message. Every subscription hides loading when it completes or fails.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopEquityPresenter extends BasePresenter<ShopEquityContract.View> implements ShopEquityContract.Presenter {
    /**
     * Used only to serialise response data for debug logs.
     */
    Gson gson = new Gson();

    /**
     * The activity goes to the superclass so that the NotLoginException branches have one to pass
     * to AccountUtils.toLogin through getActivity().
     */
    public ShopEquityPresenter(Context context, ShopEquityContract.View attachView, CommonBaseActivity activity) {
        super(context, attachView, activity);
    }


    /**
     * No request starts here; the view must call getMemberCard, wxCreateOrder or queryOrderStatus
     * itself.
     */
    @Override
    public void create() {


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
                            // This call has no null check, unlike wxCreateOrder, so the view's
                            // setData must accept null on a "success" response.
                            getAttachedView().setData(baseBean.getData());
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
     * 订单状态查询
     */
    public void queryOrderStatus(String outTradeNo) {
        // The trade number goes to the API unchanged.
        RetrofitFactory.getInstance().systemAPI().queryOrderStatus(outTradeNo)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // Only a true result reaches the view. A false result gives no
                            // callback and no toast, so the view hears nothing until a later query
                            // returns true.
                            if (baseBean.getData()) {
                                getAttachedView().setOrderType(baseBean.getData());
                            }
                        } else if ("NotLoginException".equals(baseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped, so a network failure only clears the loading
                        // indicator.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * 微信下单
     */
    public void wxCreateOrder(String cardID) {
        // The card id goes to the API unchanged.
        RetrofitFactory.getInstance().systemAPI().wxCreateOrder(cardID)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            Log.d("下单", "===" + gson.toJson(baseBean.getData()));
                            // A "success" response with a null payload is ignored without a
                            // message.
                            if (baseBean.getData() != null)
                                getAttachedView().setWXData(baseBean.getData());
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


    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
