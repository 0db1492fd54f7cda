/*
 * Shows a share poster with an invite code and a QR image, and lets the user save it as a PNG or
 * hand it to an external app. On each resume the presenter's getVersion is called; its
 * setSettingData callback loads the poster and QR images with Glide and fills in the code. Saving
 * and sharing both go through screenshots, which writes llSaveCon to a PNG in the public Pictures
 * directory. refreshAlbum then connects a MediaScannerConnection, and on connection it records the
 * path in WxShareUrl and either shares or toasts, according to isShareWX. Once a save has
 * succeeded, the share button reuses WxShareUrl instead of capturing again.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentShareBinding;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.igo.main_my.request.VersionInformationContract;
import com.belrobex.renren.ui.igo.main_my.request.VersionInformationPresenter;
import com.belrobex.renren.utils.qrcode.EncodingUtils;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.io.File;
import java.io.FileOutputStream;

public class ShareActivity extends MVPViewBindingBaseActivity<FragmentShareBinding, VersionInformationPresenter> implements VersionInformationContract.View {
    /**
     * Set by the button before screenshots and read later in onMediaScannerConnected to choose
     * between sharing and the saved toast.
     */
    private boolean isShareWX = false;
    private MediaScannerConnection mMediaScanner;
    /**
     * Set only by setInviteUser; onDestroy recycles it.
     */
    private Bitmap mBitmap = null;
    Gson gson = new Gson();
    /**
     * Empty until a save reaches the scanner connection, then the absolute path of the last saved
     * PNG.
     */
    private String WxShareUrl = "";
    @Override
    protected VersionInformationPresenter createPresenter() {
        return new VersionInformationPresenter(this, this, this);
    }

    @Override
    protected FragmentShareBinding bindView() {
        return FragmentShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart (){
        super .onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShareWX = false;
                screenshots();
            }
        });
        mBinding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A path from an earlier save skips a new capture, so the shared image is the one
                // written at that save.
                if (!TextUtils.isEmpty(WxShareUrl)) {
                    shareWx(WxShareUrl);
                } else {
                    isShareWX = true;
                    screenshots();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the share data each time the screen returns to the foreground, for example
        // after coming back from the share target.
        if (mPresenter != null) {
            mPresenter.getVersion();
        }
    }

    @Override
    public void setData(CYLoginBean data) {
    }

    @Override
    public void setSettingData(CYLoginBean cyLoginBean) {
        Log.d("分享数据http", gson.toJson(cyLoginBean));
        // A null bean changes nothing, and each image loads only when its URL is non-empty, so an
        // empty URL leaves the current image in place.
        if(cyLoginBean != null){
            if (!TextUtils.isEmpty(cyLoginBean.getImgUrl())) {
                Glide.with(this)
                        .load(cyLoginBean.getImgUrl())
                        .centerInside()
                        .into(mBinding.ivShareHb);
            }
            if (!TextUtils.isEmpty(cyLoginBean.getQrUrl())) {
                Glide.with(this)
                        .load(cyLoginBean.getQrUrl())
                        .centerInside()
                        .into(mBinding.ivQrCode);
            }
            // Prefixing an empty string turns the code into text for the TextView, whatever type
            // getCode returns.
            mBinding.tvCode.setText(""+cyLoginBean.getCode());
        }

    }

    /**
     * 设置邀请人
     * @param inviteUser
     */
    public void setInviteUser(String inviteUser) {
        // Builds a 60 by 60 QR bitmap for the given text and keeps it in mBitmap so onDestroy can
        // recycle it.
        mBitmap = EncodingUtils.createQRCode(inviteUser, 60, 60, null, Color.WHITE);
        mBinding.ivQrCode.setImageBitmap(mBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null){
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * 截图
     */
    public void screenshots() {

        // Posting to the view queues the capture on the UI thread after pending work such as
        // layout, so the view is drawn at its measured size.
        mBinding.llSaveCon.post(new Runnable() {
            @Override
            public void run() {
                View view = mBinding.llSaveCon;
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bmp = view.getDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(bmp);
                if (bitmap != null) {
                    try {
                        // Names the file by the current millisecond count, so each capture creates
                        // a new file instead of overwriting one.
                        String mFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                + File.separator
                                + System.currentTimeMillis()
                                + ".png";
                        Log.d("保存图片===", "图片路径 mFilePath >> "+mFilePath);
                        File file = new File(mFilePath);
                        Log.d("保存图片===", "图片路径 file >> "+file);
                        FileOutputStream out = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        // Any exception above shows a failure toast, and WxShareUrl keeps its old
                        // value.
                        refreshAlbum(file.getAbsolutePath(), false);
                    } catch (Exception e) {
                        Log.e("保存图片===", "保存失败", e);
                        toast("保存失败");
                    }
                }
            }
        });
    }

    /**
     * Connects a new scanner for each call. Only after the connection succeeds is the path stored
     * and the share or success toast triggered; a failed connection shows a toast and leaves
     * WxShareUrl unchanged.
     */
    public void refreshAlbum(String fileAbsolutePath, boolean isVideo) {
        mMediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                if (mMediaScanner.isConnected()) {
                    WxShareUrl = fileAbsolutePath;
                    if (isShareWX) {
                        shareWx(WxShareUrl);
                    } else {
                        toast("保存成功");
                    }
                    if (isVideo) {
                        // The MIME type follows isVideo; the single call in this activity passes
                        // false, so files are scanned as image/png.
                        mMediaScanner.scanFile(fileAbsolutePath,
                                "video/mp4");
                    } else {
                        mMediaScanner.scanFile(fileAbsolutePath,
                                "image/png");
                    }
                } else {
                    toast("无法更新图库");
                }
            }

            public void onScanCompleted(String path, Uri uri) {
                // Disconnects only after the scan finishes, so the gallery entry exists by then.
                mMediaScanner.disconnect();
            }
        });
        mMediaScanner.connect();
    }


    /**
     * 分享到微信
     */
    private void shareWx(String fileAbsolutePath) {
        // getUriForFile needs the authority built from App.applicationIdString plus
        // ".myFileProvider" to match a declared provider whose paths cover the file; otherwise it
        // throws IllegalArgumentException.
        File mfile = new File(fileAbsolutePath);
        Uri uri = FileProvider.getUriForFile(
                ShareActivity.this,App.applicationIdString+".myFileProvider", mfile);
        Intent intent = new Intent();
        // The explicit component targets one app's share screen; if that package is absent,
        // startActivity throws ActivityNotFoundException.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }

}
