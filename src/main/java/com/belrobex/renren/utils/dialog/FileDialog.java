/*
 * Shows one piece of media in a centered dialog under an optional title. The media can be an image
 * loaded by Glide, a video played in a VideoView, or a QR code bitmap built from a string.
 * showDialog calls show() before it sets the listener, title and media, because the view binding
 * is only created in onCreate, which Android runs during the first show(). Both buttons report to
 * one OnButtonClicked callback, and this class never dismisses itself on a tap. Image mode and QR
 * mode both use the same image view.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.belrobex.renren.databinding.DialogFileBinding;
import com.belrobex.renren.utils.qrcode.EncodingUtils;

public class FileDialog extends Dialog {
    private DialogFileBinding binding;
    /**
     * Receives both button taps; while it is null, taps do nothing.
     */
    private OnButtonClicked lis;
    /**
     * Holds the bitmap from the last setQRCodeView call; no other member of this class reads it.
     */
    private Bitmap mBitmap = null;
    public interface OnButtonClicked {
        /**
         * isLeft is true for tvCancel and false for tvConfirm.
         */
        public void onClicked(boolean isLeft, FileDialog dialog);
    }
    public FileDialog(@NonNull Context context) {
        super(context);
    }

    public FileDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FileDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only from this point on. Every setter below dereferences it, so
        // setters must be called after show().
        binding= DialogFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(true,FileDialog.this);
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,FileDialog.this);
                }
            }
        });
        // Centers the window; the edited attributes are written back with setAttributes so the
        // gravity change takes effect.
        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title hides the view instead of showing empty text. Like the other setters, this
        // needs show() to have run first.
        if(title==null)
            binding.tvTitle.setVisibility(View.GONE);
        else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }
    }

    /**
     * Only a non-null url makes the video view visible. It then attaches playback controls and a
     * completion toast, sets the path and starts playback immediately.
     */
    public void setVideoView(String url){
        if(url==null){
            binding.vvPreview.setVisibility(View.GONE);
        }else {
            binding.vvPreview.setVisibility(View.VISIBLE);
            binding.vvPreview.setMediaController(new MediaController(getContext()));
            binding.vvPreview.setOnCompletionListener(new MyPlayerOnCompletionListener());
            binding.vvPreview.setVideoPath(url);
            binding.vvPreview.start();
        }
    }
    /**
     * Pops a short toast when the video reaches its end; the dialog stays open.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Toast.makeText(getContext(), "播放完成了", Toast.LENGTH_SHORT).show();
        }
    }

    public void setImageView(String url){
        if(url==null){
            binding.imageV.setVisibility(View.GONE);
        }else {
            binding.imageV.setVisibility(View.VISIBLE);
            // Glide loads asynchronously into imageV, tied to this dialog's context.
            Glide.with(getContext()).load(url).into(binding.imageV);
        }
    }

    public void setQRCodeView(String url){
        if(url==null){
            binding.imageV.setVisibility(View.GONE);
        }else {
            binding.imageV.setVisibility(View.VISIBLE);
            // Passes url, 500, 500, null and white to the QR helper, then shows the returned
            // bitmap in the imageV that setImageView also uses.
            mBitmap = EncodingUtils.createQRCode(url, 500, 500, null,Color.WHITE);
            binding.imageV.setImageBitmap(mBitmap);
        }
    }


    /**
     * type: 1 image, 2 video, 3 QR code
     */
    public static FileDialog showDialog(Context context, String title, int type,String url, OnButtonClicked lis){
        FileDialog dialog=new FileDialog(context);
        // show() must come first: it triggers onCreate, which inflates the binding.
        dialog.show();
        dialog.setLis(lis);
        dialog.setTitle(title);
        // Type 1 calls setImageView, 2 calls setVideoView and 3 calls setQRCodeView. Any other
        // value sets only the title and leaves the media views as the layout defines them.
        if(type==2){
            dialog.setVideoView(url);
        }else if(type==1){
            dialog.setImageView(url);
        }else if(type== 3){
            dialog.setQRCodeView(url);
        }
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
