/*
 * Shows the installed app's version label and a QR code, and offers an update when the server
 * reports a newer version. Each resume calls the presenter's getVersion. setSettingData, the
 * contract's view callback, takes a CYLoginBean and does four things: it loads the QR image with
 * Glide, writes "ver N", compares N with the installed versionCode from getAppVersion, and may
 * open a two-button dialog. The dialog's right button hands the APK URL to openBrowserUpdate as an
 * ACTION_VIEW intent. setInviteUser draws a locally generated QR code into the same ImageView, so
 * whichever of the two runs last decides what is shown.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentVersionInformationBinding;
import com.belrobex.renren.ui.igo.main_my.request.VersionInformationContract;
import com.belrobex.renren.ui.igo.main_my.request.VersionInformationPresenter;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;
import com.belrobex.renren.utils.qrcode.EncodingUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public class VersionInformationActivity extends MVPViewBindingBaseActivity<FragmentVersionInformationBinding, VersionInformationPresenter> implements VersionInformationContract.View {


    /**
     * Holds the bitmap made by setInviteUser; no other method here assigns it, and onDestroy drops
     * the reference.
     */
    private Bitmap mBitmap = null;

    @Override
    protected VersionInformationPresenter createPresenter() {
        return new VersionInformationPresenter(this, this, this);
    }

    @Override
    protected FragmentVersionInformationBinding bindView() {
        return FragmentVersionInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not once, so coming back from the browser checks again
        // and can show the update dialog again.
        if (mPresenter != null) {
            mPresenter.getVersion();
        }
    }


    public void setInviteUser(String url) {
        // Encodes url as a QR bitmap with 300 and 300 as its size arguments, replacing any image
        // Glide put in ivQrCode.
        mBitmap = EncodingUtils.createQRCode(url, 300, 300, null, Color.WHITE);
        mBinding.ivQrCode.setImageBitmap(mBitmap);
    }

    @Override
    public void setSettingData(CYLoginBean data) {
        if (data != null) {
            Glide.with(this).load(data.getQrUrl()).
                    centerInside().
                    into(mBinding.ivQrCode);
            // For example, a server version of 12 gives the label "ver 12".
            mBinding.tvCopy.setText("ver " + data.getVersion());

            // Offer an update when the server reports a newer version code
            if (getAppVersion(this) < data.getVersion()) {
                // With installed code 11 and server version 12 the dialog opens; equal values show
                // nothing. getAppVersion returns 0 on failure, so then any positive server version
                // opens it.
                setExitDialog("提示", "有新版本需要更新", "取消更新", "立即更新", data.getApkUrl(), this);
            }
        }

    }


    /**
     * gz and go are the left and right button texts, and i is the URL opened when the right button
     * is pressed.
     */
    private void setExitDialog(String title, String text, String gz, String go, String i, Context context) {
        UpdateBtnDialog.showDialog(context, title, text, gz, go,
                new UpdateBtnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean isRight, UpdateBtnDialog dialog) {
                        if (isRight) {
                            openBrowserUpdate(i);
                        }
                        // The only caller passes a non-empty left text, so the dialog closes on
                        // either button after any browser launch.
                        if (!TextUtils.isEmpty(gz)) {
                            dialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null) {
            mBitmap = null;
        }
    }

    /**
     * Reads versionCode for this app's own package; if the lookup throws NameNotFoundException it
     * logs the error and returns 0.
     */
    public int getAppVersion(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Lets whatever app handles ACTION_VIEW for the URI open it, usually a browser that downloads
     * the APK.
     */
    private void openBrowserUpdate(String openUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(openUrl));
        startActivity(intent);
    }

    /**
     * The contract requires this callback; this screen ignores its data.
     */
    @Override
    public void setData(CYLoginBean data) {

    }
}
