/*
 * Shows the signed-in user's profile and lets the user change it or sign out. Each resume redraws
 * name, phone, avatar and sex from the values AccountUtils holds, so edits made on other screens
 * appear on return. Tapping the avatar asks for camera permission, opens a one-item image picker
 * and hands the chosen file to the presenter for upload. The presenter answers through setImgUrl,
 * which shows the new picture and broadcasts a refresh event. The logout row opens a confirm
 * dialog whose OK tells the presenter to log out and then closes the screen.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyInfoBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.utils.FileUtils;
import com.belrobex.renren.utils.GlideEngine;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.request.UserInfoContract;
import com.belrobex.renren.zwyt.request.UserInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends MVPViewBindingBaseActivity<FragmentMyInfoBinding, UserInfoPresenter> implements UserInfoContract.View{
    /**
     * Holds the last picker result; only its first entry is uploaded.
     */
    private ArrayList<LocalMedia> mMediaList;
    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this,this,this);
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


        // Both profile rows open the same editor; the "type" extra, "0" here and "1" for cl3,
        // tells the editor which of the two rows started it.
        mBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInfoActivity.this, UserInfoEditProveActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
        mBinding.cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInfoActivity.this, UserInfoEditProveActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExitDialog("确定退出吗？", "", "确定", MyInfoActivity.this);
            }
        });
        mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is requested before the gallery picker opens. If it is
                // refused, the user only sees a toast saying where to grant it, and the picker
                // stays closed.
                new RxPermissions(MyInfoActivity.this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {
                                    toast("请进入系统->应用授予[相机]权限");
                                } else {
                                    // Argument 1 puts pictureSelector into image mode.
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
        // Reloading on every resume, not once in onViewBound, picks up profile changes made on
        // other screens before the user came back.
        setData();
    }
    /**
     * Shows a two-button dialog and acts only on OK. The branch is chosen by comparing title with
     * the exact logout prompt, so a caller must pass that text to reach logout. Any other title
     * clears the app file cache and the AgentWeb disk cache instead.
     */
    private void setExitDialog(final String title, String content, String a, final Context context) {
        HintBtnDialog.showDialog(context, title, content, "取消", a, new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isOK, HintBtnDialog dialog) {
                if (isOK) {
                    if ("确定退出吗？".equals(title)) {
                        mPresenter.doLogout();
                        exit();
                    } else {
                        FileUtils.clearAllCache(context);
                        AgentWebConfig.clearDiskCache(context);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000);

                    }
                }
                // Runs for both buttons, so Cancel and OK each close the dialog.
                dialog.dismiss();
            }
        });
    }
    private void setData(){
        mBinding.tvUserName.setText(AccountUtils.getNickname());
        mBinding.tvPhone.setText(AccountUtils.getPhone());
        Glide.with(this).load(AccountUtils.getAvatar()).into(mBinding.ivAvatar);
        // Sex is stored as a string: "1" shows 男, and any other value, including null or "2",
        // shows 女.
        if ("1".equals(AccountUtils.getSex())){
            mBinding.tvSex.setText("男");
        }else{
            mBinding.tvSex.setText("女");
        }
    }
    private void pictureSelector(int type) {
        // Defaults to video and switches to images only for type 1; the avatar click passes 1, so
        // it always picks an image.
        int chooseModel = SelectMimeType.ofVideo();
        if (type == 1) {
            chooseModel = SelectMimeType.ofImage();
        }
        // The maximum of one item means at most one file reaches the upload.
        PictureSelector.create(MyInfoActivity.this)
                .openGallery(chooseModel)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mMediaList = result;
                        // A null or empty result uploads nothing. Otherwise the first item's real
                        // file path, its file name and the same type go to the presenter.
                        if (mMediaList != null && mMediaList.size() > 0) {
                            Log.d("视频数据", new Gson().toJson(mMediaList));
                            LocalMedia media = result.get(0);
                            String url = media.getRealPath();
                            mPresenter.uploadFile(url, media.getFileName(), type);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void setData(CYLoginBean bean) {

    }

    /**
     * Called back with the uploaded image's address; a null or empty path leaves the old avatar in
     * place. Otherwise the avatar is loaded from the new address, and a "Refresh" event carrying
     * true is posted so EventBus subscribers elsewhere can reload.
     */
    @Override
    public void setImgUrl(String path) {
        if (!TextUtils.isEmpty(path)){
            Glide.with(this).load(path).into(mBinding.ivAvatar);
            EventBus.getDefault().post(new MessageEventBus("Refresh", true));
        }
    }
}
