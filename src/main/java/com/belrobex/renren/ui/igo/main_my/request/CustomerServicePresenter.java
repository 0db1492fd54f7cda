/*
 * Fetches two items keyed by App.applicationIdString, the version settings and a customer service
 * image URL, and hands each to the attached view. Both calls show an empty loading message on
 * subscribe and hide it in onError or onComplete. Neither call branches on "NotLoginException", so
 * every status other than "success" becomes a toast of the server message.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.View> implements CustomerServiceContract.Presenter {
    /**
     * Shared Gson instance, used only to log the version response as JSON.
     */
    Gson gson = new Gson();
    public CustomerServicePresenter(Context context, CustomerServiceContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    public void getVersion() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getVersion(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> data) {
                        // The whole response, status and message included, is logged before the
                        // status check. On "success" the CYLoginBean payload goes to
                        // setSettingData even when it is null.
                        Log.d("http版本===", gson.toJson(data));
                        if ("success".equals(data.getStatus())) {
                            CYLoginBean vo = data.getData();
                            getAttachedView().setSettingData(vo);
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        // Shows the exception's message, falling back to its toString() when the
                        // message is null, so an exception without a message still shows its class
                        // name.
                        getAttachedView().toast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * On "success" the returned string is passed to setData unchanged. Unlike getVersion, a failed
     * request hides the loading message without a toast.
     */
    public void getCustomerImgUrl() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getCustomerImgUrl(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> data) {
                        if ("success".equals(data.getStatus())) {

                            getAttachedView().setData(data.getData());

                        } else {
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

    @Override
    public void destroy() {

    }
}
