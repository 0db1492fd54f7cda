/*
 * Loads exchange data for the attached view in two ways. getIntegral subscribes by itself and
 * pushes the result to the view's setData. getContentList builds a paging Observable that the
 * caller must subscribe to, mapping each response into a list of records. Both send a
 * "NotLoginException" status to AccountUtils.toLogin and show any other non-success status as a
 * toast of the server message. Both hide the view's loading indicator on error or completion
 * without ever showing it, so showing it is left to the caller.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class YuLePresenter extends BasePresenter<YuLeContract.View> implements YuLeContract.Presenter{
    Gson gson = new Gson();
    public YuLePresenter(Context context, YuLeContract.View view) {
        super(context, view);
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
     * This is the view's entry point, and it triggers only the integral request.
     */
    public void getData() {
        getIntegral();
    }

    public void getIntegral() {
        RetrofitFactory.getInstance().systemAPI()
                .getIntegral()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ExchangeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<ExchangeBean> bean) {
                        Log.e("数据显示http==getIntegral",gson.toJson(bean));
                        if (bean.getStatus().equals("success")) {
                            // A success with null data is skipped without a message, so the view
                            // keeps whatever it showed before.
                            if (bean.getData() != null) {
                                getAttachedView().setData(bean.getData());
                            }

                        } else {
                            // This status string marks a missing login and sends the user to the
                            // login flow instead of showing a toast.
                            if ("NotLoginException".equals(bean.getStatus())){
                                AccountUtils.toLogin(getActivity());
                            }else {
                                getAttachedView().toast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        // Shows a fixed failure text instead of the throwable's message.
                        getAttachedView().toast("获取失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });

    }

    /**
     * Nothing in this method subscribes, so the page request runs only once the caller subscribes;
     * page and pageSize go to getPointsPage unchanged.
     */
    public Observable<List> getContentList(int page, int pageSize) {
        Observable<List> listObservable =
                RetrofitFactory.getInstance().systemAPI()
                        .getPointsPage(page, pageSize)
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
                            public List apply(SystemBaseBean<ExchangeBean> bean) throws Exception {
                                List<ExchangeRecordsBean> list = new ArrayList<>();
                                try {
                                    if ("success".equals(bean.getStatus())) {
                                        if (bean.getData()!=null){
                                            if (bean.getData().getRecords()!=null){
                                                // The list returned by getRecords is kept and then
                                                // changed in place by the insertion below; no new
                                                // list is built here.
                                                list = bean.getData().getRecords();
                                                // With three records, the result has four items: the
                                                // placeholder flagged by setXinxiliu(true) at index
                                                // 1, and the former second and third records at
                                                // indices 2 and 3. A single record gets no
                                                // placeholder.
                                                if (list.size() > 1) {// 在第二位插入信息流占位项
                                                    ExchangeRecordsBean bean1 = new ExchangeRecordsBean();
                                                    bean1.setXinxiliu(true);
                                                    list.add(1, bean1);
                                                }
                                            }
                                        }

                                    }else {
                                        if ("NotLoginException".equals(bean.getStatus())){
                                            AccountUtils.toLogin(getActivity());
                                        }else {
                                            getAttachedView().toast(bean.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    getAttachedView().toast("获取失败");
                                }
                                if (list == null) {
                                    list = new ArrayList<>();
                                    ExchangeRecordsBean bean1 = new ExchangeRecordsBean();
                                    bean1.setXinxiliu(true);
                                    list.add(bean1);
                                }
                                return list;
                            }
                        });
        return listObservable;
    }
}
