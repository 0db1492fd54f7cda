/*
 * Shows a centered dialog with an input field and two buttons, so a caller can collect one piece
 * of text. The hit argument becomes the field's hint, and getHitString returns what the user
 * typed. Both buttons call one OnButtonClicked, with true for OK and false for cancel, and the
 * listener handles dismissal. binding exists only after show() runs onCreate, so showDialog shows
 * the dialog first and configures it afterwards.
 */
package com.belrobex.renren.zwyt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belrobex.renren.databinding.DialogEditBtnBinding;

public class EditTextBtnDialog extends Dialog {

    private OnButtonClicked lis;
    private int uid;
    /**
     * Created in onCreate, so a setter called before show() throws NullPointerException.
     */
    private DialogEditBtnBinding binding;

    public EditTextBtnDialog(Context context) {
        super(context);
    }

    public EditTextBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditTextBtnDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogEditBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis != null) lis.onClicked(true,EditTextBtnDialog.this);
            }
        });

        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis != null) lis.onClicked(false,EditTextBtnDialog.this);
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * The argument becomes the hint rather than the text, so it disappears once the user types. An
     * empty or null value hides the field completely.
     */
    public void setHit(String hit) {
        if(TextUtils.isEmpty(hit)) {
            binding.tvHit.setVisibility(View.GONE);
        }
        binding.tvHit.setHint(hit);
    }

    /**
     * Returns what the user typed, not the hint; a field left untouched gives an empty string.
     */
    public String getHitString() {

        return binding.tvHit.getText().toString();
    }

    public void setLeftBtnName(String leftName) {
        binding.tvLeftName.setText(leftName);
    }

    public void setRightBtnName(String rightName) {
        binding.tvRightName.setText(rightName);
    }

    public static EditTextBtnDialog showDialog(
            Context context, String title, String hit, String leftName, String rightName, OnButtonClicked onButtonClicked) {
        EditTextBtnDialog dialog = new EditTextBtnDialog(context);
        // Must come before the setters so that onCreate has already inflated the binding.
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setRightBtnName(rightName);
        dialog.setLeftBtnName(leftName);
        dialog.setLis(onButtonClicked);

        return dialog;
    }

    public void setLis(OnButtonClicked onButtonClicked) {
        this.lis = onButtonClicked;
    }

    public interface OnButtonClicked {
        void onClicked(boolean isOk,EditTextBtnDialog dialog);
    }
}
