/*
 * Fetches one page of the user's machine detail list and hands it to the card-list view.
 * findUserMachineDetailList packs page, limit and onWork into one JSON body and sends it through
 * RetrofitFactory's systemAPI, bound to the view's lifecycle by normalTrans. The view's loading
 * indicator is shown while the request runs.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.bean.CardListBean;
import com.belrobex.renren.ui.bean.PostGameBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CardListPresenter extends BasePresenter<CardListContract.View> implements CardListContract.Presenter {


    private boolean isPost = true;

    public CardListPresenter(Context context, CardListContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * page, limit and onWork are copied into the body unchanged, with no range checks.
     */
    public void findUserMachineDetailList(int page, int limit,int onWork) {
        PostGameBean postBean = new PostGameBean();
        postBean.setPage(page);
        postBean.setLimit(limit);
        postBean.setOnWork(onWork);

        RetrofitFactory.getInstance().systemAPI().findUserMachineDetailList(RetrofitFactory.getJSONRequestBodyFromObject(postBean))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CardListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts on subscribe and is hidden by onError or onComplete,
                        // whichever ends the stream.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CardListBean> t) {
                        // A response code of 1 means success and the data goes to setData; any
                        // other code only shows the server message as a toast.
                        if (t.getCode() == 1) {
                            getAttachedView().setData(t.getData());
                        } else {
                            getAttachedView().toast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        // Some throwables carry no message, so the toast falls back to toString
                        // rather than showing null.
                        getAttachedView().toast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }

                });
    }


    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
