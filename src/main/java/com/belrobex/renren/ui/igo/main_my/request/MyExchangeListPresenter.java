/*
 * Presenter that pages four server lists for the attached view and posts one order request. The
 * four list methods share one pipeline shape: call a `systemAPI()` endpoint with page and limit,
 * pass it through `normalTrans` bound to the view's lifecycle, hide loading on error or
 * completion, then map the wrapper into a plain list. Each list method returns a cold `Observable`
 * that does nothing until the caller subscribes. `junior_submit` subscribes itself and drives the
 * loading indicator from subscribe to completion.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.PostOrderBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MyExchangeListPresenter extends BasePresenter<MyExchangeListContract.View> implements MyExchangeListContract.Presenter {

    /**
     * Shared by all four mapping functions, only to serialize the raw response and the final list
     * into the error log.
     */
    Gson gson = new Gson();

    public MyExchangeListPresenter(Context context, MyExchangeListContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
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
     * Does nothing when no token is stored, so no request is sent and no loading is shown.
     * Otherwise the bean is sent as a JSON body. Loading is shown on subscribe and hidden by
     * `onError` or `onComplete`.
     */
    public void junior_submit(PostOrderBean bean) {
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .junior_submit(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(((MyExchangeListContract.View) getAttachedView()).getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((MyExchangeListContract.View) getAttachedView()).showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> systemBaseBean) {
                        // Success here is judged by a numeric code, not by the "success" status
                        // string the list methods check. Code 1 passes silently; any other code
                        // toasts the server message and the response data is not used.
                        if (systemBaseBean.getCode() != 1) {
                            ((MyExchangeListContract.View) getAttachedView()).toast((systemBaseBean.getMessage()));
                        }
                    }

                    // A transport or stream failure hides loading and shows a fixed failure toast
                    // instead of a server message.
                    @Override
                    public void onError(Throwable e) {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                        ((MyExchangeListContract.View) getAttachedView()).toast("提交失败");
                    }

                    @Override
                    public void onComplete() {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                });
    }

    /**
     * Requests `exchangePage` with `page` and `limit`. `doOnError` and `doOnComplete` sit before
     * `map`, so they hide loading for errors raised by the request or by `normalTrans`. A failure
     * inside the mapping's try block is turned into a toast and a list, not into an error.
     */
    public Observable<List> getContentList(final int page, int limit, int orderType) {
        Observable<List> observable = RetrofitFactory.getInstance().systemAPI()
                .exchangePage(page, limit)
                .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(((MyExchangeListContract.View) getAttachedView()).getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> baseBean) throws Exception {
                        // Logs the whole response as JSON before any checks, so the raw payload is
                        // visible even when the status is not "success".
                        Log.e("提现列表", gson.toJson(baseBean));
                        // Starting from an empty list means every non-success or missing-data path
                        // still emits an empty list rather than nothing.
                        List<ExchangeRecordsBean> onehdList = new ArrayList<>();
                        try {
                            // The literal is on the left, so a null status falls to the else
                            // branch and toasts the server message instead of throwing.
                            if ("success".equals(baseBean.getStatus())) {
                                if (baseBean.getData() != null && baseBean.getData().getRecords() != null) {
                                    // The records list from the response is used and changed in
                                    // place, not rebuilt.
                                    onehdList = baseBean.getData().getRecords();
                                    // Adds an extra item flagged with `setXinxiliu(true)` at index
                                    // 1 only when there are two or more records. For example,
                                    // records [A, B, C] become [A, flagged, B, C]. Zero or one
                                    // record is emitted unchanged.
                                    if (onehdList.size() > 1) {
                                        ExchangeRecordsBean exchangeRecordsBean = new ExchangeRecordsBean();
                                        exchangeRecordsBean.setXinxiliu(true);
                                        onehdList.add(1, exchangeRecordsBean);
                                    }
                                }
                            } else {
                                ((MyExchangeListContract.View) getAttachedView()).toast(baseBean.getMessage());
                            }
                        } catch (Exception e) {
                            ((MyExchangeListContract.View) getAttachedView()).toast("获取失败");
                        }
                        // Keeps the emitted value non-null, because RxJava 2 `map` rejects a null
                        // result with an error.
                        if(onehdList==null){
                            onehdList = new ArrayList<>();
                        }

                        Log.e("提现列表", gson.toJson(onehdList));
                        return onehdList;
                    }
                });

        return observable;
    }

    /**
     * Same pipeline and mapping as `getContentList`, against `givePage`, but without inserting the
     * flagged item, so records are emitted exactly as received.
     */
    public Observable<List> getGiveContentList(final int page, int limit, int orderType) {
        Observable<List> observable = RetrofitFactory.getInstance().systemAPI()
                .givePage(page, limit)
                .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(((MyExchangeListContract.View) getAttachedView()).getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> baseBean) throws Exception {
                        Log.e("提现列表", gson.toJson(baseBean));
                        List<ExchangeRecordsBean> onehdList = new ArrayList<>();
                        try {
                            if ("success".equals(baseBean.getStatus())) {
                                if (baseBean.getData() != null && baseBean.getData().getRecords() != null) {
                                    onehdList = baseBean.getData().getRecords();
                                }
                            } else {
                                ((MyExchangeListContract.View) getAttachedView()).toast(baseBean.getMessage());
                            }
                        } catch (Exception e) {
                            ((MyExchangeListContract.View) getAttachedView()).toast("获取失败");
                        }
                        if(onehdList==null){
                            onehdList = new ArrayList<>();
                        }
                        Log.e("提现列表", gson.toJson(onehdList));
                        return onehdList;
                    }
                });

        return observable;
    }

    /**
     * 获取会员列表
     * @param page
     * @param limit
     * @return
     */
    public Observable<List> clientuserPage(final int page, int limit) {
        // Requests `clientuserPage` and maps it the same way as `getGiveContentList`. Records are
        // read as `ExchangeRecordsBean` through the `ExchangeBean` wrapper, and no flagged item is
        // inserted.
        Observable<List> observable = RetrofitFactory.getInstance().systemAPI()
                .clientuserPage(page, limit)
                .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(((MyExchangeListContract.View) getAttachedView()).getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> baseBean) throws Exception {
                        Log.e("提现列表", gson.toJson(baseBean));
                        List<ExchangeRecordsBean> onehdList = new ArrayList<>();
                        try {
                            if ("success".equals(baseBean.getStatus())) {
                                if (baseBean.getData() != null && baseBean.getData().getRecords() != null) {
                                    onehdList = baseBean.getData().getRecords();
                                }
                            } else {
                                ((MyExchangeListContract.View) getAttachedView()).toast(baseBean.getMessage());
                            }
                        } catch (Exception e) {
                            ((MyExchangeListContract.View) getAttachedView()).toast("获取失败");
                        }
                        if(onehdList==null){
                            onehdList = new ArrayList<>();
                        }
                        Log.e("提现列表", gson.toJson(onehdList));
                        return onehdList;
                    }
                });

        return observable;
    }


    /**
     * 获取消息列表
     * @param page
     * @param limit
     * @return
     */
    public Observable<List> messagePage(final int page, int limit) {
        // Requests `messagePage` with the same wrapper types and mapping as `clientuserPage`. A
        // non-"success" status toasts the server message and yields an empty list.
        Observable<List> observable = RetrofitFactory.getInstance().systemAPI()
                .messagePage(page, limit)
                .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(((MyExchangeListContract.View) getAttachedView()).getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ((MyExchangeListContract.View) getAttachedView()).hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> baseBean) throws Exception {
                        Log.e("提现列表", gson.toJson(baseBean));
                        List<ExchangeRecordsBean> onehdList = new ArrayList<>();
                        try {
                            if ("success".equals(baseBean.getStatus())) {
                                if (baseBean.getData() != null && baseBean.getData().getRecords() != null) {
                                    onehdList = baseBean.getData().getRecords();
                                }
                            } else {
                                ((MyExchangeListContract.View) getAttachedView()).toast(baseBean.getMessage());
                            }
                        } catch (Exception e) {
                            ((MyExchangeListContract.View) getAttachedView()).toast("获取失败");
                        }
                        if(onehdList==null){
                            onehdList = new ArrayList<>();
                        }
                        Log.e("提现列表", gson.toJson(onehdList));
                        return onehdList;
                    }
                });

        return observable;
    }
}
