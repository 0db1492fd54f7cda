/*
 * Loads the list of devices for the current login and passes it to the view with the server's
 * total. start() builds the request from AccountUtils.getLoginId(). loginDeviceList uses isPost so
 * that only one request is in flight at a time.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.DeviceManagerBean;
import com.belrobex.renren.ui.bean.PostUserBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeviceManagerPresenter extends BasePresenter<DeviceManagerContract.View> implements DeviceManagerContract.Presenter {

    /**
     * True when no list request is pending; loginDeviceList clears it, and each terminal callback
     * sets it back.
     */
    boolean isPost = true;
    public DeviceManagerPresenter(Context context, DeviceManagerContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void start() {
        PostUserBean user = new PostUserBean();
        // Appending "" turns the login id into a string, whatever its type.
        user.setLoginId(AccountUtils.getLoginId() + "");
        loginDeviceList(user);
    }

    @Override
    public void create() {

    }

    public void loginDeviceList(PostUserBean user) {
        // A second call made while a request is pending returns without sending anything.
        if (!isPost) {
            return;
        }
        isPost = false;
        RetrofitFactory.getInstance().systemAPI().loginDeviceList(RetrofitFactory.getJSONRequestBodyFromObject(user))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<DeviceManagerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<DeviceManagerBean>> data) {
                        isPost = true;
                        // Success here means code 1; the list and getTotal() go to the view as
                        // they are.
                        if (data.getCode() == 1) {
                            getAttachedView().setList(data.getData(), data.getTotal());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This class never shows a loading indicator, but failure and completion
                        // both hide any that the view is showing.
                        getAttachedView().hideLoading();
                        isPost = true;
                    }

                    @Override
                    public void onComplete() {
                        isPost = true;
                        getAttachedView().hideLoading();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
