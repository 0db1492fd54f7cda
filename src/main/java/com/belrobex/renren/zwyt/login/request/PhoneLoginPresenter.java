/*
 * Runs the network calls behind phone-based login: sending an SMS code, logging in by mobile, oaId
 * or WeChat, and fetching app parameters and ad slot ids. Each request passes through
 * RetrofitFactory.normalTrans bound to the view's lifecycle and reports back through the attached
 * view. A successful login with data stores the result in App, and the token, avatar URL, user id
 * and name in AccountUtils. It then opens MainAiGouActivity and finishes the view. A non-success
 * status is shown as a toast. getAppParam chains into getAdvertAdList("GroMore"), which writes ad
 * slot ids into App fields.
 */
package com.belrobex.renren.zwyt.login.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.bean.AdListBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.View> implements PhoneLoginContract.Presenter {

    /**
     * Used only to log the app-parameter response as JSON.
     */
    Gson gson = new Gson();

    public PhoneLoginPresenter(Context context, PhoneLoginContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }

    /**
     * 手机号登录
     */
    public void loginByMobile(String phone, String sms, String extra) {
        // Phone, SMS code and extra are passed to the API unchanged.
        RetrofitFactory.getInstance().systemAPI().loginByMobile(phone, sms, extra)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        // Only the exact status "success" counts; any other status shows the
                        // server message.
                        if (bean.getStatus().equals("success")) {
                            //保存token,用户信息等
                            if (bean.getData() != null) {
                                // The token is saved before the main screen opens. SplashActivity
                                // checks AccountUtils.getToken() to choose the main screen over
                                // login on a later launch.
                                App.saveLoginResult(bean.getData());
                                AccountUtils.saveToken(bean.getData().getToken());
                                AccountUtils.saveHeadImgUrl(bean.getData().getHeadImgUrl());
                                AccountUtils.saveUserId(bean.getData().getUserId());
                                AccountUtils.saveUserName(bean.getData().getUserName());
                                // Opens the main screen with the view's start intent and then
                                // finishes the login view, so back does not return to it.
                                getAttachedView().startActivity(getAttachedView().getStartIntent(), MainAiGouActivity.class);
                                getAttachedView().finish();
                            }
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on both error and completion. An error message is
                        // shown here.
                        getAttachedView().hideLoading();
                        getAttachedView().toast("登录失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * oaId登录
     */
    public void loginByOaId(String oaId) {
        Log.d("登录oaId=", oaId);
        // The oaId is sent together with App.applicationIdString.
        RetrofitFactory.getInstance().systemAPI().loginByOaId(oaId, App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        if (bean.getStatus().equals("success")) {
                            //保存token,用户信息等
                            if (bean.getData() != null) {
                                App.saveLoginResult(bean.getData());
                                AccountUtils.saveToken(bean.getData().getToken());
                                AccountUtils.saveHeadImgUrl(bean.getData().getHeadImgUrl());
                                AccountUtils.saveUserId(bean.getData().getUserId());
                                AccountUtils.saveUserName(bean.getData().getUserName());
                                getAttachedView().startActivity(getAttachedView().getStartIntent(), MainAiGouActivity.class);
                                getAttachedView().finish();
                            }
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike mobile login, a failed oaId request only hides loading and shows
                        // no message.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }
    /**
     * 微信登录
     * @param code 授权码
     * @param packageName 包名
     * @param inviteCode 邀请码
     */
    public void wxLogin(String code,String packageName,String inviteCode) {
        Log.d("微信登录http ===", packageName+",channelCode="+App.channelCode);
        // App.channelCode is sent along with the authorization code, package name and invite code.
        RetrofitFactory.getInstance().systemAPI().wxLogin(code,packageName,App.channelCode,inviteCode)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        Log.d("微信登录http", String.valueOf(bean.getStatus()));
                        if (bean.getStatus().equals("success")) {
                            //保存token,用户信息等
                            if (bean.getData() != null) {
                                App.saveLoginResult(bean.getData());
                                AccountUtils.saveToken(bean.getData().getToken());
                                AccountUtils.saveHeadImgUrl(bean.getData().getHeadImgUrl());
                                AccountUtils.saveUserId(bean.getData().getUserId());
                                AccountUtils.saveUserName(bean.getData().getUserName());
                                getAttachedView().startActivity(getAttachedView().getStartIntent(), MainAiGouActivity.class);
                                getAttachedView().finish();
                            }
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure toast is shown first, then loading is hidden.
                        getAttachedView().toast("登录失败");
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    //发送短信
    public void smsSend(String phone) {
        RetrofitFactory.getInstance().systemAPI().smsSend(phone)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        if (bean.getStatus().equals("success")) {
                            // A success status whose data is false sends no notice to the view,
                            // and no toast appears either.
                            if(bean.getData()) {
                                // The view is told the code was sent; the message is always empty
                                // here.
                                getAttachedView().sendLoginSms("");
                            }
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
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
     * Maps each returned slot to an App field by ad type. For GroMore, type 1 goes to csjXinXiLiu,
     * 3 to csjKaiPing, 4 to csjChaQuanPing and 5 to csjJiLiShiPing. For TaKu, only type 5 is kept,
     * in takuJiLiShiPing. Other types are ignored. When two entries share a type, the later one
     * wins: entries of type 3 with ritA then ritB leave ritB.
     */
    public void getAdvertAdList(String platformType) {
        RetrofitFactory.getInstance().systemAPI().adList(App.applicationIdString,platformType)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<AdListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<List<AdListBean>> bean) {
                        if ("success".equals(bean.getStatus())) {
                            if(bean.getData() != null && bean.getData().size() >0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    AdListBean advertAdBean = bean.getData().get(i);
                                    if("GroMore".equals(platformType)) {
                                        if ("1".equals(advertAdBean.getAdType())) {
                                            App.csjXinXiLiu = advertAdBean.getPrimeRit();
                                        } else if ("3".equals(advertAdBean.getAdType())) {
                                            App.csjKaiPing = advertAdBean.getPrimeRit();
                                            // Only the splash id is also given to AccountUtils;
                                            // SplashActivity builds its ad request from
                                            // AccountUtils.getCsjKPId().
                                            AccountUtils.saveCsjKPId(advertAdBean.getPrimeRit());
                                        } else if ("4".equals(advertAdBean.getAdType())) {
                                            App.csjChaQuanPing = advertAdBean.getPrimeRit();
                                        } else if ("5".equals(advertAdBean.getAdType())) {
                                            App.csjJiLiShiPing = advertAdBean.getPrimeRit();
                                        }
                                    }else if ("TaKu".equals(platformType) && "5".equals(advertAdBean.getAdType())) {
                                        App.takuJiLiShiPing = advertAdBean.getPrimeRit();
                                    }
                                }
                            }
                        }else if("NotLoginException".equals(bean.getStatus())){
                            // A NotLoginException status sends the user to login instead of
                            // showing a toast.
                            AccountUtils.toLogin(getActivity());
                        }else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an error hides loading here; onComplete leaves it as is.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getAppParam() {
        RetrofitFactory.getInstance().systemAPI().getAppParam(App.applicationIdString)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> bean) {
                        Log.d("配置首页", gson.toJson(bean));
                        if ("success".equals(bean.getStatus())) {
                            // On success the data is read without a null check. The TaKu app id is
                            // stored first, then the GroMore slot request starts, and then the
                            // view gets the config. The slot response arrives later,
                            // asynchronously.
                            App.takuAppId = bean.getData().getTakuAppId();
                            getAdvertAdList("GroMore");
                            getAttachedView().setAdData(bean.getData());
                        } else if("NotLoginException".equals(bean.getStatus())){
                            AccountUtils.toLogin(getActivity());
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
                    }
                });
    }
    /**
     * Callback carrying only whether a login succeeded.
     */
    public interface LoginResultListener {
        void onLoginFinished(boolean isSuccess);
    }
}
