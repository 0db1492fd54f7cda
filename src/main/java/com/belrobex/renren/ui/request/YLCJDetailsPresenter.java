/*
 * Drives a YLCJContract1.View for one item. It loads the item's details by the view's id, enrolls
 * in a lottery, and adds or cancels a collect. All four requests use the same rule: status
 * "success" acts on the data, "NotLoginException" opens login, and any other status is toasted.
 * Each request hides loading on error or completion. A successful enroll whose data is TRUE
 * reloads the details through getHomeDetails, so setData is called again with fresh data.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Its view type is YLCJContract1.View, which provides the setCollectType used by the collect
 * calls.
 */
public class YLCJDetailsPresenter extends BasePresenter<YLCJContract1.View> implements YLCJContract1.Presenter {

    public YLCJDetailsPresenter(Context context, YLCJContract1.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    public void getHomeDetails() {
        // The id is read from the view when the call is made, so a reload after enrolling uses the
        // view's current id.
        RetrofitFactory.getInstance().systemAPI()
                .getHomeDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopKillListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopKillListBean> bean) {
                        if ("success".equals(bean.getStatus())) {
                            // A success with null data leaves the view unchanged.
                            if (bean.getData() != null) {
                                getAttachedView().setData(bean.getData());
                            }
                        } else if ("NotLoginException".equals(bean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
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
                        getAttachedView().hideLoading();
                    }
                });
    }

    public void lotteryEnroll(String goodsId, int lotteryIntegral) {
        RetrofitFactory.getInstance().systemAPI()
                .lotteryEnroll(goodsId, lotteryIntegral)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Among these requests, only lotteryEnroll shows loading itself, as soon
                        // as the subscription starts.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        if ("success".equals(bean.getStatus())) {
                            // The server message is the default toast text. It is replaced with a
                            // fixed text only when data is TRUE.
                            String msgStr = bean.getMessage();
                            // A null data field counts as false here.
                            if (Boolean.TRUE.equals(bean.getData())) {
                                msgStr = "兑换成功";
                                // The reload starts a second request, and its completion also
                                // calls hideLoading.
                                getHomeDetails();
                            }
                            getAttachedView().toast(msgStr);
                        } else if ("NotLoginException".equals(bean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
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
                        getAttachedView().hideLoading();
                    }
                });
    }

    public void collectAdd(String collectId) {
        RetrofitFactory.getInstance().systemAPI()
                .collectAdd(collectId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        // Both a success status and TRUE data are needed. A success with false or
                        // null data falls to the else branch and toasts the server message.
                        if ("success".equals(bean.getStatus()) && Boolean.TRUE.equals(bean.getData())) {
                            getAttachedView().setCollectType(1);
                        } else if ("NotLoginException".equals(bean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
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
                        getAttachedView().hideLoading();
                    }
                });
    }

    public void collectCancel(String collectId) {
        RetrofitFactory.getInstance().systemAPI()
                .collectCancel(collectId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        // Works like collectAdd, except that a confirmed cancel sets the collect
                        // state to 0.
                        if ("success".equals(bean.getStatus()) && Boolean.TRUE.equals(bean.getData())) {
                            getAttachedView().setCollectType(0);
                        } else if ("NotLoginException".equals(bean.getStatus())) {
                            AccountUtils.toLogin(getActivity());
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
