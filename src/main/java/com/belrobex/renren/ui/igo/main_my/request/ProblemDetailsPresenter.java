/*
 * Submits a PostOrderBean as a JSON body and builds four paged list streams. junior_submit
 * subscribes itself and shows the loading indicator from subscription until the stream ends.
 * getContentList, getGiveContentList, clientuserPage and messagePage instead return Observables
 * for the caller to subscribe to. The four list methods share one mapping and differ in endpoint
 * and arguments: each maps the response to a non-null List of ExchangeRecordsBean, toasting the
 * server message on a non-success status or a generic failure text on an exception, and hides
 * loading when the network stream ends.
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

public class ProblemDetailsPresenter extends BasePresenter<ProblemDetailsContract.View> implements ProblemDetailsContract.Presenter {


    public ProblemDetailsPresenter(Context context, ProblemDetailsContract.View baseView,CommonBaseActivity activity) {
        super(context, baseView, activity);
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

    /**
     * Does nothing, not even a toast, when AccountUtils.getToken() is empty, so a logged-out user
     * gets no feedback. Otherwise RetrofitFactory serialises the bean into a JSON request body.
     */
    public void junior_submit(PostOrderBean bean){
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }

        RetrofitFactory.getInstance()
                .systemAPI()
                .junior_submit(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    // Loading is shown as soon as the request is subscribed and is hidden by
                    // exactly one of onError or onComplete.
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> systemBaseBean) {
                        // Here success is judged by a code equal to 1, not by the status string
                        // used elsewhere; any other code toasts the server message, and code 1
                        // shows nothing.
                        if(systemBaseBean.getCode() != 1){
                            getAttachedView().toast(systemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        getAttachedView().toast("提交失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Used only for logging in the list mappings.
     */
    Gson gson =new Gson();
    /**
     * Returns the exchangePage records for page and size as a stream for the caller to subscribe
     * to. Example: a success response whose data has records [a, b] emits [a, b]; a failure status
     * emits [] after a toast; a network error skips map, hides loading and reaches the subscriber
     * as onError.
     */
    public Observable<List> getContentList(int page, int size, int postion) {
        return  RetrofitFactory.getInstance().systemAPI().exchangePage(   page,  size)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> systemBaseBean) throws Exception {
                        Log.e("提现列表",gson.toJson(systemBaseBean));
                        List<ExchangeRecordsBean> list =new ArrayList<>();
                        // The try keeps exceptions from the getters or the toast out of the
                        // stream, turning them into a toast and an empty list.
                        try {
                            if ("success".equals(systemBaseBean.getStatus())) {
                                if (systemBaseBean.getData()!=null&&systemBaseBean.getData().getRecords()!=null) {
                                    list = systemBaseBean.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(systemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        // Guarantees subscribers a non-null list; an empty list stands for no
                        // records or a handled failure.
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        Log.e("提现列表",gson.toJson(list));
                        return list;
                    }
                });
    }
    /**
     * Same mapping as getContentList, against the givePage endpoint with page and size.
     */
    public Observable<List> getGiveContentList(int page, int size, int postion) {
        return  RetrofitFactory.getInstance().systemAPI().givePage(page,  size)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> systemBaseBean) throws Exception {
                        // These logs use the same tag as the other list methods, so log output
                        // alone does not show which endpoint answered.
                        Log.e("提现列表",gson.toJson(systemBaseBean));
                        List<ExchangeRecordsBean> list =new ArrayList<>();
                        try {
                            if ("success".equals(systemBaseBean.getStatus())) {
                                if (systemBaseBean.getData()!=null&&systemBaseBean.getData().getRecords()!=null) {
                                    list = systemBaseBean.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(systemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        Log.e("提现列表",gson.toJson(list));
                        return list;
                    }
                });
    }
    /**
     * Same mapping against clientuserPage; records are still read as ExchangeRecordsBean from an
     * ExchangeBean response.
     */
    public Observable<List> clientuserPage(int page, int size) {
        return  RetrofitFactory.getInstance().systemAPI().clientuserPage(page,  size)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> systemBaseBean) throws Exception {
                        Log.e("提现列表",gson.toJson(systemBaseBean));
                        List<ExchangeRecordsBean> list =new ArrayList<>();
                        try {
                            if ("success".equals(systemBaseBean.getStatus())) {
                                if (systemBaseBean.getData()!=null&&systemBaseBean.getData().getRecords()!=null) {
                                    list = systemBaseBean.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(systemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        Log.e("提现列表",gson.toJson(list));
                        return list;
                    }
                });
    }

    /**
     * Same mapping against messagePage, also typed as an ExchangeBean response with
     * ExchangeRecordsBean records.
     */
    public Observable<List> messagePage(int page, int size) {
        return  RetrofitFactory.getInstance().systemAPI().messagePage(page,  size)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> systemBaseBean) throws Exception {
                        Log.e("提现列表",gson.toJson(systemBaseBean));
                        List<ExchangeRecordsBean> list =new ArrayList<>();
                        try {
                            if ("success".equals(systemBaseBean.getStatus())) {
                                if (systemBaseBean.getData()!=null&&systemBaseBean.getData().getRecords()!=null) {
                                    list = systemBaseBean.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(systemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        Log.e("提现列表",gson.toJson(list));
                        return list;
                    }
                });
    }

}
