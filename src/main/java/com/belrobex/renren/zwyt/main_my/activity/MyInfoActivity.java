/*
 * Shows the signed-in user's profile from values cached in AccountUtils and lets the user replace
 * the avatar. Tapping the avatar requests the camera permission, then opens a one-item image
 * picker, and the picked file's path and name go to the presenter's uploadFile. When the presenter
 * reports a non-empty URL through setImgUrl, the avatar is reloaded and a Refresh event is posted
 * on the default EventBus. Two rows open UserInfoEditProveActivity, differing only in the type
 * extra.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyInfoBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.main_my.activity.UserInfoEditProveActivity;
import com.belrobex.renren.utils.GlideEngine;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.request.UserInfoContract;
import com.belrobex.renren.zwyt.request.UserInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends MVPViewBindingBaseActivity<FragmentMyInfoBinding, UserInfoPresenter> implements UserInfoContract.View {
    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this, this);
    }

    @Override
    protected FragmentMyInfoBinding bindView() {
        return FragmentMyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInfoActivity.this, UserInfoEditProveActivity.class);
                // Both rows open the same screen; only the type extra differs, "0" here and "1"
                // for cl3.
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        mBinding.cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInfoActivity.this, UserInfoEditProveActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh RxPermissions is built on each tap. A denial only toasts, and the picker
                // opens only after the camera permission is granted.
                RxPermissions rxPermissions = new RxPermissions(MyInfoActivity.this);
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    toast("请进入系统->应用授予[相机]权限");
                                } else {
                                    pictureSelector(1);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up AccountUtils values changed while another screen,
        // such as the edit screen, was on top.
        setData();
    }

    private void setData() {
        mBinding.tvUserName.setText(AccountUtils.getNickname());
        mBinding.tvPhone.setText(AccountUtils.getPhone());
        Glide.with(this)
                .load(AccountUtils.getAvatar())
                .centerInside()
                .into(mBinding.ivAvatar);
        // Only a sex value of "1" shows the male label. Any other value, including null or empty,
        // shows the female label.
        if ("1".equals(AccountUtils.getSex())) {
            mBinding.tvSex.setText("男");
        } else
            mBinding.tvSex.setText("女");
    }

    /**
     * 从相册选择一个文件并上传
     *
     * @param selector 1 选图片，其他选视频
     */
    private void pictureSelector(int selector) {
        // Both branches overwrite this first assignment, so only selector decides the type: 1
        // gives images and any other value gives video.
        int model = SelectMimeType.ofVideo();
        if (selector == 1) {
            model = SelectMimeType.ofImage();
        } else {
            model = SelectMimeType.ofVideo();
        }

        // At most one item can be picked, so only the first entry of the result is used below.
        PictureSelector.create(this)
                .openGallery(model)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The list is stored before the empty check, so after a null or empty
                        // result mMediaList holds that result.
                        mMediaList = result;
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        Log.d("视频数据", new Gson().toJson(mMediaList));
                        LocalMedia localMedia = result.get(0);
                        // The real path and file name are forwarded together with selector, so the
                        // presenter receives the same media type value the picker used.
                        String path = localMedia.getRealPath();
                        mPresenter.uploadFile(path, localMedia.getFileName(), selector);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 选择的图片或视频
     */
    private ArrayList<LocalMedia> mMediaList;

    @Override
    public void setImgUrl(String url) {
        // An empty or null URL leaves the avatar unchanged and posts no event.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .load(url)
                    .centerInside()
                    .into(mBinding.ivAvatar);
            EventBus.getDefault().post(new MessageEventBus("Refresh", true));
        }
    }

    /**
     * This screen reads its profile from AccountUtils in setData() instead, so the bean passed
     * here is ignored.
     */
    @Override
    public void setData(CYLoginBean bean) {

    }
}
