/*
 * Backs the points-goods detail screen through YLIntegraDetailsContract. It loads a points item by
 * the view's id, submits a points exchange, and loads points data for a goods id. getHomeDetails
 * feeds setData and getMyPoints feeds setGoodsDate. A confirmed pointsSubmit calls getHomeDetails
 * again, so the details refresh after an exchange. All three requests route responses by status:
 * "success" updates the view, "NotLoginException" opens login through the activity passed to the
 * constructor, and any other status toasts the server message.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IgoIntegralDetailsPresenter extends BasePresenter<YLIntegraDetailsContract.View> implements YLIntegraDetailsContract.Presenter {
    public IgoIntegralDetailsPresenter(Context context, YLIntegraDetailsContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * Calls the getPointsDetails endpoint with the id the view returns at call time.
     */
    public void getHomeDetails() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getPointsDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<YLIntegralBean>>() {
                    // No indicator is shown on subscribe, yet the hideLoading calls below still
                    // run when the request ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<YLIntegralBean> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            // Null data on success is ignored, so the screen keeps its previous
                            // content.
                            if (bean.getData() != null){
                                getAttachedView().setData(bean.getData());
                            }
                        }else if ("NotLoginException".equals(bean.getStatus())){ // 登录失效了
                            AccountUtils.toLogin(getActivity());
                        }else { // 失败
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    // A network or parse error only hides the indicator, and the user gets no
                    // message.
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
     * goodsId and num are sent exactly as given; this method does not check the quantity.
     */
    public void pointsSubmit(String goodsId, int num) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .pointsSubmit(goodsId, num)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            String message = bean.getMessage();
                            // Only true data counts as an exchange. Example: "success" with data
                            // true reloads the details through getHomeDetails and toasts the fixed
                            // success text. "success" with false or null data toasts the server's
                            // message and does not reload.
                            if (Boolean.TRUE.equals(bean.getData())){ // 只有success这还不够，持续的data为真才是真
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
     * Of the three requests, this is the one that shows a loading text on subscribe. The text
     * stays up until onError or onComplete hides it.
     */
    public void getMyPoints(String goodsId) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getMyPoints(goodsId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<YLIntegralBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<YLIntegralBean> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                                // There is no null check here, so setGoodsDate receives the data
                                // even when the server sends none.
                                getAttachedView().setGoodsDate(bean.getData());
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
