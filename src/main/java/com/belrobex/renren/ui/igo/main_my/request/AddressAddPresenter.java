/*
 * Saves a delivery address from a MyAddressListBean through the addressSave endpoint and closes
 * the screen once the server confirms. Two entry points share the same request and response
 * handling. They differ only in the third argument: createUserAddress passes an empty string
 * there, and addressSave passes the bean's id. Each shows a loading message on subscribe and hides
 * it when the request ends.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddressAddPresenter extends BasePresenter<MyAddressAddContract.View> implements MyAddressAddContract.Presenter {

    public AddressAddPresenter(Context context, MyAddressAddContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    /**
     * Passes the address, area, mobile, status and user name from the bean, with an empty string
     * where addressSave sends the id.
     */
    public void createUserAddress(MyAddressListBean data) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressSave(data.getAddress(), data.getArea(), "", data.getMobile(), data.getStatus(), data.getUserName())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading message appears as soon as the request is subscribed and is
                        // hidden in whichever of onError or onComplete ends the stream.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {
                        if ("success".equals(data.getStatus())) {
                            // Boolean.TRUE.equals treats a null payload as not confirmed, so a
                            // "success" status with null or false data keeps the screen open and
                            // shows no message.
                            if (Boolean.TRUE.equals(data.getData())) {
                                getAttachedView().finish();
                            }

                        } else if ("NotLoginException".equals(data.getStatus())) {

                            // A "NotLoginException" status routes to login instead of showing the
                            // server message.
                            AccountUtils.toLogin(getActivity());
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

    /**
     * Follows the same flow as createUserAddress but sends the bean's id, so the two requests
     * differ in that argument alone.
     */
    public void addressSave(MyAddressListBean data) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressSave(data.getAddress(), data.getArea(), data.getId(), data.getMobile(), data.getStatus(), data.getUserName())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {
                        if ("success".equals(data.getStatus())) {
                            if (Boolean.TRUE.equals(data.getData())) {
                                getAttachedView().finish();
                            }

                        } else if ("NotLoginException".equals(data.getStatus())) {

                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading message; no error text is shown.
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
