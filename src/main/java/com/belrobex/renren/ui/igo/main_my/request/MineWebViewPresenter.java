/*
 * Loads configuration for a view that implements UserInformationContract.View. create calls
 * getConfigs, which requests getAdService with App.applicationIdString and hands a non-null
 * CYLoginBean to setConfigs. Any status other than success toasts the server message, and start
 * and destroy do nothing.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.login.request.UserInformationContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineWebViewPresenter extends BasePresenter<UserInformationContract.View> implements UserInformationContract.Presenter {
    public MineWebViewPresenter(Context context, UserInformationContract.View attachedView, CommonBaseActivity cActivity) {
        super(context, attachedView, cActivity);
    }

    @Override
    public void create() {
        // The request starts as soon as the presenter's create hook runs.
        getConfigs();
    }


    public void getConfigs() {
        RetrofitFactory.getInstance().systemAPI().getAdService(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> cyLoginBeanSystemBaseBean) {
                        if ("success".equals(cyLoginBeanSystemBaseBean.getStatus())) {
                            // Success with null data is ignored without a toast, so setConfigs is
                            // never called with null.
                            if (cyLoginBeanSystemBaseBean.getData() != null) {
                                getAttachedView().setConfigs(cyLoginBeanSystemBaseBean.getData());
                            }
                        } else {
                            getAttachedView().toast(cyLoginBeanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // RxJava ends a stream with either onError or onComplete, not both, so
                        // hiding the indicator in each clears it whichever way the request ends.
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
