/*
 * Centred dialog that shows a draw item's name, its winning lucky code and, when present, its
 * image. showDialog creates it and shows it so that onCreate inflates the binding, then fills it
 * and attaches the listener. The back icon is the only wired control; it reports false to the
 * listener and leaves closing the dialog to the listener.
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

import com.bumptech.glide.Glide;
import com.belrobex.renren.databinding.DialogParticipateOnBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

/**
 * Winning-code dialog of a points-draw participation, filled from a MainShopKillListBean. show() must come
 * first, because it creates the binding.
 */
public class CJParticiPateOnDialog extends Dialog {
    private DialogParticipateOnBinding binding;
    /**
     * The listener is null until setLis, and a back tap then does nothing.
     */
    private OnButtonClicked lis;
    public interface OnButtonClicked {
        public void onClicked(boolean isLeft, CJParticiPateOnDialog dialog);
    }
    public CJParticiPateOnDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogParticipateOnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, CJParticiPateOnDialog.this);
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Gravity is changed on the window's current attributes and written back, so the other
        // attributes keep their values.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setDate(MainShopKillListBean bean) {
        binding.tvTitle.setText(bean.getName());
        binding.tvHit.setText("中奖幸运码  " + bean.getCode());
        // With an empty image URL no request starts, and the shop image keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            Glide.with(getContext()).load(bean.getImageUrl()).centerInside().into(binding.shopBg);
        }
    }

    public static CJParticiPateOnDialog showDialog(Context context, MainShopKillListBean bean, OnButtonClicked lis) {
        CJParticiPateOnDialog dialog = new CJParticiPateOnDialog(context);
        // Showing first creates the binding that setDate writes to.
        dialog.show();
        dialog.setDate(bean);
        dialog.setLis(lis);
        // Colour value 0 is fully transparent and removes the default window background, so the
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
