/*
 * Sends a single profile update, either a nickname or a sex value, to the system API as a JSON
 * body. On a code of 1 it stores the new value locally and finishes the view. The isPost flag
 * allows only one request at a time: it is cleared before sending and set back when a response, an
 * error or completion arrives. The lifecycle methods are empty.
 */
package com.belrobex.renren.ui.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.PostUserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserInfoEditPresenter extends BasePresenter<UserInfoEditContract.View> implements UserInfoEditContract.Presenter {

    /**
     * Starts true so the first call goes through. A call made while it is false returns at once
     * without sending anything.
     */
    private boolean isPost=true;
    public UserInfoEditPresenter(Context context, UserInfoEditContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    public void updateUserProfile(final String value, final String type) {

        if(!isPost){
            return;
        }
        isPost=false;
        PostUserInfoBean bean=new PostUserInfoBean();
        // A type of "0" means a nickname change. Any other type is taken as sex, and value must
        // then be an integer string because Integer.parseInt throws otherwise; for example, "1"
        // becomes 1.
        if(type.equals("0")){
            bean.setNickname(value);
        }else {
            bean.setSex(Integer.parseInt(value));
        }
        RetrofitFactory.getInstance().systemAPI()
                .updateUserProfile(RetrofitFactory.getJSONRequestBodyFromObject(bean))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        // The flag is reset before the code is checked, so both success and
                        // failure allow a new request.
                        isPost=true;
                        // Success is judged by the numeric code here, not by the status string
                        // used by the other presenters in this package. The original string is
                        // saved, so sex is stored as text.
                        if (bean.getCode()==1) {
                            if(type.equals("0")){
                                AccountUtils.saveNickname(value);
                            }else {
                                AccountUtils.saveSex(value);
                            }
                            // The view closes only on success. On failure it stays open and shows
                            // the server message.
                            getAttachedView().finish();
                        } else {
                            getAttachedView().toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isPost=true;
                        getAttachedView().hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        isPost=true;
                        getAttachedView().hideLoading();
                    }
                });
    }


    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
