/*
 * Runs the requests behind a task screen and reports their results to MainRenWuContract.View. Each
 * method sends one call on RetrofitFactory's system API and passes it through
 * RetrofitFactory.normalTrans with the view's lifecycle binder. It then picks a view callback, a
 * login redirect or a toast from the response's status string. getData starts getTaskMine, getMine
 * and getAdNum together, and their answers arrive in no fixed order. postSign calls getData again
 * after a successful sign-in and clears MainAiGouActivity.postSign when its stream completes.
 * getContentList is the one method that returns its Observable instead of subscribing, and it
 * turns each response into a list that is never null.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MainRenWuPresenter extends BasePresenter<MainRenWuContract.View> implements MainRenWuContract.Presenter {
    /**
     * Used only to turn whole responses into JSON for the error log.
     */
    Gson gson = new Gson();

    public MainRenWuPresenter(Context context, MainRenWuContract.View attachedView) {
        super(context, attachedView);
    }

    /**
     * No work on create: nothing is requested until getData or another request method is called.
     */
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
     * Starts three requests without waiting between them. getTaskMine and getMine both end in
     * setMineData, so the later answer decides what the view shows, while getAdNum feeds
     * setQYData.
     */
    public void getData() {
        getTaskMine();
        getMine();
        getAdNum();
    }

    /**
     * Does not subscribe: the caller subscribes and receives one list per response. pageNum,
     * pageSize, type, sortType and status are passed unchanged to home_page.
     */
    public Observable<List> getContentList(int pageNum, int pageSize, int type, int sortType, int status) {
        return RetrofitFactory.getInstance()
                .systemAPI().home_page(pageNum, pageSize, type, sortType, status)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    // Empty hook; doOnError only observes, so the error still reaches the caller's
                    // subscriber.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .map(new Function<SystemBaseBean<MainShopBean>, List>() {
                    // Turns every response into a list and never returns null. Success with
                    // records gives those records, and success with null data or null records
                    // gives an empty list. NotLoginException opens login and gives an empty list,
                    // and any other status toasts the server message and gives an empty list. For
                    // example, status "success" with data whose records is null returns the
                    // ArrayList created first.
                    @Override
                    public List apply(SystemBaseBean<MainShopBean> mainShopBeanSystemBaseBean) throws Exception {
                        // Starts empty so each branch that does not assign it still yields a
                        // usable list.
                        List<MainShopKillListBean> list = new ArrayList<>();
                        try {
                            if ("success".equals(mainShopBeanSystemBaseBean.getStatus())) {
                                if (mainShopBeanSystemBaseBean.getData() == null || mainShopBeanSystemBaseBean.getData().getRecords() == null) {
                                } else {
                                    list = mainShopBeanSystemBaseBean.getData().getRecords();
                                }
                            } else if ("NotLoginException".equals(mainShopBeanSystemBaseBean.getStatus())) {
                                // The stream still emits an empty list after the redirect, so the
                                // caller carries on with no records.
                                AccountUtils.toLogin(getActivity());
                            } else {
                                getAttachedView().toast(mainShopBeanSystemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            // Exceptions from the getters or view calls above are caught here with
                            // a generic toast, so the stream emits an empty list instead of an
                            // error.
                            getAttachedView().toast("获取失败");
                        }
                        if (list == null) {
                            return new ArrayList<MainShopKillListBean>();
                        } else {
                            return list;
                        }

                    }
                });
    }


    /**
     * Posts a sign-in. Only status success with data true reloads via getData and reports
     * qianDaoType(true); success with false and every other status are ignored without a toast.
     */
    public void postSign() {
        RetrofitFactory.getInstance().systemAPI().postSign()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> booleanSystemBaseBean) {
                        if (booleanSystemBaseBean.getStatus().equals("success")) {
                            if (booleanSystemBaseBean.getData()) {
                                //签到成功
                                //获取我的信息
                                getData();
                                // Called right after getData has only started its requests,
                                // without waiting for their answers.
                                getAttachedView().qianDaoType(booleanSystemBaseBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete never both run, so after a failure only the
                        // loading indicator is hidden and MainAiGouActivity.postSign keeps its
                        // value.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Cleared on each normal completion, whatever status the response carried.
                        MainAiGouActivity.postSign = false;
                    }
                });
    }

    /**
     * Toasts the server message both for success with null data and for any status it does not
     * recognise.
     */
    public void getTaskMine() {
        RetrofitFactory.getInstance().systemAPI().getTaskMine()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<MineBean> mineBeanSystemBaseBean) {
                        Log.e("MineBean", gson.toJson(mineBeanSystemBaseBean));
                        if (mineBeanSystemBaseBean.getStatus().equals("success")) {
                            if (mineBeanSystemBaseBean.getData() != null) {
                                getAttachedView().setMineData(mineBeanSystemBaseBean.getData());
                            } else {
                                getAttachedView().toast(mineBeanSystemBaseBean.getMessage());
                            }
                        } else if ("NotLoginException".equals(mineBeanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else if ("DmRuntimeException".equals(mineBeanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(mineBeanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in every request of this class, a failure only hides the loading
                        // indicator, with no toast and no retry.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same handling as getTaskMine but quieter: success with null data and unrecognised statuses
     * are dropped without a toast.
     */
    public void getMine() {
        RetrofitFactory.getInstance().systemAPI().getMine()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<MineBean> mineBeanSystemBaseBean) {
                        Log.e("MineBean", gson.toJson(mineBeanSystemBaseBean));
                        if (mineBeanSystemBaseBean.getStatus().equals("success")) {
                            if (mineBeanSystemBaseBean.getData() != null) {
                                getAttachedView().setMineData(mineBeanSystemBaseBean.getData());
                            }
                        } else if ("NotLoginException".equals(mineBeanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else if ("DmRuntimeException".equals(mineBeanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Same handling as getMine, except that non-null data goes to setQYData instead of
     * setMineData.
     */
    public void getAdNum() {
        RetrofitFactory.getInstance().systemAPI().getAdNum()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<MineBean> mineBeanSystemBaseBean) {
                        Log.e("MineBean", gson.toJson(mineBeanSystemBaseBean));
                        if (mineBeanSystemBaseBean.getStatus().equals("success")) {
                            if (mineBeanSystemBaseBean.getData() != null) {
                                getAttachedView().setQYData(mineBeanSystemBaseBean.getData());
                            }
                        } else if ("NotLoginException".equals(mineBeanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else if ("DmRuntimeException".equals(mineBeanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
