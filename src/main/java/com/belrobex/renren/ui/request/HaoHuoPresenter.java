/*
 * Drives the goods screen with chained requests to the system API. create loads the hot list with
 * an empty type. When that list is non-empty, the id of its first entry is used to fetch
 * sub-categories, so the sub-category panel follows the first hot item. getData separately loads
 * the special activities. Each request shows the loading indicator on subscribe and hides it on
 * error or completion, and failures toast the server message. Unlike the detail presenters, no
 * branch here checks for an expired login.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.igo.main_haohuo.bean.HHTitleBean;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HaoHuoPresenter extends BasePresenter<HaoHuoContract.View> implements HaoHuoContract.Presenter{
    public HaoHuoPresenter(Context context, HaoHuoContract.View attachedView) {
        super(context, attachedView);
    }

    /**
     * Used only to serialize the special-activity data for the log line in getSpecialTop.
     */
    Gson gson = new Gson();

    /**
     * Loads special activities only; the hot list and sub-categories start from create, so a
     * screen that needs all of them relies on both calls.
     */
    public void getData() {
        // 获取专题活动
        getSpecialTop();
    }

    @Override
    public void create() {
        // The empty type string is sent as is; the server decides which list matches it.
        goodList("");
    }

    /**
     * 获取专题活动
     */
    public void getSpecialTop() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .getSpecialTop()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<HaoHuoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each of the three requests shows and hides the same indicator on its
                        // own, with an empty message.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<List<HaoHuoBean>> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            // Null data on success leaves the view unchanged, but an empty list is
                            // still passed to setDate.
                            if (bean.getData() != null){
                                Log.e("获取专题活动：", "====" + gson.toJson(bean.getData()));
                                getAttachedView().setDate(bean.getData());
                            }
                        }else { // 失败
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the indicator; the user sees no message.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * 热门商品  --- 积分 / 好物
     */
    public void goodList(String type) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .goodList(type)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<HHTitleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<List<HHTitleBean>> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            // Both null and empty lists are skipped, which also protects the
                            // get(0) below, and in that case no sub-category request is made.
                            // Example: hot items with ids a, b and c go to setList together, and
                            // then getChildCategory("a") runs.
                            if (bean.getData() != null && bean.getData().size() > 0){
                                getAttachedView().setList(bean.getData());
                                // 同时获取子分类 范围：父类分类下的所有子分类
                                getChildCategory(bean.getData().get(0).getId());
                            }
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
     * 获取子分类
     */
    public void getChildCategory(String parentId) {
        // The parent id comes from the caller, and the name is read from the view when the request
        // is built.
        RetrofitFactory.getInstance()
                .systemAPI()
                .getChildCategory(parentId, getAttachedView().getName())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<HHTitleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<List<HHTitleBean>> bean) {
                        if ("success".equals(bean.getStatus())){ // 成功获取
                            // Unlike the other handlers, there is no null check here, so
                            // setContentList receives the data exactly as the server sent it.
                            getAttachedView().setContentList(bean.getData());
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
    public void destroy() {

    }

}
