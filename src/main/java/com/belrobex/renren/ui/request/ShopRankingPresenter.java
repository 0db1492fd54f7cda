/*
 * Loads ranking data for a ShopRankingContract view. create() requests sort model 1 with sort type
 * "year" as the first load, and the view can call getHomeSort again with other values. On success
 * each response goes to setData. "NotLoginException" triggers the login redirect through the
 * constructor's activity, and any other status toasts the server message.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopRankingPresenter extends BasePresenter<ShopRankingContract.View> implements ShopRankingContract.Presenter {
    Gson gson = new Gson();

    public ShopRankingPresenter(Context context, ShopRankingContract.View attachView, CommonBaseActivity activity) {
        super(context, attachView, activity);
    }


    @Override
    public void create() {
        // These are the defaults for the first load; other views of the ranking need an explicit
        // getHomeSort call.
        getHomeSort(1, "year");
    }

    /**
     * 排行数据
     */
    public void getHomeSort(int sortModel, String sortType) {
        Log.d("http getHomeSort", "sortType==" + sortType + ",===sortModel===" + sortModel);
        // Both arguments go to the API unchanged and unchecked. Each call starts a separate
        // request, and nothing here cancels an earlier one.
        RetrofitFactory.getInstance().systemAPI().getHomeSort(sortModel, sortType)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // This call has no null check, so setData must accept null on a
                            // "success" response.
                            getAttachedView().setData(baseBean.getData());
                            // The captured sortType is logged with the data so that responses from
                            // different sorts can be told apart.
                            Log.d("http getHomeSort", sortType + "===" + gson.toJson(baseBean.getData()));
                        } else if ("NotLoginException".equals(baseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear loading; no message is shown.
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
