/*
 * Loads account details, binds an account, and uploads an avatar image whose returned URL is then
 * saved to the user profile, reporting each result to the attached view. Every request passes
 * through RetrofitFactory.normalTrans with the view's lifecycle binder. Most handlers branch on
 * the response status: "success" updates the view, "NotLoginException" sends the user to login,
 * and anything else shows the server message. A successful upload feeds its URL into
 * updateUserProfile, and the isPost flag lets only one profile update run at a time.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.BaseRespBean;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.bean.UserInfoBean;
import com.belrobex.renren.net.LazyObserver2;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.file.FileUploader;
import com.belrobex.renren.zwyt.bean.PostUserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    /**
     * Guards updateUserProfile: it is false while an update request is in flight and is set back
     * to true by that request's onNext, onError or onComplete.
     */
    private boolean isPost = true;

    public AccountPresenter(Context context, AccountContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {
        // Fetching the account is the only work done in create(); callers can also call getAccount
        // directly to load it again.
        getAccount();
    }

    /**
     * 获取账户详情信息
     */
    public void getAccount() {
        // Status is compared with "success".equals, so a null status falls through to the final
        // toast branch instead of throwing. No loading indicator is shown here, but both terminal
        // callbacks hide one.
        RetrofitFactory.getInstance().systemAPI()
                .getAccount()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<PostAccountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<PostAccountBean> data) {
                        if ("success".equals(data.getStatus())) {
                            getAttachedView().setAccountData(data.getData());
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the loading indicator and shows a message.
                        getAttachedView().hideLoading();
                        getAttachedView().toast("获取账户信息失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * 绑定账户
     */
    public void bindAccount(String account, String userCode, String userPayPassword) {
        // Sends the account, user code and pay password as given; the screen closes only when the
        // status is "success" and the payload is Boolean true.
        RetrofitFactory.getInstance().systemAPI()
                .bindAccount(account, userCode, userPayPassword)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {
                        if ("success".equals(data.getStatus())) {
                            // A "success" status with a null or false payload leaves the screen
                            // open and shows nothing.
                            if (data.getData() != null) {
                                if (data.getData()) {
                                    getAttachedView().toast("绑定成功");
                                    getAttachedView().finish();
                                }
                            }
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getAccount, a failed bind only hides the loading indicator and
                        // shows no message.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Wraps the path in a File and hands it, with the field name and codePosition, to
     * FileUploader; the upload message is shown on subscribe and hidden in onNext or onError.
     */
    public void uploadFile(String name, String fieldName, int codePosition) {
        File f = new File(name);
        FileUploader.addUploadFilesType(f, fieldName, codePosition)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new LazyObserver2<BaseRespBean>("上传失败", getAttachedView(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The parent LazyObserver2 subscribe handling runs before the upload
                        // message is shown.
                        super.onSubscribe(d);
                        getAttachedView().showLoading("正在上传，请稍等");
                    }

                    @Override
                    public void onRequestSuccess(BaseRespBean data) {

                    }

                    @Override
                    public void onNext(BaseRespBean data) {
                        getAttachedView().hideLoading();
                        // Here success means code 1, not a "success" status: the payload's
                        // toString() is parsed with Gson into a UserInfoBean, and its URL starts
                        // the profile update.
                        if (data.getCode() == 1) {
                            Gson gson = new Gson();
                            String datas = data.getData().toString();
                            UserInfoBean bean = gson.fromJson(datas, UserInfoBean.class);
                            // 用上传后的地址更新用户头像
                            updateUserProfile(bean.getUrl());
                            Log.d("头像URL =====", datas);
                        } else {
                            view.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError passes the failure to LazyObserver2, built here with the
                        // "上传失败" text, before the upload indicator is hidden.
                        super.onError(e);
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * 更新资料
     */
    public void updateUserProfile(String url) {
        // A call made while an earlier update is still pending returns at once, so its URL is
        // dropped, not queued.
        if (!isPost) {
            return;
        }
        isPost = false;
        // Only the avatar is set on the request object, which RetrofitFactory turns into a JSON
        // request body.
        PostUserInfoBean raw =new PostUserInfoBean();
        raw.setAvatar(url);
        RetrofitFactory.getInstance().systemAPI().updateUserProfile(RetrofitFactory.getJSONRequestBodyFromObject(raw))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> response) {
                        // The flag is cleared before the code check, so a rejected update still
                        // lets the next one through.
                        isPost = true;
                        if (response.getCode() == 1) {
                            // The view gets the URL that was sent, not the response's string
                            // payload.
                            getAttachedView().setImgUrl(url);
                        } else {
                            getAttachedView().toast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isPost = true;
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        isPost = true;
                        getAttachedView().hideLoading();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
