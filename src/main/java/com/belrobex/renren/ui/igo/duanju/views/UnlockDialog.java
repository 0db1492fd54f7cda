/*
 * The view binding is created in onCreate, which runs when the dialog is first shown. setListener
 * stores the listeners, and they are read only at click time, so they may be set before or after
 * show. onCreate also centres the window and makes its background transparent. setData takes the
 * count shown in its hint from AccountUtils.getVisit_ad_unlock_number.
 */
package com.belrobex.renren.ui.igo.duanju.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.belrobex.renren.databinding.DialogUnlockBinding;
import com.belrobex.renren.ui.AccountUtils;

/**
 * "Watch an ad to unlock" dialog of a locked episode. The confirm button closes the dialog and
 * then runs the confirm listener; the close button runs the close listener.
 */
public class UnlockDialog extends Dialog {
    /**
     * Null until onCreate runs; setData checks it and returns when it is still null.
     */
    private DialogUnlockBinding binding;
    private View.OnClickListener confirmListener;
    private View.OnClickListener closeListener;

    public UnlockDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the confirm listener runs, so that listener does not
                // need to dismiss it.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does not dismiss the dialog; the close listener must do that if
                // the dialog should close.
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // A transparent window background lets only the layout's own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(View.OnClickListener confirm, View.OnClickListener close) {
        this.confirmListener = confirm;
        this.closeListener = close;
    }

    /**
     * Shows the drama's title and the locked episode; call after show().
     */
    public void setData(DJXDrama drama, Context context) {
        if (binding == null || drama == null) {
            return;
        }
        binding.tvTitle.setText("《" + drama.title + "》");
        // For example, index 5 with an unlock number of 3 gives "第5集需要解锁，观看广告可解锁3集".
        binding.tvHit.setText("第" + drama.index + "集需要解锁，观看广告可解锁"
                + AccountUtils.getVisit_ad_unlock_number() + "集");
    }
}
