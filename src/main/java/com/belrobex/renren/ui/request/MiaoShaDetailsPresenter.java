/*
 * Loads item details for the attached IgoShopDetailsContract view and submits an order for an item
 * id, opening DHOrderActivity when the server reports success. create() starts getKillDetails at
 * once, using the id the view returns from getId(), so the view must be able to answer getId() by
 * then. Each call runs through RetrofitFactory's systemAPI with normalTrans and the view's
 * lifecycle binder. Both onError and onComplete hide the loading indicator.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.activity.DHOrderActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MiaoShaDetailsPresenter extends BasePresenter<IgoShopDetailsContract.View> implements IgoShopDetailsContract.Presenter {
    public MiaoShaDetailsPresenter(Context context, IgoShopDetailsContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void create() {
        // Runs the details request on creation; getHome and getHomeDetails run only when a caller
        // invokes them.
        getKillDetails();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Fetches the home shop data for setGoodsDate; a "success" with a null payload is ignored.
     */
    public void getHome() {
        RetrofitFactory.getInstance().systemAPI().getHome()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopBean> data) {
                        if ("success".equals(data.getStatus())) {
                            if (data.getData() != null) {
                                getAttachedView().setGoodsDate(data.getData());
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
                        // hideLoading runs on completion as well as on error, so the indicator
                        // closes whatever the outcome.
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Asks getHomeDetails for the view's id; the handling matches getKillDetails, except that a
     * "NotLoginException" status redirects to login.
     */
    public void getHomeDetails() {
        RetrofitFactory.getInstance().systemAPI().getHomeDetails(getAttachedView().getId())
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

    public void getKillDetails() {
        // Uses the view's current id. The result goes to setData, the same callback getHomeDetails
        // feeds.
        RetrofitFactory.getInstance().systemAPI().getKillDetails(getAttachedView().getId())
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
                        } else {
                            // A not-logged-in status gets no special case here: every non-success
                            // status just toasts the server message.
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
     * Submits an order for the given id and shows a loading dialog as soon as the subscription
     * starts.
     */
    public void killSubmit(String id) {
        RetrofitFactory.getInstance().systemAPI().killSubmit(id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {
                        if ("success".equals(data.getStatus())) {
                            // On success it opens DHOrderActivity with the extra "id" set to
                            // String.valueOf of the Boolean payload, so the extra is "true",
                            // "false" or "null".
                            getAttachedView().startActivity(getAttachedView().getStartIntent().putExtra("id", String.valueOf(data.getData())), DHOrderActivity.class);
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
