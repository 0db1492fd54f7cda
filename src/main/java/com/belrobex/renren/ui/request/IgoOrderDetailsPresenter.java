/*
 * Backs a goods detail screen through IgoShopDetailsContract1. It loads details by the view's id,
 * enrolls in a lottery with an id and quantity, and adds or cancels a favorite. A confirmed
 * enrollment reloads the details so the view shows updated data. The favorite calls report their
 * outcome through setCollectType, with 1 after adding and 0 after cancelling. Every handler sends
 * "NotLoginException" to login through the activity passed in and toasts the server message for
 * other failures. Only lotteryEnroll shows a loading indicator when it starts.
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

public class IgoOrderDetailsPresenter extends BasePresenter<IgoShopDetailsContract1.View> implements IgoShopDetailsContract1.Presenter{
    public IgoOrderDetailsPresenter(Context context, IgoShopDetailsContract1.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * The id is read from the view at call time. A success status with null data leaves the view
     * unchanged.
     */
    public void getHomeDetails() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getHomeDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainShopKillListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<MainShopKillListBean> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            if (bean.getData() != null){
                                getAttachedView().setData(bean.getData());
                            }
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the indicator, and no message reaches the user.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * killId and num are sent exactly as given, without a local check.
     */
    public void lotteryEnroll(String killId, int num) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .lotteryEnroll(killId, num)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading text stays up until onError or onComplete hides it.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            String message = bean.getMessage();
                            // A success status alone does not reload the details; true data must
                            // also come back. Example: "success" with data true calls
                            // getHomeDetails and toasts the fixed success text. "success" with
                            // data false toasts the server's message and leaves the details as
                            // they are.
                            if (bean.getData()){ // 只有success这还不够，持续的data为真才是真
                                getHomeDetails();
                                message = "兑换成功";
                            }
                            getAttachedView().toast(message);
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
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

    /**
     * No indicator is shown here, but hideLoading still runs when the request ends.
     */
    public void collectAdd(String id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .collectAdd(id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        // Both conditions must hold. A "success" status with false data is not
                        // "NotLoginException", so it reaches the failure branch and toasts
                        // whatever message the server returned.
                        if ("success".equals(bean.getStatus()) && bean.getData()){ // 真正的成功
                            // 1 marks the item as collected in the view; collectCancel passes 0
                            // for the opposite state.
                            getAttachedView().setCollectType(1);
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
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

    /**
     * Mirrors collectAdd: the same success rule applies, and on a true result the view gets 0.
     */
    public void collectCancel(String id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .collectCancel(id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        if ("success".equals(bean.getStatus()) && bean.getData()){ // 真正的成功
                            getAttachedView().setCollectType(0);
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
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
    public void start() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {
    }
}
