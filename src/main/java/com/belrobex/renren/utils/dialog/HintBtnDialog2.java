/*
 * Shows a two-button prompt with a title, hint line, custom button labels, a back icon and a
 * transparent window background. showDialog shows the dialog before filling its texts, because the
 * binding only exists once onCreate has run inside show(). All three tappable views report to one
 * OnButtonClicked callback. The back icon sends the same false flag as clCancel, so the callback
 * handles closing and cancelling alike.
 */
package com.belrobex.renren.utils.dialog;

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

import com.belrobex.renren.databinding.DialogHintBtn2Binding;

public class HintBtnDialog2 extends Dialog {
    private DialogHintBtn2Binding binding;
    private OnButtonClicked lis;
    private int uid;
    public interface OnButtonClicked {
        /**
         * isLeft is true for clOk and false for both clCancel and ivBack.
         */
        public void onClicked(boolean isLeft, HintBtnDialog2 dialog);
    }
    public HintBtnDialog2(@NonNull Context context) {
        super(context);
    }

    public HintBtnDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HintBtnDialog2(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DialogHintBtn2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(true,HintBtnDialog2.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,HintBtnDialog2.this);
                }
            }
        });
        // Sends false, the same flag as clCancel, so the listener cannot tell the back icon from
        // the cancel button.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,HintBtnDialog2.this);
                }
            }
        });

        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * This is an overload, not an override, of Dialog.setTitle(CharSequence). Only a String
     * argument reaches tvTitle.
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Null or empty text hides tvHit before the text is set.
     */
    public void setHit(String hit) {
        if(TextUtils.isEmpty(hit)){
            binding.tvHit.setVisibility(View.GONE);
        }
        binding.tvHit.setText(hit);
    }
    public void setLeftBtnName(String leftName) {
        binding.tvLeftName.setText(leftName);
    }
    public void setRightBtnName(String rightName) {
        binding.tvRightName.setText(rightName);
    }

    /**
     * The texts and listener are set only after show(), because calling them earlier would
     * dereference a binding that does not exist yet.
     */
    public static HintBtnDialog2 showDialog(Context context, String title, String hit, String lefBtnName, String rightBtnName, OnButtonClicked lis){
        HintBtnDialog2 dialog=new HintBtnDialog2(context);
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setRightBtnName(rightBtnName);
        dialog.setLeftBtnName(lefBtnName);
        dialog.setLis(lis);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        // It is applied to the window that show() has already created.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
