/*
 * Shows one participation record from a MainParticipatetBean in a centered dialog with a
 * transparent background: goods name, lucky code and the first goods image. showDialog shows the
 * dialog first so that onCreate builds the binding, then fills the views and attaches the
 * listener. The only tappable view is ivBack, which reports isLeft false. The bean itself is not
 * kept after setDate returns.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.belrobex.renren.databinding.DialogParticipateOnBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainParticipatetBean;

public class ParticiPateOnDialog extends Dialog {
    private DialogParticipateOnBinding binding;
    private OnButtonClicked lis;
    private int uid;
    public interface OnButtonClicked {
        /**
         * The single caller, ivBack, passes false, so isLeft is false on every tap.
         */
        public void onClicked(boolean isLeft, ParticiPateOnDialog dialog);
    }
    public ParticiPateOnDialog(@NonNull Context context) {
        super(context);
    }

    public ParticiPateOnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ParticiPateOnDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here during show(), so setDate cannot run before the dialog is
        // shown.
        binding= DialogParticipateOnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,ParticiPateOnDialog.this);
                }
            }
        });

        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Requires a non-null bean. For a code of 1234, tvHit shows the prefix, two spaces, then 1234.
     */
    public void setDate(MainParticipatetBean bean) {
        binding.tvTitle.setText(bean.getGoodsName());

        binding.tvHit.setText("中奖幸运码  "+bean.getCode());
        // Loads only the first image URL, and only when the list is non-null and non-empty; an
        // empty list leaves shopBg as the layout defines it.
        if(bean.getImageUrl()!=null&&bean.getImageUrl().size()>0){
            Glide.with(getContext()).load(bean.getImageUrl().get(0)).centerInside().into(binding.shopBg);
        }
    }

    public static ParticiPateOnDialog showDialog(Context context,MainParticipatetBean bean,OnButtonClicked lis){
        ParticiPateOnDialog dialog=new ParticiPateOnDialog(context);
        dialog.show();
        dialog.setDate(bean);
        dialog.setLis(lis);
        // A transparent background means only the layout's own drawing frames the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
