/*
 * Loads listing data from the system API and passes it to a view. create starts two independent
 * requests: the kill list goes to setData and the navigation list goes to setData1. getContentList
 * does not subscribe itself; it returns a mapped Observable of page records for the caller to
 * subscribe to. Every request is tied to the view's lifecycle through normalTrans. Most observers
 * use one rule: status "success" delivers data, "NotLoginException" opens login, and anything else
 * is toasted. takuCallback and getCheckAdNum send one-off requests, and takuCallback sends only
 * when a token is stored.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopSeckillBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopSeckillPresenter extends BasePresenter<ShopSeckillContract.View> implements ShopSeckillContract.Presenter{

    /**
     * Used only to turn responses into JSON for the debug log lines in killList and
     * getContentList.
     */
    private Gson gson;

    public ShopSeckillPresenter(Context context, ShopSeckillContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
        gson=new Gson();
    }

    @Override
    public void create() {
        // The two requests run at the same time and may finish in either order. Each one calls
        // hideLoading when it ends, so whichever finishes first hides the loading state.
        killList();
        navigationList();
    }

    public void killList() {
        // The subscription is bound to the view's lifecycle binder, so the view must be attached
        // when this is called.
        RetrofitFactory.getInstance().systemAPI()
                .killList()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<MainShopKillListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<MainShopKillListBean>> bean) {
                        // The whole response is logged under the "http" tag before the status is
                        // checked, so failed responses are logged as well.
                        Log.e("http","killList 数据：=="+gson.toJson(bean));
                        // Putting the constant first keeps a null status from throwing. A null
                        // status matches neither branch and falls through to the toast.
                        if ("success".equals(bean.getStatus())) {
                            getAttachedView().setData(bean.getData());
                        } else if ("NotLoginException".equals(bean.getStatus())) {
                            // The login screen is opened from the presenter's activity, and the
                            // view gets neither data nor a toast.
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows no message to the user; it only ends the loading state.
                        getAttachedView().hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }


    public void navigationList() {
        RetrofitFactory.getInstance().systemAPI()
                .navigationList()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<ShopSeckillBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<ShopSeckillBean>> bean) {
                        // Uses the same status rule as killList but has no debug log, and it
                        // delivers through setData1.
                        if ("success".equals(bean.getStatus())) {
                                getAttachedView().setData1(bean.getData());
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

    /**
     * 秒杀分页数据
     *
     * @param pageNo
     * @param pageSize
     * @param sortType
     */
    public Observable<List> getContentList(int pageNo, int pageSize,String sortType) {
        // Nothing is sent until the caller subscribes. hideLoading runs on error or completion,
        // and map turns each response into a plain list of records.
        return RetrofitFactory.getInstance().systemAPI()
                .kill_page(pageNo, pageSize,sortType)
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
                .map(new Function<SystemBaseBean<MainShopBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<MainShopBean> bean) throws Exception {
                        List<MainShopKillListBean> list= new ArrayList<>();
                        // The response is logged before the status check, as in killList.
                        Log.e("http","kill_page 数据：=="+gson.toJson(bean));
                        try {
                            if ("success".equals(bean.getStatus())) {
                                if(bean.getData()!=null&&bean.getData().getRecords()!=null){
                                    // The records list itself is kept, so the insert below changes
                                    // that same list object.
                                    list=bean.getData().getRecords();
                                    // On the first page (pageNo 0 or 1) with at least one record,
                                    // a bean with ggShow set is inserted at index 1. For example,
                                    // [A, B] becomes [A, bean, B], and [A] becomes [A, bean].
                                    // Later pages are returned unchanged.
                                    if(list.size()>0&&pageNo<2){
                                        MainShopKillListBean bean1=new MainShopKillListBean();
                                        bean1.setGgShow(true);
                                        list.add(1,bean1);
                                    }
                                }
                            }else {
                                // On a non-success status the server message is toasted and an
                                // empty list is returned, so the caller still gets a list.
                                getAttachedView().toast(bean.getMessage());
                            }
                        }catch (Exception e){
                            // Any exception thrown in this block is reported with a fixed toast.
                            // The method still returns whatever list it held at that point.
                            getAttachedView().toast("获取失败");
                        }
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        return list;
                    }
                });
    }


    public void takuCallback(String goodsNo, double orderAmount, int orderSource, String consignee, String phone, String address, String orderRemark, String provinceName, String cityName) {
        // With no stored token the request is skipped silently, with no login prompt and no toast.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            /**
             * 当前未登录
             */
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .takuCallback(goodsNo, orderAmount, orderSource, consignee, phone, address, orderRemark, provinceName, cityName,"",1)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Long> bean) {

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
     * Opens a reward-ad session, as MainIGOPresenter does; a session with a combinedId goes to
     * setLotteryMsg, any other status is shown.
     */
    public void getCheckAdNum(int activityId) {
        // App.applicationIdString is sent together with the activity id on every call.
        RetrofitFactory.getInstance().systemAPI()
                .getCheckAdNum(App.applicationIdString, activityId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<LotteryMsgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<LotteryMsgBean> data) {
                        if ("success".equals(data.getStatus())) {
                            // A success with null data or an empty combinedId does nothing more,
                            // and loading is not hidden.
                            if (data.getData() != null && !TextUtils.isEmpty(data.getData().getCombinedId())) {
                                getAttachedView().setLotteryMsg(data.getData());
                            }
                        } else {
                            // This is the only normal-response branch in this method that hides
                            // loading.
                            getAttachedView().toast(data.getMessage());
                            getAttachedView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    // Completion does not hide loading. Only a non-success status or an error
                    // does.
                    @Override
                    public void onComplete() {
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
