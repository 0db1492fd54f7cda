/*
 * Presenter for a withdrawal screen. On start it loads the user profile and the settings in
 * parallel, and it supplies a paged withdrawal list to whatever subscribes to getContentList. The
 * two start requests share a counted loading indicator, so it shows once and hides only after both
 * have ended; both requests are skipped when no token is stored. Profile fields are saved through
 * AccountUtils before the view gets them, and every request is bound to the view's lifecycle
 * binder.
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
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalInfoPresenter extends BasePresenter<WithdrawalInfoContract.View> implements WithdrawalInfoContract.Presenter {

    /**
     * Number of start requests still running. The loading indicator is visible only while this is
     * above zero.
     */
    private int loadingCount;

    private void showSharedLoading() {
        // Shows loading only on the step from 0 to 1. For example, two subscriptions take the
        // count 0→1 (shown) and then 1→2 (no second call).
        if (loadingCount++ == 0) getAttachedView().showLoading("");
    }

    private void hideSharedLoading() {
        // Hides only on the step to zero and never lets the count go negative. For example, 2→1
        // keeps loading visible, 1→0 hides it, and a late end arriving at 0 is ignored.
        if (loadingCount > 0 && --loadingCount == 0) getAttachedView().hideLoading();
    }

    public WithdrawalInfoPresenter(Context mContext, WithdrawalInfoContract.View rootView, CommonBaseActivity mActivity) {

        super(mContext, rootView, mActivity);

    }

    @Override
    public void start() {
        // Both requests run at once and share one loading indicator that is hidden once both have
        // finished. Requests cut off by the last stop never finish, so the count starts again here.
        loadingCount = 0;
        loginSuccess();
        getSetting();

    }

    @Override
    public void destroy() {
    }

    @Override
    public void create() {
    }

    public void loginSuccess() {
        // With no token nothing is subscribed, so the shared count is untouched and no loading
        // appears.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .getUserInfo(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showSharedLoading();
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> loginBeanSystemBaseBean) {
                        // On code 1 the user info fields are stored locally first, and then the
                        // view gets the bean. A null data bean returns before the view is called,
                        // though the count is still lowered when the stream completes.
                        if (loginBeanSystemBaseBean.getCode() == 1) {
                            CYLoginBean cyLoginbean = loginBeanSystemBaseBean.getData();
                            if (cyLoginbean == null) {
                                return;
                            }
                            if (cyLoginbean.getUserInfo() != null) {
                                AccountUtils.saveNickname(cyLoginbean.getUserInfo().getNickName());
                                AccountUtils.saveAvatar(cyLoginbean.getUserInfo().getAvatarUrl());
                                AccountUtils.saveSex(cyLoginbean.getUserInfo().getGender());
                                AccountUtils.saveUserName(cyLoginbean.getUserInfo().getUsername());
                                AccountUtils.saveCode(cyLoginbean.getUserInfo().getInvite_code());
                            }
                            getAttachedView().setData(cyLoginbean);
                        } else {
                            getAttachedView().toast(loginBeanSystemBaseBean.getMessage());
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

    public void getSetting() {
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            return;
        }
        RetrofitFactory.getInstance().systemAPI()
                .getSetting(AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showSharedLoading();
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> loginBeanSystemBaseBean) {
                        // Unlike loginSuccess, a null data bean is passed to setSettingData as it
                        // is.
                        if (loginBeanSystemBaseBean.getCode() == 1) {
                            CYLoginBean cyLoginbean = loginBeanSystemBaseBean.getData();
                            getAttachedView().setSettingData(cyLoginbean);
                        } else {
                            getAttachedView().toast(loginBeanSystemBaseBean.getMessage());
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

    /**
     * Requests one page of withdrawals for the given page index and type, using the stored token,
     * and maps each response to a plain list. The list is empty in four cases: the code is not 1
     * (the server message is toasted), data or its list is null, the nested data is null, or
     * reading the response throws (a generic failure toast is shown).
     */
    @Override
    public Observable<List> getContentList(int pageIndex, int pageSize, int type) {
        return RetrofitFactory.getInstance().systemAPI()
                .withdrawList(pageIndex, type, AccountUtils.getToken())
                .compose(RetrofitFactory.<SystemBaseBean<MyWithdrawalInfoBean>>normalTrans(getAttachedView().getLifecycleBinder()))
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
                .map(new Function<SystemBaseBean<MyWithdrawalInfoBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<MyWithdrawalInfoBean> myWithdrawOrderBeanSystemBaseBean) throws Exception {
                        List<WithdrawalInfoListBean> list = new ArrayList<>();
                        try {
                            if (myWithdrawOrderBeanSystemBaseBean.getCode() == 1) {
                                if (myWithdrawOrderBeanSystemBaseBean.getData() != null && myWithdrawOrderBeanSystemBaseBean.getData().getList() != null) {
                                    list = myWithdrawOrderBeanSystemBaseBean.getData().getList().getData();

                                }
                            } else {
                                getAttachedView().toast(myWithdrawOrderBeanSystemBaseBean.getMessage());
                            }
                        }catch (Exception e){
                            getAttachedView().toast("获取失败");
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                });
    }
}
