/*
 * Binds MainShopKillListBean items into RecyclerView rows, using one layout binding per row and no
 * ad variant. Each bind loads the image with Glide and sets the name, integral, participant-count
 * text and a 0-100 progress bar whose label colour depends on the rate. Taps on the content area
 * go to the listener registered through setOnItemViewClickedListenr. setList replaces the list and
 * redraws all rows.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemShopSeckilContentListBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public class ShopSeckilContentListAdapter extends RecyclerView.Adapter<ShopSeckilContentListAdapter.MyViewholder> {
    List<MainShopKillListBean> list;
    /**
     * A plain Context is enough here, because it is only used for Glide and for resource lookups.
     */
    Context myCon;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;

    public ShopSeckilContentListAdapter(List<MainShopKillListBean> list, Context con) {
        this.list = list;
        this.myCon = con;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopSeckilContentListBinding binding = ItemShopSeckilContentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemShopSeckilContentListBinding iteamBinding = holder.binding;
        // Expects position to be below list.size(), which getItemCount guarantees as long as the
        // list is not changed without notifying the adapter.
        final MainShopKillListBean data = list.get(position);
        Glide.with(myCon).load(data.getImageUrl()).into(iteamBinding.ivLogo);
        iteamBinding.tvSubject.setText(data.getGoodsName());
        iteamBinding.tvJifen.setText("   " + data.getIntegral());
        // condNum is shown as a participant count: a value of 20 reads 参与人数已达到20人.
        iteamBinding.tvUserNum.setText("参与人数已达到" + data.getCondNum() + "人");
        iteamBinding.pbRate.setProgressDrawable(myCon.getDrawable(R.drawable.progressbar1));
        iteamBinding.pbRate.setMax(100);
        // The bar's maximum is 100, so a rate of 40 fills 40% of it.
        iteamBinding.pbRate.setProgress(data.getRate());
        if (data.getRate() > 50) {
            iteamBinding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.white));
        } else {
            iteamBinding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.main_red));
        }
        // Prefixes the percentage, so a rate of 30 is shown as 已抢30%.
        iteamBinding.tvRateNum.setText("已抢"+data.getRate() + "%");
        iteamBinding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener has been set.
                if(onItemViewClickedListener !=null){
                    onItemViewClickedListener.onItemClicked(position,data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //        提供RecyclerView的点击事件
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    /**
     * Stores the caller's list directly, and notifyDataSetChanged then rebinds every visible row.
     */
    public void setList(List<MainShopKillListBean> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemShopSeckilContentListBinding binding;

        public MyViewholder(ItemShopSeckilContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
