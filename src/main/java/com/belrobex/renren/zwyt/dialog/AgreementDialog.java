/*
 * Shows a centered consent dialog with two buttons and a fixed agreement notice containing two
 * tappable titles, each opening a web page through AccountUtils.toWebView. Its views come from a
 * binding inflated in onCreate, which runs during show(), so showDialog shows the dialog first and
 * only then sets the title, text, button names and listener. Both buttons report to one
 * OnButtonClicked, with true for OK and false for cancel. The dialog never dismisses itself, so
 * the listener has to.
 */
package com.belrobex.renren.zwyt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.databinding.DialogAgreementBtnBinding;
import com.belrobex.renren.ui.AccountUtils;

public class AgreementDialog extends Dialog {

    /**
     * The single receiver for both buttons; while it is null, taps do nothing.
     */
    private OnButtonClicked lis;
    private int uid;
    /**
     * Stays null until onCreate runs inside show(), so each setter below throws
     * NullPointerException if called earlier.
     */
    private DialogAgreementBtnBinding binding;

    public AgreementDialog(Context context) {
        super(context);
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AgreementDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAgreementBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis != null) lis.onClicked(true,AgreementDialog.this);
            }
        });

        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lis != null) lis.onClicked(false,AgreementDialog.this);
            }
        });

        Window dialogWindow = getWindow();
        // Center gravity takes effect by writing the changed attributes back; getWindow() here
        // returns the same window as dialogWindow.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * An empty or null argument only hides the text view. The text shown is always the fixed
     * notice built by setTextHit, whatever the argument.
     */
    public void setHit(String hit) {
        if(TextUtils.isEmpty(hit)) {
            binding.tvHit.setVisibility(View.GONE);
        }
        setTextHit(binding.tvHit);
    }

    /**
     * Each title is found with indexOf and covered for 6 characters, which is the length of 《服务协议》
     * and 《隐私政策》 from bracket to bracket. If a title starts at index i, its span is [i, i+6). When
     * editing the notice, keep the search strings and lengths matched to it, because a missing
     * title gives index -1 and setSpan throws.
     */
    private void setTextHit(TextView tvHit) {
        String hit = " 亲爱的用户，感谢您使用"+ getContext().getResources().getString(R.string.app_name)+"，我们依据相关政策制度制定了《服务协议》和《隐私政策》,请您在点击同意之前仔细阅读并充分理解相关条款。" +
                "  \n"+
                "本政策将帮助您了解以下内容：" +
                " \n"+
                "一、如何使用和收集用户信息" +
                " \n"+
                "二、权限获取详细说明" +
                " \n"+
                "三、信息存储";

        SpannableString spannableString = new SpannableString(hit);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the service-agreement title opens the userAgreement page with this
                // heading.
                AccountUtils.toWebView(getContext(),"userAgreement","平台免责声明");
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the privacy-policy title opens the privacyAgreement page with this
                // heading.
                AccountUtils.toWebView(getContext(),"privacyAgreement","平台服务协议");
            }
        };

        int len1=6;
        int index1 = hit.indexOf("《服务协议》");
        int end1 = index1 + len1;

        int len2=6;
        int index2 = hit.indexOf("《隐私政策》");
        int end2 = index2 + len2;

        spannableString.setSpan(span1, index1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, index2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same ranges as the clickable spans, so only the two titles are colored.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.dark_blue)), index1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.dark_blue)), index2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHit.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpans would still be drawn but would not react
        // to taps.
        tvHit.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the notice as plain text; toString drops the span styling.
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

    public static AgreementDialog showDialog(
            Context context, String title, String hit, String leftName, String rightName, OnButtonClicked onButtonClicked) {
        AgreementDialog dialog = new AgreementDialog(context);
        // show() must come first because it triggers onCreate, which creates the binding that the
        // setters below use.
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
        void onClicked(boolean isOk,AgreementDialog dialog);
    }
}
