/*
 * Binds ShopSeckillBean entries into rows that show either the cl1 or the cl2 panel. Each row also
 * gets an end time and a status text worked out from the bean's end time and current time. A bind
 * first picks the panel from isSelect, then forces cl2 once the current time has reached the end
 * time. The binding used by the latest onBindViewHolder call is kept in the b field, readable
 * through getB and replaceable through setB. Row clicks go to the registered listener with
 * position and bean.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemShopSeckillListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopSeckillBean;

import java.util.List;

public class ShopSeckillAdapter extends RecyclerView.Adapter<ShopSeckillAdapter.MyViewholder> {
    List<ShopSeckillBean> list;
    Context myCon;
    /**
     * Holds the binding of whichever row was bound last; each onBindViewHolder call overwrites it.
     */
    ItemShopSeckillListBinding b;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopSeckillBean> onItemViewClickedListener;

    public ShopSeckillAdapter(List<ShopSeckillBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopSeckillListBinding b = ItemShopSeckillListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(b);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {

        b = holder.binding;
        ShopSeckillBean o = list.get(position);
        // isSelect picks the panel first; the time check below may still switch the row to cl2.
        setCLView(b, o.isSelect());
        // Without an end time, tvTime and tvDay are cleared by this bind.
        if (!TextUtils.isEmpty(o.getEndTime())) {
            // getEndTime must hold a decimal long, because Long.parseLong throws
            // NumberFormatException otherwise; the same string is parsed three times in this
            // branch.
            String time = AccountUtils.LongToString(Long.parseLong(o.getEndTime()), "HH:mm");
            String date = AccountUtils.LongToString(Long.parseLong(o.getEndTime()), "yyyy-MM-dd");
            // 当前时间已到结束时间
            String timeStatus = date + "开抢";
            // Example: nowTime 1000 and endTime 1000 give 0, so the row reads 已抢完 and shows cl2;
            // nowTime 999 keeps the date followed by 开抢. getNowTime is parsed only here and must
            // also be a decimal long.
            if ((Long.parseLong(o.getNowTime()) - Long.parseLong(o.getEndTime()) >= 0)) {
                timeStatus = "已抢完";
                setCLView(b, false);
            }
            b.tvTime.setText(time);
            b.tvDay.setText(timeStatus);
        } else {
            b.tvTime.setText("");
            b.tvDay.setText("");
        }


        b.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, o);
                }
            }
        });
    }

    public ItemShopSeckillListBinding getB() {
        return b;
    }

    public void setB(ItemShopSeckillListBinding b) {
        this.b = b;
    }

    /**
     * A null binding is ignored; true shows cl1 and hides cl2, false does the opposite, so exactly
     * one panel is visible after each call.
     */
    public void setCLView(ItemShopSeckillListBinding b, boolean isOpen) {
        if (b == null) {
            return;
        }
        if (isOpen) {
            b.cl1.setVisibility(View.VISIBLE);
            b.cl2.setVisibility(View.GONE);
        } else {
            b.cl1.setVisibility(View.GONE);
            b.cl2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopSeckillBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Stores the given reference without copying it, then rebinds every visible row.
     */
    public void setList(List<ShopSeckillBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemShopSeckillListBinding binding;

        public MyViewholder(ItemShopSeckillListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
