/*
 * Refreshes the signed-in user's profile each time the presenter starts and supplies pages of the
 * dealer team list. start() calls loginSuccess(), which caches profile fields in AccountUtils
 * before passing the data to the view. getContentList() builds, but does not subscribe to, a
 * request whose reply is mapped into a plain list. Both paths read the token from AccountUtils,
 * and without a stored token the profile request is skipped.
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

public class MyTeamManagePresenter extends BasePresenter<MyTeamManageContract.View> implements MyTeamManageContract.Presenter {

    public MyTeamManagePresenter(Context context, MyTeamManageContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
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


    public void loginSuccess(){
        // No token means no request, so no loading indicator is shown and setData is not called.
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
                        // Shown here and cleared in onError or onComplete, whichever ends the
                        // stream.
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        // Only code 1 counts as success; a reply with null data ends here without
                        // a toast or a view update.
                        if (bean.getCode()==1){
                            CYLoginBean data = bean.getData();
                            if (data == null) {
                                return;
                            }
                            // The cached fields are written before setData, so anything the view
                            // reads from AccountUtils during setData already sees the new values.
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

    @Override
    public Observable<List> getContentList(int position, int page, int pageSize) {

        // position goes out as the level/status; pageSize is not sent.
        return RetrofitFactory.getInstance().systemAPI()
                .dealerTeamList(page,position, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    // This method never shows a loading indicator itself; it only clears the
                    // view's indicator, on error here and on completion at the next hook.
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
                    public List apply(SystemBaseBean<MyWithdrawalInfoBean> bean) throws Exception {
                        // Starts as an empty list, so a failing code or a thrown exception yields
                        // an empty page rather than null.
                        List<WithdrawalInfoListBean> list = new ArrayList<>();
                        try {
                            // Example: code 0 shows the server message and returns an empty list;
                            // code 1 with data whose list is null also returns an empty list,
                            // without a message.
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
                            // A runtime failure while reading the reply is reported with a fixed
                            // message instead of failing the stream, so the subscriber still
                            // receives a list.
                            getAttachedView().toast("获取失败");
                        }
                        // getData() on the list may itself return null, which is replaced here so
                        // callers never receive null.
                        return list==null? new ArrayList():list;
                    }
                });
    }
}
