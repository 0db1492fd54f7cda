/*
 * Shows an entry's details for the YLCJDetailsContract view, exchanges points for it, and loads
 * the user's point balance. After an exchange the server confirms, pointsSubmit calls
 * getHomeDetails again, so setData receives the updated details. The lifecycle hooks are empty, so
 * the view has to call getHomeDetails and getMyPoints itself. Every call hides the loading
 * indicator on completion or error.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PartakeDetailsPresenter extends BasePresenter<YLCJDetailsContract.View> implements YLCJDetailsContract.Presenter {
    public PartakeDetailsPresenter(Context context, YLCJDetailsContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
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

    /**
     * Fetches details for the view's getId() through getPartakeDetails; a "success" with null data
     * is ignored.
     */
    public void getHomeDetails() {
        RetrofitFactory.getInstance().systemAPI().getPartakeDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopKillListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopKillListBean> data) {
                        if ("success".equals(data.getStatus())) {
                            if (data.getData() != null) {
                                getAttachedView().setData(data.getData());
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
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Sends the id and the number of points. No loading dialog is shown for this call, though
     * completion and error both call hideLoading.
     */
    public void pointsSubmit(String id, int points) {
        RetrofitFactory.getInstance().systemAPI().pointsSubmit(id, points)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {
                        if ("success".equals(data.getStatus())) {
                            String msg = data.getMessage();
                            // The server message is toasted unless the payload is exactly
                            // Boolean.TRUE; in that case the details reload and the fixed success
                            // text replaces the message. A null or false payload keeps the server
                            // message without throwing.
                            if (Boolean.TRUE.equals(data.getData())) {
                                getHomeDetails();
                                msg = "兑换成功";
                            }
                            getAttachedView().toast(msg);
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
                        getAttachedView().hideLoading();
                    }
                });
    }


    /**
     * The token comes from the caller rather than from AccountUtils; loading is shown on subscribe
     * and hidden on completion or error.
     */
    public void getMyPoints(String token) {
        RetrofitFactory.getInstance().systemAPI().getMyPoints(token)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<YLIntegralBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<YLIntegralBean> data) {
                        if ("success".equals(data.getStatus())) {
                            // The payload is passed on even when it is null, so setGoodsDate must
                            // accept null.
                            getAttachedView().setGoodsDate(data.getData());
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
                        getAttachedView().hideLoading();
                    }
                });
    }

}
