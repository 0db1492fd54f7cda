/*
 * Runs the register/login screen's network calls: account registration, sending a login SMS code
 * and a code-based login through wxLogin. Each call goes through RetrofitFactory's systemAPI, with
 * normalTrans applying the view's lifecycle binder, and reports back through an RxJava Observer.
 * That Observer toasts, toggles the loading indicator and navigates on the attached view. A server
 * code of 1 means success, and any other code toasts the server's message. registerRequest is
 * static and takes the view and an optional listener as arguments, so it needs no presenter
 * instance.
 */
package com.belrobex.renren.zwyt.login.request;

import android.content.Context;
import android.text.TextUtils;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.PostLoginBean;
import com.belrobex.renren.zwyt.bean.SendLoginSmsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisterLoginPresenter extends BasePresenter<RegisterLoginContract.View> implements RegisterLoginContract.Presenter {
    private static final String TAG = "PhoneLoginActivity";


    /**
     * Set to false when wxLogin starts, and to true once that request gets a
     * response, fails or completes.
     */
    private boolean isPost;

    public RegisterLoginPresenter(Context con, RegisterLoginContract.View view, CommonBaseActivity activity) {
        super(con, view, activity);
    }

    /**
     * create, start and destroy do no work here, so no request runs until register, sendLoginSms
     * or wxLogin is called.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Builds a PostLoginBean from the view's username and password plus the given code and uuid,
     * then hands it to registerRequest with no listener. Only username and uuid are checked for
     * emptiness, so an empty password or code is sent unchanged.
     */
    public void register(String code, String uuid) {
        String userName = getAttachedView().getUsername();
        String password = getAttachedView().getPassword();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(uuid)) {
            getAttachedView().toast("请填写用户名和验证码");
            return;
        }
        PostLoginBean bean = new PostLoginBean(userName, password, code, uuid);
        registerRequest(bean, getActivity(), getAttachedView(), null);
    }

    /**
     * Posts the bean as a JSON body to the register endpoint. With code 1 the view is finished and
     * the listener is not called. On any other code, or on a network error, the listener, if
     * given, receives false, so here it only ever receives false. The loading indicator shown on
     * subscribe is hidden in onError or onComplete.
     */
    public static void registerRequest(PostLoginBean bean, Context con, IBaseView attachedView, PhoneLoginPresenter.LoginResultListener listener) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .register(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.normalTrans(attachedView.getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attachedView.showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        if (bean.getCode() == 1) {
                            attachedView.finish();
                        } else {
                            attachedView.toast(bean.getMessage());
                            if (listener != null) {
                                listener.onLoginFinished(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        attachedView.toast("登录失败");
                        attachedView.hideLoading();
                        if (listener != null) {
                            listener.onLoginFinished(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext for both success and failure codes, so every
                        // non-error path hides the loading indicator here.
                        attachedView.hideLoading();

                    }
                });
    }


    /**
     * Requests a login SMS for phone, with regionCode carried in the bean's validate field. On
     * code 1 the returned data string goes to the view's sendLoginSms, and otherwise the server
     * message is toasted. Nothing shows a loading indicator here, but onError and onComplete still
     * call hideLoading.
     */
    public void sendLoginSms(String phone, String regionCode) {
        SendLoginSmsBean bean = new SendLoginSmsBean();
        bean.setMobile(phone);
        bean.setValidate(regionCode);
        RetrofitFactory.getInstance()
                .systemAPI()
                .sendLoginSms(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        if (bean.getCode() == 1) {
                            getAttachedView().sendLoginSms(bean.getData());
                        } else
                            getAttachedView().toast(bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().toast("验证码发送失败");
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();

                    }
                });
    }

    /**
     * Sends uuid and code to the wxLogin API, together with the app channel code and an empty final
     * argument.
     */
    public void wxLogin(String uuid, String code) {
        // Cleared before the request and set back to true by each of onNext, onError and
        // onComplete, so it reads false only while this call has no response yet.
        isPost = false;
        PostWxBean bean1 = new PostWxBean();
        bean1.setCode(uuid);
        bean1.setImei(code);
        // The wxLogin endpoint takes uuid, code, App.channelCode and an empty string as separate
        // arguments instead of a JSON body.
        RetrofitFactory.getInstance()
                .systemAPI()
                .wxLogin(uuid, code, App.channelCode,"")
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        isPost = true;
                        // Code 1 with data stores the whole result in App and the token, avatar
                        // URL, user id and user name in AccountUtils before opening
                        // MainAiGouActivity with the view's start intent. Code 1 with null data
                        // does nothing visible.
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                App.saveLoginResult(bean.getData());
                                AccountUtils.saveToken(bean.getData().getToken());
                                AccountUtils.saveHeadImgUrl(bean.getData().getHeadImgUrl());
                                AccountUtils.saveUserId(bean.getData().getUserId());
                                AccountUtils.saveUserName(bean.getData().getUserName());
                                getAttachedView().startActivity(getAttachedView().getStartIntent(), MainAiGouActivity.class);
                            }
                        } else
                            getAttachedView().toast(bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        isPost = true;
                        getAttachedView().toast("登录失败");
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        isPost = true;
                        getAttachedView().hideLoading();

                    }
                });
    }

    /**
     * Single callback that carries a boolean login result.
     */
    public interface LoginResultListener {
        void onLoginFinished(boolean result);
    }

}
