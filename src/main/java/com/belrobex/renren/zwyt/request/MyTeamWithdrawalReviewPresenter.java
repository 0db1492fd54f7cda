/*
 * Posts a PostOrderBean through junior_submit(), supplies list pages through getContentList(), and
 * can refresh the user's profile through loginSuccess(). Unlike the team-manage presenter, start()
 * does nothing, so the profile request runs only when some caller invokes loginSuccess() directly.
 * Each method either checks for a stored token or sends it from AccountUtils. The list mapping
 * turns every reply into a non-null list.
 */
package com.belrobex.renren.zwyt.request;

import android.content.Context;
import android.text.TextUtils;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.MyWithdrawalInfoBean;
import com.belrobex.renren.zwyt.bean.PostOrderBean;
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MyTeamWithdrawalReviewPresenter extends BasePresenter<MyTeamWithdrawalReviewContract.View> implements MyTeamWithdrawalReviewContract.Presenter {

    public MyTeamWithdrawalReviewPresenter(Context context, MyTeamWithdrawalReviewContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void create() {

    }

    /**
     * Left empty, so nothing is requested when the screen starts.
     */
    @Override
    public void start() {
    }

    @Override
    public void destroy() {

    }

    public void loginSuccess(){
        // Without a stored token the method returns before subscribing, so neither showLoading nor
        // setData runs.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .getUserInfo(
                        AccountUtils.getToken()
                )
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        // Only code 1 is success. Null data returns quietly; otherwise the profile
                        // fields are cached in AccountUtils before setData, so the view can read
                        // them back during that call.
                        if (bean.getCode()==1){
                            CYLoginBean data = bean.getData();
                            if (data == null) {
                                return;
                            }
                            if (data.getUserInfo()!=null) {
                                AccountUtils.saveNickname(data.getUserInfo().getNickName());
                                AccountUtils.saveAvatar(data.getUserInfo().getAvatarUrl());
                                AccountUtils.saveSex(data.getUserInfo().getGender());
                                AccountUtils.saveUserName(data.getUserInfo().getUsername());
                                AccountUtils.saveCode(data.getUserInfo().getInvite_code());
                            }
                            getAttachedView().setData(data);
                        }else {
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

    public void junior_submit(PostOrderBean bean){
        // The token is only checked here, not added to the request; the body is built from the
        // given bean alone.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .junior_submit(
                        RetrofitFactory.getJSONRequestBodyFromObject(bean)
                )
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        // A success reply is silent and its data is ignored. Only a code other
                        // than 1 shows the server message, so the view gets no callback confirming
                        // the submission.
                        if (bean.getCode()!=1){
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both endings clear the loading indicator shown in onSubscribe; a network
                        // error also shows a message.
                        getAttachedView().hideLoading();
                        getAttachedView().toast("提交失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Returns an unsubscribed Observable; no request is sent until the caller subscribes.
     */
    @Override
    public Observable<List> getContentList(int position, int page, int pageSize) {

        // position goes out as the level/status; pageSize is not sent.
        return RetrofitFactory.getInstance().systemAPI()
                .junior_lists(page,position, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This method never shows a loading indicator; it only clears the view's
                        // indicator, on error here and on completion below.
                        getAttachedView().hideLoading();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<MyWithdrawalInfoBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<MyWithdrawalInfoBean> bean) throws Exception {
                        // Begins empty, so a code other than 1, or an exception while reading the
                        // reply, still yields an empty page.
                        List<WithdrawalInfoListBean> list = new ArrayList<>();
                        try {
                            // Example: code 1 with a list whose data is null returns a new empty
                            // list at the end; code 2 shows the message and returns the initial
                            // empty list.
                            if (bean.getCode() == 1) {
                                if (bean.getData()!=null) {
                                    if (bean.getData().getList()!=null) {
                                        list = bean.getData().getList().getData();
                                    }
                                }
                            } else {
                                getAttachedView().toast(bean.getMessage());
                            }
                        }catch (Exception e){
                            // Reading failures become a fixed toast rather than a stream error, so
                            // the subscriber still gets a list and onError never sees them.
                            getAttachedView().toast("获取失败");
                        }
                        // Guards against getData() on the list returning null.
                        return list==null? new ArrayList():list;
                    }
                });
    }
}
