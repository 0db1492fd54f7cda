/*
 * Invite screen that shows the user's invite code with a copy button and a QR code of the download
 * address. Both values come from CYLoginBean callbacks on the presenter's view contract. setData
 * puts the invite code from getUserInfo into tvCode, and setSettingData draws the QR code from
 * getSetting's download address. The activity itself requests nothing on resume, so the presenter
 * decides when these values arrive.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentTeamInviteFriendBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.utils.qrcode.EncodingUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.request.TeamInviteFriendContract;
import com.belrobex.renren.zwyt.request.TeamInviteFriendPresenter;

public class TeamInviteFriendActivity extends MVPViewBindingBaseActivity<FragmentTeamInviteFriendBinding, TeamInviteFriendPresenter> implements TeamInviteFriendContract.View {

    /**
     * The current QR bitmap. Each call to setInviteUser replaces it, and onDestroy drops it.
     */
    private Bitmap mBitmap = null;

    @Override
    protected TeamInviteFriendPresenter createPresenter() {
        return new TeamInviteFriendPresenter(this,this,this);
    }

    @Override
    protected FragmentTeamInviteFriendBinding bindView() {
        return FragmentTeamInviteFriendBinding.inflate(getLayoutInflater());
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.tvCopy.setOnClickListener(v -> {
            // Copies whatever tvCode shows at that moment, so before setData arrives it copies the
            // layout's default text.
            AccountUtils.CopyText(mBinding.tvCode.getText().toString(),InnerManager.getContext());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void setInviteUser(String url) {
        //生成图像二维码
        mBitmap = EncodingUtils.createQRCode(url, 300, 300, null, Color.WHITE);
        mBinding.ivQrCode.setImageBitmap(mBitmap);

    }

    @Override
    public void setSettingData(CYLoginBean cyLoginBean) {
        // A null bean or missing settings block returns early and leaves any earlier QR code
        // shown.
        if (cyLoginBean == null ||cyLoginBean.getSetting() == null) return;
        setInviteUser(cyLoginBean.getSetting().getDownload_address());

    }

    @Override
    public void setData(CYLoginBean cyLoginBean) {
        // A null bean or missing user info returns early and leaves tvCode unchanged.
        if (cyLoginBean == null ||cyLoginBean.getUserInfo() == null) return;
        mBinding.tvCode.setText(cyLoginBean.getUserInfo().getInvite_code());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only clears the reference. The bitmap is not recycled here.
        if (mBitmap != null) {
            mBitmap = null;
        }
    }
}
