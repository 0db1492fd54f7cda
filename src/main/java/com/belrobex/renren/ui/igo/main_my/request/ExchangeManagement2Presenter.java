/*
 * Loads give data into the view and sends an amount to an account through giveToUser. getData is
 * the loading entry point and simply calls getExchange. A confirmed give shows a notice, opens
 * GiveListActivity and closes the current screen. Unlike the presenters that take a
 * CommonBaseActivity, this one is built from a context and a view only.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.igo.main_my.activity.GiveListActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExchangeManagement2Presenter extends BasePresenter<ExchangeManagementContract.View> implements ExchangeManagementContract.Presenter {
    /**
     * Shared Gson instance, used only to log the getGive response.
     */
    Gson gson = new Gson();

    public ExchangeManagement2Presenter(Context context, ExchangeManagementContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    public void getData() {
        getExchange();
    }

    /**
     * Sends the account and amount unchanged; no loading message is shown, though both terminal
     * callbacks hide one.
     */
    public void giveToUser(String account, double amount) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .giveToUser(account, amount)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {
                        // Any status other than "success", including "NotLoginException", shows
                        // the server message.
                        if (data.getStatus().equals("success")) {
                            // The payload is read as a boolean. Only true opens GiveListActivity
                            // from the presenter's activity and then finishes the current screen,
                            // while false leaves the screen open without a message.
                            if (data.getData()) {
                                getAttachedView().toast("转增已受理");
                                getActivity().startActivity(new Intent(getContext(), GiveListActivity.class));
                                getAttachedView().finish();
                            }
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
     * Calls the getGive endpoint and logs the full response as JSON. A non-null payload on success
     * goes to setData, and a null payload leaves the view as it was.
     */
    public void getExchange() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getGive()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ExchangeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<ExchangeBean> data) {
                        Log.e("数据显示http===getGive", gson.toJson(data));
                        if (data.getStatus().equals("success")) {
                            if (data.getData() != null) {
                                getAttachedView().setData(data.getData());
                            }


                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading indicator, with no message.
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
