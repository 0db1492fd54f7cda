/*
 * Announces a lottery win from a LotteryMsgBean in a centered dialog with a transparent
 * background. It shows a title, goods name, lucky code and an optional goods image. ShowLotteryMsg
 * shows the dialog, fills the views from the bean, attaches the listener and turns off dismissal
 * by outside taps. The bean is kept so that the callback, which receives the dialog, can read it
 * back through getMyBean.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.belrobex.renren.databinding.DialogLotteryMsgBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;

public class LotteryMsgDialog extends Dialog {
    private DialogLotteryMsgBinding binding;
    private OnButtonClicked lis;
    /**
     * The bean from the last setDate or setMyBean call; setMyBean changes only this field, not the
     * views.
     */
    private LotteryMsgBean myBean;
    private int uid;
    public interface OnButtonClicked {
        /**
         * The only tappable view, ivBack, passes isLeft true.
         */
        public void onClicked(boolean isLeft, LotteryMsgDialog dialog);
    }
    /**
     * Accepts only an Activity, unlike the other dialogs here, which take any Context.
     */
    public LotteryMsgDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(true, LotteryMsgDialog.this);
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Requires show() first and a non-null bean. For a code of 1234, tvHit reads the prefix, two
     * spaces, then 1234. The image is loaded only when getImageUrl is non-empty; otherwise shopBg
     * keeps its layout content.
     */
    public void setDate(LotteryMsgBean myBean) {
        this.myBean = myBean;
        binding.jlBg.setText(myBean.getTitle());
        binding.tvTitle.setText(myBean.getGoodsName());
        binding.tvHit.setText("中奖幸运码  " + myBean.getCode());
        if (!TextUtils.isEmpty(myBean.getImageUrl())){
            Glide.with(getContext()).load(myBean.getImageUrl()).centerInside().into(binding.shopBg);
        }
    }

    public static LotteryMsgDialog ShowLotteryMsg(Activity context, LotteryMsgBean myBean, OnButtonClicked lis) {
        LotteryMsgDialog dialog = new LotteryMsgDialog(context);
        dialog.show();
        dialog.setDate(myBean);
        dialog.setLis(lis);
        // Outside taps no longer close the dialog; the back key still can, because cancelable is
        // left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }

    public LotteryMsgBean getMyBean() {
        return myBean;
    }

    public void setMyBean(LotteryMsgBean myBean) {
        this.myBean = myBean;
    }
}
