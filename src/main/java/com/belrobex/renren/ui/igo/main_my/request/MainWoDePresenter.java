/*
 * Runs the requests behind MainWoDeContract.View. Each method sends one call on RetrofitFactory's
 * system API through RetrofitFactory.normalTrans with the view's lifecycle binder. It then chooses
 * a view callback, a login redirect or a toast from the response's status string, or, for
 * updateUserProfile, from its numeric code. Writes are followed by reads: postSign reruns getData
 * after a successful sign-in and updateUserProfile reruns getMine, so the view is refreshed
 * through setMineData, which getAdNum also feeds. doLogout sends the user to login on success, and
 * getContentList alone returns its Observable for the caller to subscribe to.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.zwyt.bean.PostUserInfoBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MainWoDePresenter extends BasePresenter<MainWoDeContract.View> implements MainWoDeContract.Presenter {
    /**
     * Used only to serialise responses into the error log.
     */
    Gson gson = new Gson();

    public MainWoDePresenter(Context context, MainWoDeContract.View attachedView) {
        super(context, attachedView);
    }

    /**
     * Nothing is requested on create; loading waits for an explicit call such as getData.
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
     * Reloads the tab's counters, sign-in days and tasks: getTaskMine and getMine both call
     * setMineData, so whichever answer arrives last is what the view shows.
     */
    public void getData() {
        getTaskMine();
        getMine();
    }

    /**
     * Same mapping as MainRenWuPresenter.getContentList, except that NotLoginException is not
     * singled out: every non-success status, that one included, only toasts the server message and
     * yields an empty list. This method does not subscribe; the caller does.
     */
    public Observable<List> getContentList(int pageNum, int pageSize, int type, int sortType, int status) {
        return RetrofitFactory.getInstance()
                .systemAPI().home_page(pageNum, pageSize, type, sortType, status)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    // Empty hook; the error still reaches the caller's subscriber.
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
                    // For example, status "success" with five records emits those five, and status
                    // "success" with null data emits the empty list created below. A thrown
                    // exception toasts a generic message and also emits an empty list.
                    @Override
                    public List apply(SystemBaseBean<MainShopBean> mainShopBeanSystemBaseBean) throws Exception {
                        // Starts empty so each branch that skips assignment still yields a list,
                        // never null.
                        List<MainShopKillListBean> list = new ArrayList<>();
                        try {
                            if ("success".equals(mainShopBeanSystemBaseBean.getStatus())) {
                                if (mainShopBeanSystemBaseBean.getData() == null || mainShopBeanSystemBaseBean.getData().getRecords() == null) {
                                } else {
                                    list = mainShopBeanSystemBaseBean.getData().getRecords();
                                }
                            } else {
                                getAttachedView().toast(mainShopBeanSystemBaseBean.getMessage());
                            }
                        } catch (Exception e) {
                            // Exceptions from the getters or the toast above are swallowed here,
                            // so the subscriber receives an empty page rather than an error.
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
     * Unlike MainRenWuPresenter.postSign, a non-success status toasts the server message, and
     * MainAiGouActivity.postSign is not touched.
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
                            // Success with data false does nothing: no reload, no qianDaoType call
                            // and no toast.
                            if (booleanSystemBaseBean.getData()) {
                                getData();
                                // Called as soon as getData has launched its requests, without
                                // waiting for their answers.
                                getAttachedView().qianDaoType(booleanSystemBaseBean.getData());
                            }
                        } else {
                            getAttachedView().toast(booleanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in every request of this class, a failure only hides the loading
                        // indicator; nothing is toasted or retried.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Toasts the server message both when success carries null data and for any unrecognised
     * status.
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
                        // Logs the whole response as JSON before any status check, so failed
                        // answers are logged too.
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
                            // DmRuntimeException is treated exactly like NotLoginException and
                            // also sends the user to login.
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(mineBeanSystemBaseBean.getMessage());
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
     * Quieter than getTaskMine: success with null data and unknown statuses are dropped without a
     * toast. It is also the reload that updateUserProfile runs after a successful save.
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
     * The user reaches the login screen either when the server confirms the logout or when it
     * reports NotLoginException.
     */
    public void doLogout() {
        RetrofitFactory.getInstance().systemAPI().doLogout()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> booleanSystemBaseBean) {
                        // Both conditions must hold: status success with data false falls through
                        // past the NotLoginException check into the toast branch.
                        if ("success".equals(booleanSystemBaseBean.getStatus()) && booleanSystemBaseBean.getData()) {
                            AccountUtils.toLogin(getActivity());
                        } else if ("NotLoginException".equals(booleanSystemBaseBean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(booleanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed logout request leaves the user where they are; only the loading
                        // indicator is hidden.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Sends the nickname edited on the tab (updateUserProfile answers code 1 on success) and
     * reloads the profile, so the new name is shown.
     */
    public void updateUserProfile(PostUserInfoBean bean) {
        RetrofitFactory.getInstance().systemAPI().updateUserProfile(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        // Checks getCode instead of the status string used by every other request
                        // here; any code other than 1 toasts the server message and skips the
                        // reload.
                        if (bean.getCode() == 1) {
                            getMine();
                        } else {
                            getAttachedView().toast(bean.getMessage());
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
     * Not part of getData, so it runs only when called directly. Unlike
     * MainRenWuPresenter.getAdNum, non-null data goes to setMineData, the same callback that
     * getTaskMine and getMine use.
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
}
