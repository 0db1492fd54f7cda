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

import com.belrobex.renren.databinding.DialogUpdateBtnBinding;

/**
 * Two-button prompt for a new version or a download: title, text, a left (cancel) and a right
 * (confirm) button. An empty left label hides the left button, so only confirm is offered. The
 * setters use the binding, which exists only after the first show().
 */
public class UpdateBtnDialog extends Dialog {
    private DialogUpdateBtnBinding binding;
    private OnButtonClicked lis;

    public interface OnButtonClicked {
        /**
         * confirm is true for the right button (clOk) and false for the left one (clCancel).
         */
        void onClicked(boolean confirm, UpdateBtnDialog dialog);
    }

    public UpdateBtnDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUpdateBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(true, UpdateBtnDialog.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, UpdateBtnDialog.this);
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setHit(String hit) {
        binding.tvHit.setText(hit);
    }

    public void setLeftBtnName(String leftName) {
        if (TextUtils.isEmpty(leftName)) {
            binding.clCancel.setVisibility(View.GONE);
        }
        binding.tvLeftName.setText(leftName);
    }

    public void setRightBtnName(String rightName) {
        binding.tvRightName.setText(rightName);
    }

    public static UpdateBtnDialog showDialog(Context context, String title, String hit, String leftBtnName, String rightBtnName, OnButtonClicked lis) {
        UpdateBtnDialog dialog = new UpdateBtnDialog(context);
        // Showing first creates the binding that the setters below write to.
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setRightBtnName(rightBtnName);
        dialog.setLeftBtnName(leftBtnName);
        dialog.setLis(lis);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
