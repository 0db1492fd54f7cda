/*
 * Shows a centred dialog with a title, a hint line, two buttons and a feed ad. showDialog creates
 * the dialog and shows it, which runs onCreate and builds the views. It then fills the texts, sets
 * the listener, loads the ad into ivZxgg and makes the window background clear. Both buttons go to
 * the one listener and are told apart by isRight. The dialog itself is passed along so the
 * listener can act on it.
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

import com.belrobex.renren.databinding.DialogXinxiliuHitBinding;
import com.belrobex.renren.zwyt.csjad.CsjModule;

/**
 * Two-button hint dialog with a CSJ feed ad under the buttons (as HongBaoBtnDialog2 carries one).
 * It needs an Activity for the ad, and show() must come before the setters.
 */
public class XinXiLiuHitDialog extends Dialog {
    /**
     * Stays null until onCreate, which Dialog runs on the first show(); every setter below reads
     * it.
     */
    private DialogXinxiliuHitBinding binding;
    /**
     * May stay null; a click on either button then does nothing.
     */
    private OnButtonClicked lis;
    public interface OnButtonClicked {
        public void onClicked(boolean isRight, XinXiLiuHitDialog dialog);
    }
    public XinXiLiuHitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogXinxiliuHitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvRightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(true, XinXiLiuHitDialog.this);
                }
            }
        });
        binding.tvLeftName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, XinXiLiuHitDialog.this);
                }
            }
        });

        Window window = getWindow();
        // Only the gravity changes; the window's other attributes are written back as they were.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Null or empty text hides the hint view.
     */
    public void setHit(String hit) {
        // The text is still set below, so the hidden view holds the null or empty value too.
        if (TextUtils.isEmpty(hit)) {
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
     * 信息流广告
     */
    public void setCSJXinXiLiu(Activity mActivity) {
        new CsjModule(mActivity).createExpressAd(binding.ivZxgg, "IGO广告");
    }

    public static XinXiLiuHitDialog showDialog(Activity context, String title, String hit, String leftBtnName, String rightBtnName, OnButtonClicked lis) {
        XinXiLiuHitDialog dialog = new XinXiLiuHitDialog(context);
        // show() comes first because it runs onCreate, so the binding exists before the setters
        // use it.
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setLeftBtnName(leftBtnName);
        dialog.setRightBtnName(rightBtnName);
        dialog.setLis(lis);
        dialog.setCSJXinXiLiu(context);
        // ColorDrawable(0) is fully transparent, so nothing of the window's own background shows
        // around the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
