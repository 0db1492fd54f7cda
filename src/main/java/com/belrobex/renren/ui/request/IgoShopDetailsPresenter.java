/*
 * Runs the shop-detail network calls through RetrofitFactory's systemAPI and hands the results
 * back to the attached view. Each method builds one request, applies normalTrans bound to the
 * view's lifecycle binder, and subscribes an observer that branches on the response status string.
 * "success" updates the view, "NotLoginException" sends the user to login, and any other status is
 * toasted. Every observer hides the loading indicator on both error and completion, but only
 * lotteryEnroll shows it. An enrollment that returns TRUE triggers getHomeDetails to refresh the
 * item.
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

public class IgoShopDetailsPresenter extends BasePresenter<IgoShopDetailsContract1.View> implements IgoShopDetailsContract1.Presenter {

    /**
     * The lifecycle hooks below are empty and the class declares no fields, so all state lives in
     * the view and in BasePresenter.
     */
    public IgoShopDetailsPresenter(Context context, IgoShopDetailsContract1.View view, CommonBaseActivity mActivity) {
        super(context, view, mActivity);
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

    /**
     * Fetches the item whose id the view reports at call time, so the view must be able to return
     * its id before this runs. A success with null data leaves the view unchanged.
     */
    public void getHomeDetails(){
        RetrofitFactory.getInstance().systemAPI()
                .getHomeDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder())).subscribe(new Observer<SystemBaseBean<MainShopKillListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SystemBaseBean<MainShopKillListBean> data) {
                if ("success".equals(data.getStatus())) {
                    if (data.getData()!=null) {
                        getAttachedView().setData(data.getData());
                    }
                }else if ("NotLoginException".equals(data.getStatus())) {
                    // A login-required status is not toasted; instead AccountUtils redirects using
                    // getActivity().
                    AccountUtils.toLogin(getActivity());
                }else {
                    getAttachedView().toast(data.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                // Errors are not reported to the user here; the only effect is clearing any
                // loading indicator.
                getAttachedView().hideLoading();
            }
            @Override
            public void onComplete() {
                getAttachedView().hideLoading();
            }
        });
    }

    /**
     * Sends id and num to lotteryEnroll. On a success status, the toast text depends on whether
     * the returned Boolean is TRUE.
     */
    public void lotteryEnroll(String id, int num){
        RetrofitFactory.getInstance().systemAPI()
                .lotteryEnroll(id, num)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder())).subscribe(new Observer<SystemBaseBean<Boolean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Loading is shown as soon as the request is subscribed, and onError or onComplete
                // below clears it.
                getAttachedView().showLoading("正在请求中");
            }

            @Override
            public void onNext(SystemBaseBean<Boolean> data) {
                if ("success".equals(data.getStatus())) {
                    String content = data.getMessage();
                    // Boolean.TRUE.equals treats null data as false. For example, status success
                    // with data true refreshes the details and toasts the fixed text. With data
                    // false or null, it toasts getMessage() only.
                    if (Boolean.TRUE.equals(data.getData())) {
                        // This nested request hides loading itself when it ends, and it is not
                        // waited for before the toast below.
                        getHomeDetails();
                        content = "兑换成功";
                    }
                    getAttachedView().toast(content);
                }else if ("NotLoginException".equals(data.getStatus())) {
                    AccountUtils.toLogin(getActivity());
                }else {
                    getAttachedView().toast(data.getMessage());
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
     * setCollectType(1) fires only when the status is success and the data is TRUE. A success with
     * false or null data falls through to the toast of the server message.
     */
    public void collectAdd(String id){
        RetrofitFactory.getInstance().systemAPI()
                .collectAdd(id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder())).subscribe(new Observer<SystemBaseBean<Boolean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SystemBaseBean<Boolean> data) {
                if ("success".equals(data.getStatus()) && Boolean.TRUE.equals(data.getData())) {
                    getAttachedView().setCollectType(1);
                }else if ("NotLoginException".equals(data.getStatus())) {
                    AccountUtils.toLogin(getActivity());
                }else {
                    getAttachedView().toast(data.getMessage());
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
     * Mirrors collectAdd, but reports 0 to the view on a confirmed cancellation.
     */
    public void collectCancel(String id){
        RetrofitFactory.getInstance().systemAPI()
                .collectCancel(id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder())).subscribe(new Observer<SystemBaseBean<Boolean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SystemBaseBean<Boolean> data) {
                if ("success".equals(data.getStatus()) && Boolean.TRUE.equals(data.getData())) {
                    getAttachedView().setCollectType(0);
                }else if ("NotLoginException".equals(data.getStatus())) {
                    AccountUtils.toLogin(getActivity());
                }else {
                    getAttachedView().toast(data.getMessage());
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
}
