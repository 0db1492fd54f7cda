/*
 * Presenter for the user info screen. It sends three kinds of request through RetrofitFactory's
 * system API: logout, avatar file upload and a profile update, each bound to the view's lifecycle
 * binder through normalTrans. An upload runs first. When it returns code 1, its data is parsed
 * into a UserInfoBean, and that bean's url is handed to updateUserProfile, which posts it as the
 * new avatar and, on success, gives the url to the view. The isPost flag is the only state kept
 * here, and it allows at most one profile update in flight.
 */
package com.belrobex.renren.zwyt.request;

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

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    public UserInfoPresenter(Context mContext, UserInfoContract.View rootView, CommonBaseActivity mActivity) {

        super(mContext, rootView, mActivity);

    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void create() {
    }



    /**
     * Asks the server to log out. A status of "success" with data true leads to no view call here.
     * Status "NotLoginException" sends the user to login, and any other failed result shows the
     * server message as a toast. Loading is hidden when the stream errors or completes.
     */
    public void doLogout() {
        RetrofitFactory.getInstance().systemAPI()
                .doLogout()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> s) {
                        if (!"success".equals(s.getStatus()) || !s.getData()) {
                            if ("NotLoginException".equals(s.getStatus())) {
                                AccountUtils.toLogin(getActivity());
                            }else {
                                getAttachedView().toast(s.getMessage());
                            }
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

    /**
     * Uploads the file at path as the part partName with the given type. Loading is shown from
     * subscription until onNext or onError hides it, and a code of 1 chains into
     * updateUserProfile.
     */
    public void uploadFile(String path, String partName, int type) {
        File file = new File(path);
        FileUploader.addUploadFilesType(file, partName, type)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new LazyObserver2<BaseRespBean>("上传失败", getAttachedView(), false) {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // The superclass's onSubscribe runs first, so LazyObserver2 still handles
                        // the subscription before the loading message appears.
                        super.onSubscribe(d);
                        getAttachedView().showLoading("正在上传，请稍等");
                    }


                    @Override
                    public void onRequestSuccess(BaseRespBean mData) {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps LazyObserver2's error handling, which was given the failure
                        // message and the view, and then hides the loading shown on subscribe.
                        super.onError(e);
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onNext(BaseRespBean mData) {
                        // Loading is hidden before the code is checked, so it is gone on both the
                        // success branch and the failure branch.
                        getAttachedView().hideLoading();
                        if (mData.getCode() == 1) {
                            Gson gson = new Gson();
                            // The response data is turned back into a string and parsed as JSON
                            // into UserInfoBean. Only its url is used, as the new avatar.
                            String scoreData = mData.getData().toString();
                            UserInfoBean userInfoBean = gson.fromJson(scoreData, UserInfoBean.class);
                            updateUserProfile(userInfoBean.getUrl());
                            Log.d("头像URL =====", scoreData);
                        } else {
                            view.toast(mData.getMsg());
                        }
                    }

                });
    }

    //上传头像的URL后 更新用户信息
    private boolean isPost = true;
    /**
     * Posts a PostUserInfoBean that carries only the avatar url. While a request is pending,
     * isPost is false and further calls return at once without sending. onNext, onError and
     * onComplete each set it back to true. On code 1 the view receives the same url that was
     * passed in; otherwise the server message is toasted.
     */
    public void updateUserProfile(String url) {
        if(!isPost){return;}
        isPost = false;
        PostUserInfoBean postUserInfoBean = new PostUserInfoBean();
        postUserInfoBean.setAvatar(url);
        RetrofitFactory.getInstance().systemAPI()
                .updateUserProfile(RetrofitFactory.getJSONRequestBodyFromObject(postUserInfoBean))
                .compose(RetrofitFactory.<SystemBaseBean<String>>normalTrans(getAttachedView().getLifecycleBinder()))
               .subscribe(new Observer<SystemBaseBean<String>>() {

                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(SystemBaseBean<String> loginBeanSystemBaseBean) {
                       isPost = true;
                       if (loginBeanSystemBaseBean.getCode() ==1) {
                           getAttachedView().setImgUrl(url);
                       } else {
                           getAttachedView().toast(loginBeanSystemBaseBean.getMessage());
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
}
