/*
 * Shows a centered dialog with a hint line and an express ad hosted in ivZxgg, backed by the
 * DialogHongbaoBtn2 layout. showDialog runs show() first so that onCreate inflates the binding. It
 * then sets the hint, stores the listener, asks a CsjModule built on the Activity to fill the ad
 * slot and makes the window background transparent. Taps on ivBack and image1 both reach the
 * callback with isLeft false.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrobex.renren.databinding.DialogHongbaoBtn2Binding;
import com.belrobex.renren.zwyt.csjad.CsjModule;

public class HongBaoBtnDialog2 extends Dialog {
    private DialogHongbaoBtn2Binding binding;
    private OnButtonClicked lis;
    private int uid;
    public interface OnButtonClicked {
        /**
         * Both tappable views pass false, so isLeft carries no distinction in this dialog.
         */
        public void onClicked(boolean isLeft, HongBaoBtnDialog2 dialog);
    }
    public HongBaoBtnDialog2(@NonNull Context context) {
        super(context);
    }

    public HongBaoBtnDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HongBaoBtnDialog2(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views referenced by setHit and the ad call only exist after this inflation, which
        // happens inside show().
        binding= DialogHongbaoBtn2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,HongBaoBtnDialog2.this);
                }
            }
        });
        // Reports the same false flag as ivBack, so the callback reacts identically to either tap.
        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,HongBaoBtnDialog2.this);
                }
            }
        });

        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * tvHit is hidden for null or empty text, and the text is set regardless.
     */
    public void setHit(String hit) {
        if(TextUtils.isEmpty(hit)){
            binding.tvHit.setVisibility(View.GONE);
        }
        binding.tvHit.setText(hit);
    }

    /**
     * 插屏广告（信息流的广告
     */
    public void setCSJXinXiLiu(Activity mActivity) {
        // Hands ivZxgg and a fixed label to a CsjModule constructed from the given Activity; each
        // call builds a new module.
        new CsjModule(mActivity).createExpressAd(binding.ivZxgg,"IGO广告");
    }

    public static HongBaoBtnDialog2 showDialog(Activity context, String hit, OnButtonClicked lis){
        HongBaoBtnDialog2 dialog=new HongBaoBtnDialog2(context);
        dialog.show();
        dialog.setHit(hit);
        dialog.setLis(lis);
        // Runs after show() because the ad container is part of the binding inflated in onCreate.
        dialog.setCSJXinXiLiu(context);
        // Color value 0 is transparent, so the window's default frame background disappears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
