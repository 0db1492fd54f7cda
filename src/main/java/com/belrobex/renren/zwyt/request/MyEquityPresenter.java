/*
 * Loads equity data once, when the presenter is created, and hands it to the view. create() starts
 * the single request in getEquity(). The reply is judged by a text status rather than the numeric
 * code the other presenters check. The view's loading indicator is hidden when the stream ends
 * either way, though this class never shows it.
 */
package com.belrobex.renren.zwyt.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyEquityPresenter extends BasePresenter<MyEquityContract.View> implements MyEquityContract.Presenter {

    public MyEquityPresenter(Context context, MyEquityContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void create() {
        getEquity();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    public void getEquity(){
        RetrofitFactory.getInstance().systemAPI()
                .getEquity()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<EquityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<EquityBean> bean) {
                        // Success needs the status text to equal exactly "success"; any other
                        // status, including a different letter case, goes to the toast branch.
                        if (bean.getStatus().equals("success")) {
                            if(bean.getData()!=null) {
                                getAttachedView().setQYData(bean.getData());
                            }else{
                                // A successful reply without data still shows the server message,
                                // so setQYData is only ever called with non-null data.
                                getAttachedView().toast(bean.getMessage());
                            }
                        } else {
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
