/*
 * Sends a profile update for the signed-in user and returns to the main screen on success.
 * updateUserProfile stamps the bean with the token saved in AccountUtils and posts it as JSON
 * through systemAPI, bound to the view's lifecycle. On code 1 with non-null data it toasts, starts
 * MainAiGouActivity and finishes the current screen, and any other code toasts the server message.
 * The lifecycle hooks send no requests.
 */
package com.belrobex.renren.zwyt.login.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.bean.PostUpdateUserBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserInformationPresenter extends BasePresenter<UserInformationContract.View> implements UserInformationContract.Presenter {

    public UserInformationPresenter(Context con, UserInformationContract.View view, CommonBaseActivity activity) {
        super(con, view, activity);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {
        List<String> codes = new ArrayList<>();
        codes.add("defaultUserAvatar");
    }


    @Override
    public void destroy() {

    }

    public void updateUserProfile(PostUpdateUserBean bean) {
        // The stored token travels inside the request body in the bean's cookie field, and an
        // empty token is sent unchanged.
        bean.setCookie(AccountUtils.getToken());
        RetrofitFactory.getInstance()
                .systemAPI()
                .updateUserProfile(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        if (bean.getCode() == 1) {
                            // Success needs both code 1 and non-null data; code 1 with null data
                            // gives no toast and no navigation.
                            if (bean.getData() != null) {
                                getAttachedView().toast("修改成功");
                                getAttachedView().startActivity(getAttachedView().getStartIntent(), MainAiGouActivity.class);
                                getAttachedView().finish();
                            }
                        } else
                            getAttachedView().toast(bean.getMessage());
                    }

                    // A network error only hides the loading indicator and shows no message.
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
