/*
 * Settings screen that binds its layout, wires each row to open another screen, show an agreement
 * page, or ask for confirmation through a shared dialog, and shows the cache size when the view is
 * bound and again after clearing. Logout and file upload are sent to the presenter, which reports
 * back through the contract view methods. A non-empty uploaded image URL is broadcast as a refresh
 * event over EventBus.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMySettingBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.utils.FileUtils;
import com.belrobex.renren.utils.GlideEngine;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.request.UserInfoContract;
import com.belrobex.renren.zwyt.request.UserInfoPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 * fragment_my_setting
 */
public class MySettingActivity extends MVPViewBindingBaseActivity<FragmentMySettingBinding, UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Holds the latest picker result, assigned only in the picker's result callback, even when
     * that result is null or empty.
     */
    private ArrayList<LocalMedia> mMediaList;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this, this);
    }

    @Override
    protected FragmentMySettingBinding bindView() {
        return FragmentMySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        // Content is laid out without system-window inset padding. The cache and logout rows both
        // use setExitDialog, and only the title they pass decides which action runs on confirm.
        getContentView(this).setFitsSystemWindows(false);
        //设备管理
        mBinding.clContent1.setOnClickListener(v -> startActivity(getStartIntent(), DeviceManagerActivity.class));
        //地址
        mBinding.cl21.setOnClickListener(v -> startActivity(getStartIntent(), MyAddressActivity.class));
        //清除缓存
        mBinding.cl23.setOnClickListener(v -> setExitDialog("提示", "确定清除缓存吗？", "立即清除", this));
        //版本信息
        mBinding.cl31.setOnClickListener(v -> startActivity(getStartIntent(), VersionInformationActivity.class));
        //平台免责声明
        mBinding.cl32.setOnClickListener(v -> AccountUtils.toWebView(this, "userAgreement", "平台免责声明"));
        //平台服务协议
        mBinding.cl33.setOnClickListener(v -> AccountUtils.toWebView(this, "privacyAgreement", "平台服务协议"));
        //客户服务
        mBinding.cl35.setOnClickListener(v -> startActivity(getStartIntent(), CustomerServiceActivity.class));
        //常见问题
        mBinding.cl34.setOnClickListener(v -> startActivity(getStartIntent(), ProblemListActivity.class));
        //退出
        mBinding.cl6.setOnClickListener(v -> setExitDialog("确定退出吗？", "", "确定", this));
        //获取缓存大小
        getFileSize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the private no-argument setData, which does nothing, not the contract's
        // setData(CYLoginBean); it runs on every resume.
        setData();
    }

    /**
     * 调用相册
     *
     * @param type 图片、视频
     */
    private void pictureSelector(int type) {
        // Video is the default; only type 1 switches to images, so type 0 or 2 both open the video
        // gallery.
        int chooseModel = SelectMimeType.ofVideo();
        if (type == 1) {
            chooseModel = SelectMimeType.ofImage();
        }
        // Selection is limited to one item; the engine and limit calls appear twice with identical
        // values.
        PictureSelector.create(this)
                .openGallery(chooseModel)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mMediaList = result;
                        // Guards against a null or empty result before reading the first item.
                        if (result != null && result.size() > 0) {
                            Log.d("视频数据", new Gson().toJson(mMediaList));
                            // Only the first item is uploaded; the type from the picker call is
                            // forwarded so the presenter uploads an image for 1 and a video
                            // otherwise.
                            LocalMedia localMedia = result.get(0);
                            //视频或者图片的真实路径地址
                            String realPath = localMedia.getRealPath();
                            //上传文件，1图片，其他视频
                            mPresenter.uploadFile(realPath, localMedia.getFileName(), type);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 退出/清除缓存弹窗
     */
    private void setExitDialog(String title, String hint1, String ok, Context context) {
        HintBtnDialog.showDialog(context, title,
                hint1, "取消", ok, (isOk, dialog) -> {
                    if (isOk) {
                        // The action is chosen by exact title match: "确定退出吗？" logs out, and any
                        // other title, such as "提示" from the cache row, clears caches.
                        if ("确定退出吗？".equals(title)) {
                            // The logout request is sent before exit() closes the screen.
                            mPresenter.doLogout();
                            exit();
                        } else {
                            FileUtils.clearAllCache(context);
                            AgentWebConfig.clearDiskCache(context);
                            // The size label is recomputed 1000 ms after clearing, on a Handler
                            // bound to the current thread's looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getFileSize(context);
                                }
                            }, 1000);
                        }
                    }
                    // The dialog is dismissed whether the user confirmed or cancelled.
                    dialog.dismiss();
                });
    }

    /**
     * 获取缓存大小并设置显示
     */
    private void getFileSize(Context context) {
        try {
            String totalCacheSize = FileUtils.getTotalCacheSize(context);
            mBinding.tvFileSize.setText(totalCacheSize);
        } catch (Exception e) {
            // Any failure while measuring the cache is rethrown unchecked, so it propagates to the
            // caller, including onViewBound.
            throw new RuntimeException(e);
        }
    }

    /**
     * The login bean delivered by the presenter is ignored here.
     */
    @Override
    public void setData(CYLoginBean bean) {

    }

    private void setData() {
    }


    @Override
    public void setImgUrl(String imgUrl) {
        // Only a non-empty URL posts the "Refresh" event with value true; null or empty URLs post
        // nothing.
        if (!TextUtils.isEmpty(imgUrl)) {
            //刷新
            EventBus.getDefault().post(new MessageEventBus("Refresh", true));
        }
    }
}
