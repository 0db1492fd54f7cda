/*
 * Shows the user's team earnings and invite counts, with a tile (cl6) that opens the invite-friend
 * screen. On every resume, setData() builds a separate MyTeamManagePresenter with this activity as
 * its view and asks it for login data. The reply arrives in setData(CYLoginBean), which fills six
 * text views. The activity's own UserInfoPresenter is used only from pictureSelector, which lets
 * the user pick a single image or video and uploads the first item picked.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyInfoTeamBinding;
import com.belrobex.renren.utils.GlideEngine;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.request.MyTeamManageContract;
import com.belrobex.renren.zwyt.request.MyTeamManagePresenter;
import com.belrobex.renren.zwyt.request.UserInfoContract;
import com.belrobex.renren.zwyt.request.UserInfoPresenter;

import java.util.ArrayList;

public class MyTeamActivity extends MVPViewBindingBaseActivity<FragmentMyInfoTeamBinding, UserInfoPresenter> implements UserInfoContract.View, MyTeamManageContract.View {

    /**
     * Holds the picker's most recent result list and is replaced on every result.
     */
    private ArrayList<LocalMedia> mMediaList;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this,this,this);
    }

    @Override
    protected FragmentMyInfoTeamBinding bindView() {
        return FragmentMyInfoTeamBinding.inflate(getLayoutInflater());
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        // Stops the root view from taking system-window insets, so the content is not padded below
        // the status bar.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.cl6.setOnClickListener(view -> {
            startActivity(new Intent(InnerManager.getContext(), TeamInviteFriendActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the figures current when the user comes back from the
        // invite screen.
        setData();
    }


    /**
     * Asks for the user's figures as the team management screen does; its answer comes back
     * through setData(CYLoginBean).
     */
    private void setData() {
        // This uses a new presenter instead of mPresenter, which is a UserInfoPresenter. Because
        // the activity also implements MyTeamManageContract.View, the reply comes back to
        // setData(CYLoginBean).
        new MyTeamManagePresenter(this, this, this).loginSuccess();
    }


    /**
     * A type of 1 opens the image gallery and any other value opens videos. For example,
     * pictureSelector(2) shows only videos. The same type is later passed to uploadFile.
     */
    private void pictureSelector(int type) {
        int mimeTypeVideo = SelectMimeType.ofVideo();
        if (type == 1) {
            mimeTypeVideo = SelectMimeType.ofImage();
        }
        PictureSelector.create(this)
                .openGallery(mimeTypeVideo)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mMediaList = result;
                        // A null or empty result does nothing, so nothing is uploaded.
                        if (mMediaList != null && mMediaList.size() > 0) {
                            Log.d("视频数据", new Gson().toJson(mMediaList));
                            // Only the first picked item is uploaded, which matches the one-item
                            // limit set on the picker.
                            LocalMedia item = result.get(0);
                            String realPath = item.getRealPath();
                            mPresenter.uploadFile(realPath, item.getFileName(), type);//1是图片,其余是视频
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void setData(CYLoginBean cyLoginBean) {
        // A missing response or data block returns early and leaves the previously shown figures
        // in place.
        if (cyLoginBean == null || cyLoginBean.getData() == null) return;
        mBinding.tvYiDe.setText(cyLoginBean.getData().getTotal_money());
        mBinding.tvYiTi.setText(cyLoginBean.getData().getWithdraw_money());
        mBinding.tv131.setText(cyLoginBean.getData().getTeam_money());
        mBinding.tv211.setText(cyLoginBean.getData().getToday_money());
        // The invite counts are concatenated with an empty string so that setText receives text.
        mBinding.tv221.setText(cyLoginBean.getData().getTotal_invite() + "");
        mBinding.tv31.setText(cyLoginBean.getData().getToday_invite() + "");
    }

    /**
     * UserInfoContract.View requires this method, but this screen does not use an image URL.
     */
    @Override
    public void setImgUrl(String url) {
    }
}
