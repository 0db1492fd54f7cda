/*
 * Shows a centered confirm prompt with a title, an optional hint line and two buttons whose labels
 * come from the caller. showDialog shows the dialog first so that onCreate creates the binding. It
 * then fills in the four texts and attaches the listener. Each button tap goes to OnButtonClicked
 * with a flag saying which one was pressed. The dialog is not dismissed here; the callback decides
 * that.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrobex.renren.databinding.DialogHintBtnBinding;

public class HintBtnDialog extends Dialog {
    private DialogHintBtnBinding binding;
    private OnButtonClicked lis;
    private int uid;
    public interface OnButtonClicked {
        /**
         * isLeft is true for clOk and false for clCancel.
         */
        public void onClicked(boolean isLeft, HintBtnDialog dialog);
    }
    public HintBtnDialog(@NonNull Context context) {
        super(context);
    }

    public HintBtnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HintBtnDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on the binding is non-null; the text setters depend on it, which is why
        // showDialog calls them only after show().
        binding= DialogHintBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(true,HintBtnDialog.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis!=null){
                    lis.onClicked(false,HintBtnDialog.this);
                }
            }
        });

        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * writes into tvTitle, while a CharSequence argument goes to the window title instead.
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }
    /**
     * Reads the text back from tvTitle. It returns whatever the last setTitle(String) call wrote,
     * or the layout's text if no call was made.
     */
    public String getTitleString() {
        return binding.tvTitle.getText().toString();
    }

    /**
     * A null or empty hint hides tvHit; the text is assigned either way.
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
     * The order among the setters does not matter; they only need to follow show(). A listener
     * left null makes both buttons inert.
     */
    public static HintBtnDialog showDialog(Context context, String title, String hit, String lefBtnName, String rightBtnName, OnButtonClicked lis){
        HintBtnDialog dialog=new HintBtnDialog(context);
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setRightBtnName(rightBtnName);
        dialog.setLeftBtnName(lefBtnName);
        dialog.setLis(lis);
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
