/*
 * Backs the invite-friends screen: a paged friends list as an Observable, a per-user invite count,
 * and a JSON submission of a PostOrderBean. junior_submit and getinviteNum return at once when
 * AccountUtils has no token, so nothing is sent without one. Every page mapped by getContentList
 * also triggers getinviteNum, so the count is refreshed with each page load. Requests are bound to
 * the view's lifecycle and hide loading on error or completion.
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

public class InviteFriendsListPresenter extends BasePresenter<InviteFriendsListContract.View> implements InviteFriendsListContract.Presenter {

    public InviteFriendsListPresenter(Context context, InviteFriendsListContract.View view, CommonBaseActivity activity) {
        super(context, view,activity);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    /**
     * Used only to log the friends-list reply and the mapped list.
     */
    Gson gson = new Gson();
    public void junior_submit(PostOrderBean bean){
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        // 将POST的参数变为json格式
        RetrofitFactory.getInstance().systemAPI().junior_submit(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading shown here is hidden by onError or onComplete.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> data) {
                        // The outcome is judged by the numeric code, not the status string: code 1
                        // shows nothing, and any other code toasts the server message.
                        if (data.getCode()!=1) {
                            getAttachedView().toast(data.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        getAttachedView().hideLoading();
                        // A network failure hides loading and tells the user the submission
                        // failed.
                        getAttachedView().toast("提交失败");
                    }

                    @Override
                    public void onComplete() {

                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * 查询个人邀请统计
     */
    public void getinviteNum() {
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        RetrofitFactory.getInstance().systemAPI().getinviteNum()
                .compose(RetrofitFactory.<SystemBaseBean<Integer>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every count request shows loading, including those started from page
                        // mapping in getContentList.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Integer> listSystemBaseBean) {
                        if("success".equals(listSystemBaseBean.getStatus())) {

                            // The Integer is passed as received and may be null.
                            getAttachedView().setInviteNum(listSystemBaseBean.getData());
                        }else {

                            getAttachedView().toast(listSystemBaseBean.getMessage());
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

    //分页获取好友列表
    public Observable<List> getContentList(int startPage, int pageSize, int status){


        // The page is requested from minePage with startPage and pageSize.
        return RetrofitFactory.getInstance().systemAPI().minePage(startPage,pageSize)
                .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(getAttachedView().getLifecycleBinder()))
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
                .map(new Function<SystemBaseBean<ExchangeBean> , List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> data) throws Exception {
                        // Starts a separate count request each time a page is mapped; with no
                        // token it returns immediately.
                        getinviteNum();
                        Log.e("提现列表",gson.toJson(data));
                        // Empty default returned unless the reply is a success with records.
                        List list = new ArrayList<ExchangeRecordsBean>();
                        try {
                            if ("success".equals(data.getStatus())) {

                                if (data.getData() != null && data.getData().getRecords() != null) {
                                    List<ExchangeRecordsBean> orderModelList = data.getData().getRecords();
                                    list = orderModelList;
                                }
                            } else {
                                getAttachedView().toast(data.getMessage());
                            }
                        } catch (Exception e) {
                            // Failures in reading the reply or calling the view become a toast and
                            // an empty list instead of a stream error.
                            getAttachedView().toast("获取失败");
                            list = new ArrayList();
                        }
                        // Guards the case where the records assignment left a null reference.
                        if (list == null) {
                            list = new ArrayList();
                        }
                        Log.e("提现列表",gson.toJson(list));
                        return list;
                    }

                });

    }


    @Override
    public void destroy() {

    }
}
