/*
 * Refreshes the signed-in user's profile each time the main screen starts. start calls
 * loginSuccess, which does nothing when no token is saved. Otherwise it fetches user info with the
 * token, caches nickname, avatar, gender, username and invite code in AccountUtils, and passes the
 * whole bean to the view. A server code of -1 sends the user to login, and any other failing code
 * is toasted.
 */
package com.belrobex.renren.zwyt.login.request;

import android.content.Context;
import android.text.TextUtils;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ZWYTMainPresenter extends BasePresenter<ZWYTMainContract.View> implements ZWYTMainContract.Presenter {

    public ZWYTMainPresenter(Context con, ZWYTMainContract.View view, CommonBaseActivity activity) {
        super(con, view, activity);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {
        loginSuccess();
    }


    @Override
    public void destroy() {

    }

    public void loginSuccess() {
        // With an empty or missing token no request is made, so no loading indicator appears and
        // setData is never called.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance()
                .systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        // Code 1 with null data returns without calling setData. When userInfo is
                        // absent the caching is skipped, but setData still receives the bean.
                        if (bean.getCode() == 1) {
                            CYLoginBean bean1 = bean.getData();
                            if (bean1 == null) {
                                return;
                            }
                            if (bean1.getUserInfo() != null) {
                                AccountUtils.saveNickname(bean1.getUserInfo().getNickName());
                                AccountUtils.saveAvatar(bean1.getUserInfo().getAvatarUrl());
                                AccountUtils.saveSex(bean1.getUserInfo().getGender());
                                AccountUtils.saveUserName(bean1.getUserInfo().getUsername());
                                AccountUtils.saveCode(bean1.getUserInfo().getInvite_code());
                            }
                            getAttachedView().setData(bean1);
                        } else if (bean.getCode() == -1) {
                            AccountUtils.toLogin(getActivity());
                        } else
                            getAttachedView().toast(bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only hides the indicator and shows no message.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }


}
