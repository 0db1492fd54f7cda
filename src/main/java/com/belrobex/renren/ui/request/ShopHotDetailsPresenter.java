/*
 * Loads and redeems one hot-sale item for an IgoShopDetailsContract view. create() fetches the
 * item whose id the view supplies. hotSubmit posts a redemption of num units and, after a
 * redemption the server confirms, fetches the details again so the view gets updated data. Both
 * requests read the server status the same way. Success feeds the view, "NotLoginException"
 * redirects to login through the constructor's activity, and anything else toasts the server
 * message.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopHotDetailsPresenter extends BasePresenter<IgoShopDetailsContract.View> implements IgoShopDetailsContract.Presenter {
    public ShopHotDetailsPresenter(Context context, IgoShopDetailsContract.View attachView, CommonBaseActivity activity) {
        super(context, attachView, activity);
    }

    @Override
    public void create() {
        getHotDetails();
    }

    public void getHotDetails() {
        // The id is read from the view on every call, so the refetch after a redemption uses the
        // view's current id.
        RetrofitFactory.getInstance().systemAPI().getHotDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopKillListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopKillListBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // A "success" response with null data leaves the view unchanged and
                            // shows no message.
                            if (baseBean.getData() != null)
                                getAttachedView().setData(baseBean.getData());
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
     * 热销兑换
     */
    public void hotSubmit(String id, int num) {
        RetrofitFactory.getInstance().systemAPI().hotSubmit(id, num)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            String message = baseBean.getMessage();
                            // Boolean.TRUE.equals treats null and false alike, so only an explicit
                            // true counts as redeemed. With data true, the message becomes the
                            // success text, a refetch starts and that text is toasted. With false
                            // or null, the server's own message is toasted and no refetch happens.
                            if (Boolean.TRUE.equals(baseBean.getData())) {
                                message = "兑换成功";
                                // This is a new, separate request with its own observer and its
                                // own status handling.
                                getHotDetails();
                            }
                            getAttachedView().toast(message);
                        } else if ("NotLoginException".equals(baseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear loading; the user sees no message.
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
