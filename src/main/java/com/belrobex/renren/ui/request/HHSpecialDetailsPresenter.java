/*
 * Loads one special-topic item for the attached view and submits an exchange of it. Both requests
 * go through the shared Retrofit system API, with the view's lifecycle binder composed in.
 * getSpecialDetails reads the id from the view and passes the returned MainShopKillListBean to
 * setData. When the server confirms a specialSubmit, it calls getSpecialDetails again so the view
 * shows refreshed data. Each response is routed by its status string: "success" updates the view,
 * "NotLoginException" opens login through AccountUtils with the constructor's activity, and any
 * other status toasts the server message.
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

/**
 * Reuses the shop-details contract's View, so that view must supply getId and getLifecycleBinder
 * before either request runs.
 */
public class HHSpecialDetailsPresenter extends BasePresenter<IgoShopDetailsContract.View> implements IgoShopDetailsContract.Presenter{
    public HHSpecialDetailsPresenter(Context context, IgoShopDetailsContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * The id is read from the view at call time, so calling this before the view knows its id
     * sends whatever getId returns then.
     */
    public void getSpecialDetails() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getSpecialDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopKillListBean>>() {
                    // No loading indicator is shown here, but hideLoading still runs on both
                    // terminal events below.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopKillListBean> bean) {
                        // The constant is on the left, so a null status does not throw; it falls
                        // through to the failure toast.
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            if (bean.getData() != null){
                                getAttachedView().setData(bean.getData());
                            }
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is not reported, so a network or parse failure shows the
                        // user no message.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    public void specialSubmit(String specialId, int num) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .specialSubmit(specialId, num)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            String message = bean.getMessage();
                            // Boolean.TRUE.equals treats both false and null data as not
                            // exchanged. Example: status "success" with data true reloads the
                            // details and toasts the fixed success text; status "success" with
                            // data false toasts the server's message and does not reload.
                            if (Boolean.TRUE.equals(bean.getData())){ // 只有success这还不够，持续的data为真才是真
                                getSpecialDetails();
                                message = "兑换成功";
                            }
                            getAttachedView().toast(message);
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
                            getAttachedView().toast(bean.getMessage());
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
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
