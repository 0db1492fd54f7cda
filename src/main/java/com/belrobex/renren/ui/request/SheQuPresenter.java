/*
 * Loads the game list for a SheQuContract view. create() starts a single request through
 * RetrofitFactory's system API. The anonymous Observer shows a loading message when it subscribes
 * and hides it again on completion or error. On a "success" status it hands non-null data to the
 * view's setDate; any other status toasts the server message.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.igo.main_zjf.bean.ZJFGameBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SheQuPresenter extends BasePresenter<SheQuContract.View> implements SheQuContract.Presenter {
    /**
     * Used only to serialise the response data for the log line in onNext.
     */
    Gson gson = new Gson();

    public SheQuPresenter(Context context, SheQuContract.View attachView) {
        super(context, attachView);
    }


    @Override
    public void create() {
        // Each call to create starts a fresh request, and nothing here skips a request already in
        // flight.
        gameList();
    }

    /**
     * 游戏列表
     */
    public void gameList() {
        RetrofitFactory.getInstance().systemAPI().gameList()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ZJFGameBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // hideLoading in onError and onComplete balances this, so the indicator
                        // clears whether the stream ends normally or fails.
                        getAttachedView().showLoading("正在拉取数据，请稍等");
                    }

                    @Override
                    public void onNext(SystemBaseBean<ZJFGameBean> baseBean) {
                        // This runs before the status check, so failed responses are logged too;
                        // Gson writes "null" when there is no data.
                        Log.e("游戏数据", gson.toJson(baseBean.getData()));
                        // The constant is written first in the comparison, so a null status takes
                        // the toast branch instead of throwing. A "success" response with null
                        // data leaves the view unchanged and shows no message.
                        if ("success".equals(baseBean.getStatus())) {
                            if (baseBean.getData() != null)
                                getAttachedView().setDate(baseBean.getData());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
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
