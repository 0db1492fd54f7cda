/*
 * Loads the user's profile and a settings record together whenever the presenter starts, and sends
 * withdrawal requests. start() launches loginSuccess() and getSetting() side by side. Both report
 * through showSharedLoading() and hideSharedLoading(), which keep one loading indicator up until
 * the last of them ends. withdraw() runs on its own with its own indicator calls, and opens
 * WithdrawalInfoActivity after a successful reply.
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
import com.belrobex.renren.zwyt.bean.PostWithdrawBean;
import com.belrobex.renren.zwyt.main_my.activity.WithdrawalInfoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TeamInviteFriendPresenter extends BasePresenter<TeamInviteFriendContract.View> implements TeamInviteFriendContract.Presenter {

    /**
     * Number of shared-loading requests still in flight; it changes only through the two helpers
     * below and the reset in start().
     */
    private int loadingCount;

    private void showSharedLoading() {
        // The post-increment tests the old value, so only the step from 0 to 1 shows the
        // indicator; a second request raises the count to 2 without showing it again.
        if (loadingCount++ == 0) getAttachedView().showLoading("");
    }

    private void hideSharedLoading() {
        // The guard keeps the count from going below zero on an extra call, and only the step from
        // 1 to 0 hides the indicator. Example: both requests subscribe (0 to 1 shows it, 1 to 2),
        // the first ends (2 to 1, still shown), and the second ends (1 to 0, hidden).
        if (loadingCount > 0 && --loadingCount == 0) getAttachedView().hideLoading();
    }

    public TeamInviteFriendPresenter(Context context, TeamInviteFriendContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {
        // Both requests start at once with no fixed completion order, and they share one loading
        // indicator that is hidden once both have finished. Requests cut off by the last stop
        // never finish, so the count starts again here.
        loadingCount = 0;
        loginSuccess();
        getSetting();
    }

    @Override
    public void destroy() {

    }

    public void loginSuccess(){
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            // With no token this returns before subscribing, and getSetting() does the same, so
            // the count stays 0 and no indicator appears.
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
                        showSharedLoading();
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        if (bean.getCode()==1){
                            CYLoginBean data = bean.getData();
                            // Returning early here still lets onComplete run, so the shared count
                            // is decremented even when no data arrives.
                            if (data == null) {
                                return;
                            }
                            // Profile fields are cached in AccountUtils before setData, so the
                            // view sees them if it reads AccountUtils in that call.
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
                        hideSharedLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideSharedLoading();
                    }
                });
    }

    public void getSetting(){
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .getSetting(
                        AccountUtils.getToken()
                )
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showSharedLoading();
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        if (bean.getCode()==1){
                            CYLoginBean data = bean.getData();
                            // Unlike loginSuccess(), null data is not filtered here, so
                            // setSettingData may receive null.
                            getAttachedView().setSettingData(data);
                        }else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSharedLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideSharedLoading();
                    }
                });
    }

    public void withdraw(String money,int type){
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        // money is sent as the given string without parsing, and type goes out as pay_type,
        // together with the stored token.
        PostWithdrawBean bean = new PostWithdrawBean();
        bean.setToken(AccountUtils.getToken());
        bean.setMoney(money);
        bean.setPay_type(type);
        RetrofitFactory.getInstance().systemAPI()
                .withdraw(
                        RetrofitFactory.getJSONRequestBodyFromObject(bean)
                )
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This request calls showLoading and hideLoading directly rather than
                        // through the shared count used by the start-up requests.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        if (bean.getCode()==1){
                            // On code 1 the server message is shown and WithdrawalInfoActivity is
                            // opened with the view's start intent; any other code only shows the
                            // message.
                            getAttachedView().toast(bean.getMessage());
                            getAttachedView().startActivity(getAttachedView().getStartIntent(), WithdrawalInfoActivity.class);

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
}
