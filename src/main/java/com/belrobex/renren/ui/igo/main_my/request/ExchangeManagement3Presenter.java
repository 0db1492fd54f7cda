/*
 * Loads integral data for the view and supplies pages of integral records for a paged list.
 * getData calls getIntegral, which pushes the summary ExchangeBean to the view. getContentList
 * instead returns an Observable of a raw List for the caller to subscribe to. Each page with more
 * than one record gets an extra placeholder record, marked with setXinxiliu(true), inserted at
 * index 1.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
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

public class ExchangeManagement3Presenter extends BasePresenter<ExchangeManagementContract.View> implements ExchangeManagementContract.Presenter {
    /**
     * Shared Gson instance, used only to log the getIntegral response.
     */
    Gson gson = new Gson();

    public ExchangeManagement3Presenter(Context context, ExchangeManagementContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    public void getData() {
        getIntegral();
    }

    /**
     * 获取积分
     */
    public void getIntegral() {
        // A non-success status and a failed request both show a toast; on success, only a non-null
        // payload reaches setData.
        RetrofitFactory.getInstance()
                .systemAPI()
                .getIntegral()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ExchangeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<ExchangeBean> data) {
                        Log.e("数据显示http==getIntegral", gson.toJson(data));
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
                        getAttachedView().hideLoading();
                        getAttachedView().toast("获取失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Hides loading when the stream errors or completes, then maps each response to its record
     * list. It returns an empty list when the status is not "success" or the records are missing.
     */
    public Observable<List> getContentList(int page, int pageSize, String content) {
        return RetrofitFactory.getInstance()
                .systemAPI()
                .getIntegralPage(page, pageSize, content)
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
                }).map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> vo) throws Exception {
                        List<ExchangeRecordsBean> beanList = new ArrayList<>();
                        // Any exception raised while reading the response inside this block
                        // becomes a "获取失败" toast instead of an error on the stream.
                        try {
                            if ("success".equals(vo.getStatus())) {

                                if (vo.getData() != null && vo.getData().getRecords() != null) {

                                    beanList = vo.getData().getRecords();
                                    // For example, records [A, B, C] become [A, placeholder, B,
                                    // C], while a page with zero or one record is returned
                                    // unchanged. The placeholder goes into the list that
                                    // getRecords returned.
                                    if (beanList.size() > 1) {
                                        ExchangeRecordsBean bean = new ExchangeRecordsBean();
                                        bean.setXinxiliu(true);
                                        beanList.add(1, bean);
                                    }
                                }
                            } else if (!"NotLoginException".equals(vo.getStatus())) {
                                getAttachedView().toast(vo.getMessage());
                            }
                        } catch (Exception e) {
                            getAttachedView().toast("获取失败");
                        }
                        // An empty list is returned in place of null, so subscribers get a
                        // non-null list.
                        if (beanList == null) {
                            return new ArrayList<>();
                        }
                        return beanList;
                    }
                });

    }

    @Override
    public void destroy() {

    }
}
