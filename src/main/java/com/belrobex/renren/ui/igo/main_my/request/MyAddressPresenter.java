/*
 * Loads and edits the user's address list for MyAddressContract.View. create loads the list
 * through getList. delete and setDefault each send one change and, only when the server answers
 * success with data exactly true, call getList again so setList receives the server's fresh list.
 * Any other answer toasts the server message, and each of the three requests hides the loading
 * indicator when it ends, whether by completion or by error.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyAddressPresenter extends BasePresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    /**
     * Used only to log the received list as JSON.
     */
    Gson gson = new Gson();


    public MyAddressPresenter(Context context, MyAddressContract.View attachedView, CommonBaseActivity cActivity) {
        super(context, attachedView, cActivity);
    }

    @Override
    public void create() {
        // Loads the list once at creation; delete and setDefault reload it after their own
        // successes.
        getList();
    }

    public void getList() {
        RetrofitFactory.getInstance().systemAPI().addressList()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<MyAddressListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<MyAddressListBean>> listSystemBaseBean) {
                        // On success the data is passed on unchecked, so a null list reaches
                        // setList as null.
                        if ("success".equals(listSystemBaseBean.getStatus())) {
                            Log.e("个人地址数据",gson.toJson(listSystemBaseBean.getData()));
                            getAttachedView().setList(listSystemBaseBean.getData());
                        } else {
                            getAttachedView().toast(listSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Hidden in both onError and onComplete because RxJava ends a stream with
                        // one or the other, never both.
                        getAttachedView().hideLoading();
                    }
                });
    }

    public void delete(String addressId) {
        RetrofitFactory.getInstance().systemAPI().addressDelete(addressId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> stringSystemBaseBean) {
                        // Boolean.TRUE.equals also accepts null data: success with null or false
                        // counts as a failure and toasts the message instead of reloading.
                        if ("success".equals(stringSystemBaseBean.getStatus()) && Boolean.TRUE.equals(stringSystemBaseBean.getData())) {
                            getList();
                        } else {
                            getAttachedView().toast(stringSystemBaseBean.getMessage());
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
     * Saves the address as the default one (status 1) and reloads the list.
     */
    public void setDefault(MyAddressListBean bean) {
        // Every argument except the fifth, fixed at 1, is taken from the bean as it is.
        RetrofitFactory.getInstance().systemAPI()
                .addressSave(bean.getAddress(), bean.getArea(), bean.getId(), bean.getMobile(), 1, bean.getUserName())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> result) {
                        // Same success rule as delete, status success and data exactly true;
                        // anything else toasts the message and skips the reload.
                        if ("success".equals(result.getStatus()) && Boolean.TRUE.equals(result.getData())) {
                            getList();
                        } else {
                            getAttachedView().toast(result.getMessage());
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
    public void destroy() {

    }
}
