/*
 * Lets the user choose how many lucky codes to exchange for points, showing the price, the points,
 * the codes left and the running total. showDialog shows the dialog, whose onCreate inflates the
 * binding, then setDate stores the limits and sets the starting count. The plus and minus buttons
 * go through setPostNum, which checks the limits and then either updates the count through showNum
 * or toasts a reason through refuse. Confirm and cancel hand the dialog to the listener, which
 * reads getPostNum; nothing here dismisses the dialog.
 */
package com.belrobex.renren.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belrobex.renren.databinding.DialogExchangeBinding;

/**
 * Picks how many lucky codes to exchange. The price of one code, the user's points and the codes left in
 * the round bound the number; confirm reports it through getPostNum. show() must come first, because it
 * creates the binding.
 */
public class ExchangeDialog extends Dialog {
    private DialogExchangeBinding binding;
    private OnButtonClicked lis;
    private int price;
    private long totalIntegral;
    private long residueNum;
    /**
     * Stays 0 until setDate runs, and 0 also marks that not even one code fits.
     */
    private int postNum;

    public interface OnButtonClicked {
        public void onClicked(boolean isConfirm, ExchangeDialog dialog);
    }

    public ExchangeDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPostNum(postNum - 1);
            }
        });
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPostNum(postNum + 1);
            }
        });
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to exchange when not even one code fits the points and the codes left.
                if (postNum < 1) {
                    refuse(1);
                } else if (lis != null) {
                    lis.onClicked(true, ExchangeDialog.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, like confirm, leaves dismissing the dialog to the listener.
                if (lis != null) {
                    lis.onClicked(false, ExchangeDialog.this);
                }
            }
        });

        // Centers the dialog window on the screen.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setDate(int price, long totalIntegral, long residueNum) {
        this.price = price;
        this.totalIntegral = totalIntegral;
        this.residueNum = residueNum;
        binding.tvPrice.setText("每个幸运码：" + price + "积分");
        binding.tvIntegral.setText("我的积分：" + totalIntegral);
        binding.tvResidue.setText("本轮剩余：" + residueNum + "个");
        // With price 50, 120 points and 3 codes left, the count starts at 1; with price 150 and
        // the same points, it starts at 0.
        showNum(residueNum > 0 && price <= totalIntegral ? 1 : 0);
    }

    /**
     * Takes num (at least 1) only when both the codes left and the points cover it; otherwise the number
     * stays and the reason is toasted.
     */
    private void setPostNum(int num) {
        // Minus below 1 is ignored without a toast.
        if (num < 1) {
            return;
        }
        // The cast to long keeps num × price from overflowing int. With price 50, 120 points and 3
        // codes left, plus from 2 asks for 3, and 150 > 120, so the count stays 2 and the points
        // message shows.
        if (num > residueNum || (long) num * price > totalIntegral) {
            refuse(num);
            return;
        }
        showNum(num);
    }

    private void showNum(int num) {
        postNum = num;
        binding.tvNum.setText(String.valueOf(num));
        binding.tvTotal.setText("合计：" + ((long) num * price) + "积分");
    }

    private void refuse(int num) {
        // Codes left are checked before points, so refuse(1) from confirm names the codes left
        // when the round is empty (1 > 0) and names the points otherwise.
        String reason = num > residueNum ? "本轮幸运码仅剩" + residueNum + "个" : "积分不足";
        Toast.makeText(getContext(), reason, Toast.LENGTH_SHORT).show();
    }

    public int getPostNum() {
        return postNum;
    }

    public static ExchangeDialog showDialog(Activity context, int price, long totalIntegral, long residueNum, OnButtonClicked lis) {
        ExchangeDialog dialog = new ExchangeDialog(context);
        // show() runs onCreate, which creates the binding that setDate writes to; calling setDate
        // first would meet a null binding.
        dialog.show();
        dialog.setDate(price, totalIntegral, residueNum);
        dialog.setLis(lis);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
