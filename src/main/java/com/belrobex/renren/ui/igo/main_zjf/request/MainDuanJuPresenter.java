/*
 * Fetches the logged-in user's detail and hands it to the attached view. create() starts the
 * single request. getUserInfo() skips the request when no token is stored. Otherwise it calls the
 * system API with the token and applies normalTrans bound to the view's lifecycle binder. Code 1
 * delivers the CYLoginBean through setData, and any other code or a failure shows a toast.
 */
package com.belrobex.renren.ui.igo.main_zjf.request;

import android.content.Context;
import android.text.TextUtils;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Drama tab: loads the user detail whose dealer money is the red-packet balance.
 */
public class MainDuanJuPresenter extends BasePresenter<MainDuanJuContract.View> implements MainDuanJuContract.Presenter {

    public MainDuanJuPresenter(Context context, MainDuanJuContract.View view) {
        super(context, view);
    }

    @Override
    public void create() {
        getUserInfo();
    }

    public void getUserInfo() {
        // Without a token there is no logged-in user to ask about, so nothing is sent and the view
        // gets neither data nor a toast.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        if (bean.getCode() == 1) {
                            getAttachedView().setData(bean.getData());
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A throwable's message can be null, so its toString is shown instead and
                        // the toast is never empty.
                        getAttachedView().toast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
