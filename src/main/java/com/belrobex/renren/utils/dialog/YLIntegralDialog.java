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

import com.belrobex.renren.databinding.DialogYlIntegralBinding;

/**
 * Points draw: picks how many lucky codes to stake. The count runs from 1 up to what the balance
 * pays for at the price of one code, and no further than the codes left in the round. show() must
 * come before the setters, because it creates the binding.
 */
public class YLIntegralDialog extends Dialog {
    private DialogYlIntegralBinding binding;
    private OnButtonClicked lis;
    private int price;
    private long maxNum = 1;
    private int postNum = 1;

    public interface OnButtonClicked {
        /**
         * confirmed is true for the confirm button and false for cancel.
         */
        public void onClicked(boolean confirmed, YLIntegralDialog dialog);
    }

    public YLIntegralDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogYlIntegralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postNum > 1) {
                    setPostNum(postNum - 1);
                }
            }
        });
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postNum < maxNum) {
                    setPostNum(postNum + 1);
                }
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(true, YLIntegralDialog.this);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, YLIntegralDialog.this);
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * @param rate    the chance of a code to win, as the server words it
     * @param price   points one code costs
     * @param balance the user's points
     * @param residue codes left in the round
     */
    public void setDate(String rate, int price, long balance, long residue) {
        this.price = price;
        long affordable = price > 0 ? balance / price : residue;
        maxNum = Math.max(1, Math.min(affordable, residue));
        binding.tvRate.setText("中奖概率：" + rate);
        binding.tvPrice.setText("每个幸运码：" + price + "积分");
        binding.tvBalance.setText("我的积分：" + balance + "（本轮剩余" + residue + "个幸运码）");
        setPostNum(1);
    }

    private void setPostNum(int num) {
        postNum = num;
        binding.tvNum.setText(String.valueOf(num));
        binding.tvTotal.setText("共需" + (long) num * price + "积分");
    }

    public int getPostNum() {
        return postNum;
    }

    public static YLIntegralDialog showDialog(Context context, String rate, int price, long balance, long residue, OnButtonClicked lis) {
        YLIntegralDialog dialog = new YLIntegralDialog(context);
        dialog.show();
        dialog.setDate(rate, price, balance, residue);
        dialog.setLis(lis);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
}
