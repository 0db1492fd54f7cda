/*
 * Fetches two server settings payloads, the version for this app's application id and the share
 * data, and hands each to the attached view through setSettingData. Both methods pass the system
 * API call through RetrofitFactory.normalTrans bound to the view's lifecycle binder, then drive
 * the view's loading indicator: shown on subscribe, hidden on error or completion. A response
 * whose status is exactly "success" passes its data on, and any other status shows the server
 * message as a toast. Since both requests feed the same view method, the view cannot tell which
 * request a payload came from.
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

public class VersionInformationPresenter extends BasePresenter<VersionInformationContract.View> implements VersionInformationContract.Presenter{
    /**
     * Serialises the version response into the debug log; nothing else here reads it.
     */
    Gson gson = new Gson();
    public VersionInformationPresenter(Context context, VersionInformationContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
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
     * Sends App.applicationIdString with the request. The loading shown in onSubscribe is cleared
     * only by onError or onComplete, so a stream that never terminates leaves it visible.
     */
    public void getVersion() {
        RetrofitFactory.getInstance().systemAPI()
                .getVersion(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        Log.d("http版本===",gson.toJson(bean));
                        // The literal comes first, so a null status falls into the else branch
                        // instead of throwing.
                        if ("success".equals(bean.getStatus())) {
                            CYLoginBean data = bean.getData();
                            getAttachedView().setSettingData(data);
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        // Uses toString when the throwable carries no message, so the toast never
                        // shows an empty null text.
                        getAttachedView().toast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Follows the same flow as getVersion, but takes no request argument and writes no log. On
     * error it only hides the loading indicator and shows no toast.
     */
    public void getShare() {
        RetrofitFactory.getInstance().systemAPI()
                .getShare()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        if ("success".equals(bean.getStatus())){
                            CYLoginBean data = bean.getData();
                            getAttachedView().setSettingData(data);
                        }else {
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

}
