/*
 * Lists the devices logged into the account, showing name, login time with platform, and IP for
 * each. The row whose loginId matches AccountUtils.getLoginId() shows the tvMy marker; every other
 * row shows a logout button. Pressing logout opens a confirmation dialog. Confirming it does not
 * log anything out. Instead it opens a second "系统提示" dialog that asks for identity verification,
 * and that dialog only dismisses. Row clicks go to the listener, and setList replaces the list and
 * redraws it.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMineDeviceManagerListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.DeviceManagerBean;
import com.belrobex.renren.utils.dialog.HintBtnDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DeviceManagerAdapter extends RecyclerView.Adapter<DeviceManagerAdapter.MyViewholder> {
    List<DeviceManagerBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<DeviceManagerBean> onItemViewClickedListener;

    public DeviceManagerAdapter(List<DeviceManagerBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMineDeviceManagerListBinding binding = ItemMineDeviceManagerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemMineDeviceManagerListBinding binding = holder.binding;
        DeviceManagerBean bean = list.get(position);
        // Every row gets the same phone icon whatever platform getSys reports.
        binding.ivLogo.setBackgroundResource(R.mipmap.ic_mine_mobile);

        // The current device shows a marker instead of a logout button
        if (AccountUtils.getLoginId() == (bean.getLoginId())) {
            binding.tvMy.setVisibility(View.VISIBLE);
            binding.tvLogout.setVisibility(View.GONE);

        } else {
            // Both branches set both views so a recycled holder does not keep the other row's
            // marker or button.
            binding.tvMy.setVisibility(View.GONE);
            binding.tvLogout.setVisibility(View.VISIBLE);
        }

        binding.tvName.setText(bean.getName());
        // Reads as the formatted time, two spaces, then platform plus "端", e.g. "…  Android端".
        binding.tvTime.setText(getDateString(bean.getLoginTime()) + bean.getSys() + "端");
        binding.tvIp.setText(bean.getIp());


        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });

        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's loginId is passed on as orderId for the dialog chain.
                setExitDialog("退出登录", "退出登录后，将设备保存的账号密码将被清空，需要重新输入后登录，是否继续？",
                        "继续", bean.getLoginId());
            }
        });

    }


    /**
     * i is the right button text; orderId is only handed on to the nested call, not read by the
     * dialogs.
     */
    private void setExitDialog(String title, String text, String i, int orderId) {
        HintBtnDialog.showDialog(myCon, title, text, "取消", i,
                new HintBtnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean isRight, HintBtnDialog dialog) {
                        // The title check stops the chain after one step, because the nested
                        // dialog's "系统提示" title does not match, so its confirm only dismisses.
                        if (isRight && title.equals("退出登录")) {
                            setExitDialog("系统提示",
                                    "为保证为本人操作，请先进行身份证信息后再试！",
                                    "立即验证", orderId);
                        }
                        // Every button press closes the current dialog, including right after the
                        // follow-up dialog is opened.
                        dialog.dismiss();
                    }
                });
    }

    private String getDateString(long timeStamp) {
        Date d = new Date(timeStamp);
        // A new formatter on each call uses the device's default locale and time zone; the
        // trailing two spaces separate the time from the platform text.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sf.format(d) + "  ";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMineDeviceManagerListBinding binding;

        public MyViewholder(ItemMineDeviceManagerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<DeviceManagerBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the reference and rebinds everything; the list must not be null since getItemCount
     * reads its size.
     */
    public void setList(List<DeviceManagerBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
