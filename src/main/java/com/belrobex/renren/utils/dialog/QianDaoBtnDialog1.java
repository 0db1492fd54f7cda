/*
 * Centred reward dialog that displays a points amount as "+N 积分". showDialog shows it first so
 * that onCreate builds the binding. It then sets the text and the listener and clears the window
 * background; calling setHit before show would find no binding. The confirm text and the back icon
 * both only report to the listener, with true and false respectively, and leave dismissing to it.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.belrobex.renren.databinding.DialogQianDaoBtnBinding;

/**
 * Sign-in reward popup of the task tab and the old "my" tab: shows the points a sign-in earned; either button reports to the listener, which dismisses it.
 * show() must come before the setters, because the binding is created in onCreate.
 */
public class QianDaoBtnDialog1 extends Dialog {
    private DialogQianDaoBtnBinding binding;
    private OnButtonClicked lis;
    /**
     * isPositive is true for tvOk and false for ivBack.
     */
    public interface OnButtonClicked {
        public void onClicked(boolean isPositive, QianDaoBtnDialog1 dialog);
    }
    public QianDaoBtnDialog1(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogQianDaoBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(true, QianDaoBtnDialog1.this);
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, QianDaoBtnDialog1.this);
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setHit(String points) {
        // points is inserted as given, so "5" shows as "+5 积分" and a null shows as "+null 积分".
        binding.tvHit.setText("+" + points + " 积分");
    }

    public static QianDaoBtnDialog1 showDialog(Activity context, String points, OnButtonClicked lis) {
        QianDaoBtnDialog1 dialog = new QianDaoBtnDialog1(context);
        dialog.show();
        dialog.setHit(points);
        // The listener is set right after show, within the same call, so it is in place before a
        // user tap can reach either button.
        dialog.setLis(lis);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
