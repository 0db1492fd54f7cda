/*
 * Reports two viewing events to the server for a logged-in user: an ad that finished at a
 * position, and a short-drama watch span with start, end and duration. Both methods return early
 * when AccountUtils has no token, so nothing is sent while logged out. Responses are judged by a
 * numeric code of 1 instead of the status string the other presenters use. Any other code toasts
 * the message, or for the drama report with an expired-login status, opens login.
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
import com.belrobex.renren.zwyt.bean.MainOpenAdBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class IGOMainPresenter extends BasePresenter<IGOMainContract.View> implements IGOMainContract.Presenter{
    public IGOMainPresenter(Context context, IGOMainContract.View attachedView, CommonBaseActivity activity) {
        super(context, attachedView, activity);
    }

    /**
     * Used only to log the drama report's full response.
     */
    Gson gson = new Gson();

    public void getData() {

    }

    public void visit_over(String pos) { // 广告观看完毕上报
        // The timestamp is taken before the token check and is used only in the log line below.
        long l = System.currentTimeMillis();
        // TextUtils.isEmpty treats a null token and an empty token the same way.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        Log.e("拉起广告", "正在拉起" + l);
        // The token is read again here and sent with the ad position.
        RetrofitFactory.getInstance()
                .systemAPI()
                .visit_over(AccountUtils.getToken(), pos)
                .throttleFirst(1, TimeUnit.SECONDS) // 1秒内只取第一个结果
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RetrofitFactory.<SystemBaseBean<MainOpenAdBean>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainOpenAdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("");
                    }

                    @Override
                    public void onNext(SystemBaseBean<MainOpenAdBean> bean) {
                        // Code 1 counts as a successful report and needs no view update. Any other
                        // code toasts the server message, even when the login has expired.
                        if (bean.getCode() == 1){ // 上报成功

                        }else { // 上报失败
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                        Log.e("拉起广告","拉起失败");
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    public void videoVideo(String takeId, String startTime, String endTime, String duration) {
        // Same token guard as visit_over, although this request does not send the token.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        RetrofitFactory.getInstance()
                .systemAPI()
                .videoVideo(takeId, startTime, endTime, duration)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> bean) {
                        Log.e("短剧光看时间上报", gson.toJson(bean));
                        // On any code other than 1, only the "NotLoginException" status opens
                        // login; other failures are dropped silently.
                        if (bean.getCode() == 1){
                            // 成功，这个接口只用上报，这里不用做处理

                        }else { // 登录失效了
                            if ("NotLoginException".equals(bean.getStatus())){
                                AccountUtils.toLogin(getActivity());
                            }
                        }
                    }

                    // Errors are ignored; no indicator was shown, so there is nothing to hide.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

}
