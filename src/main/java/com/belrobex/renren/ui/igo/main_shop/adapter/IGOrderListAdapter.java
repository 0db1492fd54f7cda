/*
 * Binds exchange records into order rows showing the product image, goods name and quantity. A
 * delivery block is added when the record carries delivery data. Inside that block, delivery
 * status 0 reads as awaiting shipment and every other status as shipped. The courier line appears
 * only when an express name is present. Row clicks go to the registered listener with position and
 * record.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemIgOrderListBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;

import java.util.List;

public class IGOrderListAdapter extends RecyclerView.Adapter<IGOrderListAdapter.MyViewholder> {
    List<ExchangeRecordsBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener;

    /**
     * list must not be null, because getItemCount calls list.size() directly.
     */
    public IGOrderListAdapter(List<ExchangeRecordsBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIgOrderListBinding b = ItemIgOrderListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(b);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemIgOrderListBinding b = holder.binding;
        ExchangeRecordsBean o = list.get(position);
        // Glide ties the request to myCon, and loading into a recycled ivLogo replaces the request
        // that view held for its previous record.
        Glide.with(myCon).load(o.getImgUrl()).into(b.ivLogo);
        if (o.getDelivery() != null) { // 有配送信息
            b.llDelivery.setVisibility(View.VISIBLE);
            String status = "已发货";
            // Only status 0 switches the text to 待发货; for example, status 1 or 2 both keep 已发货.
            if (o.getDelivery().getStatus() == 0) {
                status = "待发货";
            }
            b.tvStatusName.setText(status);
            // Only the express name is checked; the number is appended after two spaces as-is, so
            // the courier views show whenever a name is present.
            if (!TextUtils.isEmpty(o.getDelivery().getExpressName())) { // 有物流信息
                b.tvExpressName.setText(o.getDelivery().getExpressName() + "  "+o.getDelivery().getExpressNo());
                b.clFhContent.setVisibility(View.VISIBLE);
                b.clFhView.setVisibility(View.VISIBLE);
            } else {
                b.clFhContent.setVisibility(View.GONE);
                b.clFhView.setVisibility(View.GONE);
            }
        } else {
            b.llDelivery.setVisibility(View.GONE);
        }
        b.tvSubject.setText(o.getGoodsName());
        // Example: num 3 renders as 数量     x3.
        b.tvNum.setText("数量     x" + o.getNum());

        b.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, o);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Stores the given reference without copying it, then rebinds every visible row.
     */
    public void setList(List<ExchangeRecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemIgOrderListBinding binding;

        public MyViewholder(ItemIgOrderListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
