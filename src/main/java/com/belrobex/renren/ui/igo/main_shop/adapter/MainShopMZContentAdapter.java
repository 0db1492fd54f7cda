/*
 * Binds MainShopKillListBean items into product cards with image, goods name and integral value.
 * Each card also has a progress bar with a percentage label, and the rate drives both the bar and
 * the label's colour. Row clicks go to the registered listener with position and bean.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainShopContentMzmsBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public class MainShopMZContentAdapter extends RecyclerView.Adapter<MainShopMZContentAdapter.MyViewholder> {
    List<MainShopKillListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;

    /**
     * list must not be null, because getItemCount calls list.size() directly.
     */
    public MainShopMZContentAdapter(List<MainShopKillListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainShopContentMzmsBinding b = ItemMainShopContentMzmsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(b);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemMainShopContentMzmsBinding b = holder.binding;
        MainShopKillListBean o = list.get(position);
        Glide.with(myCon).load(o.getImageUrl()).into(b.ivLogo);
        // The drawable is set on every bind from myCon, so every recycled row ends up with the
        // same progress look.
        b.pbRate.setProgressDrawable(myCon.getDrawable(R.drawable.progressbar1));
        // With max fixed at 100, getRate is read as a percentage, and ProgressBar clamps any value
        // outside 0 to 100 when drawing the bar; the label still shows the raw value.
        b.pbRate.setMax(100);
        b.pbRate.setProgress(o.getRate());
        // Example: rate 51 gives white label text, while rate 50 or lower gives main_red.
        if (o.getRate() > 50) {
            b.tvRate.setTextColor(myCon.getResources().getColor(R.color.white));
        } else {
            b.tvRate.setTextColor(myCon.getResources().getColor(R.color.main_red));
        }
        b.tvRate.setText(o.getRate() + "%");
        b.tvGoodsName.setText(o.getGoodsName());
        // Appending an empty string turns the value into text before it reaches setText.
        b.tvIntegral.setText(o.getIntegral() + "");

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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Stores the given reference without copying it, then rebinds every visible row.
     */
    public void setList(List<MainShopKillListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopContentMzmsBinding binding;

        public MyViewholder(ItemMainShopContentMzmsBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
