/*
 * Shows a transparent, non-cancelable, centered dialog held as one static instance, so only the
 * dialog from the latest showDialog call is tracked. showDialog dismisses any instance still
 * showing, then creates and shows a new one, sets deliveryNum to 1 and attaches the listener.
 * setCle sets deliveryNum back to 0, then dismisses the static instance and clears it. setTypeView
 * chooses which of two click areas is visible: cl2 reports true to the listener and cl1 reports
 * false.
 */
package com.belrobex.renren.zwyt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belrobex.renren.databinding.DialogRedEnvelopeBtnBinding;

public class OnlineRedEnvelopeDialog extends Dialog {

    private OnButtonClicked lis;
    private int uid;
    private DialogRedEnvelopeBtnBinding binding;
    /**
     * The instance from the most recent showDialog call, shared by all callers; setCle sets it
     * back to null.
     */
    public static OnlineRedEnvelopeDialog dialog;
    /**
     * Is 1 after showDialog and 0 after setCle; nothing else in this class changes it.
     */
    public static  int deliveryNum ;

    public OnlineRedEnvelopeDialog(Context context) {
        super(context);
    }

    public OnlineRedEnvelopeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OnlineRedEnvelopeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRedEnvelopeBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // cl2 reports true and cl1 reports false; setTypeView decides which of them the user can
        // see.
        binding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis != null) lis.onClicked(true,OnlineRedEnvelopeDialog.this);
            }
        });

        binding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis != null) lis.onClicked(false, OnlineRedEnvelopeDialog.this);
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

    public void setHit(String hit) {
        if(TextUtils.isEmpty(hit)) {
            binding.tvHit.setVisibility(View.GONE);
        }
        binding.tvHit.setHint(hit);
    }

    /**
     * true shows cl2 (the OK path) and hides cl1, and false does the reverse, so only one outcome
     * can be tapped at a time.
     */
    public void setTypeView(boolean flag) {
        if(flag) {
            binding.cl1.setVisibility(View.GONE);
            binding.cl2.setVisibility(View.VISIBLE);
        }
        else {
            binding.cl1.setVisibility(View.VISIBLE);
            binding.cl2.setVisibility(View.GONE);
        }

    }

    public String getHitString() {

        return binding.tvHit.getText().toString();
    }


    public static OnlineRedEnvelopeDialog showDialog(
            Context context, String title, String hit, OnButtonClicked onButtonClicked) {
        // Dismisses an earlier dialog that is still visible before replacing the static reference,
        // so it is not left on screen untracked.
        if(dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.d("红包弹窗","创建");
        dialog = new OnlineRedEnvelopeDialog(context);
        // A newly constructed dialog is never showing, so this always calls show() and runs
        // onCreate before the setters.
        if(!dialog.isShowing()) dialog.show();
        deliveryNum =1;
        dialog.setTitle(title);
        dialog.setHit(hit);

        dialog.setLis(onButtonClicked);
        // With cancel turned off, the back key and taps outside do nothing; the dialog closes only
        // through dismiss, for example when the listener calls setCle.
        dialog.setCancelable(false);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout can be seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }


    /**
     * Acts on the static instance rather than on this object, so calling it on any instance closes
     * the dialog showDialog created last.
     */
    public void setCle() {
        deliveryNum =0;
        if(dialog!=null) {
            dialog.dismiss();
            dialog = null;
            Log.d("红包弹窗","关闭"+dialog);
        }
    }

    public void setLis(OnButtonClicked onButtonClicked) {
        this.lis = onButtonClicked;
    }

    public interface OnButtonClicked {
        void onClicked(boolean isOk,OnlineRedEnvelopeDialog dialog);
    }
}
