/*
 * Binds a list of MainShopKillListBean items into RecyclerView rows, where each row shows either a
 * product card or an express ad slot depending on the item's isXinxiliu flag. onCreateViewHolder
 * inflates one layout binding per row, and onBindViewHolder chooses which of its two containers is
 * visible and fills it. Product rows load an image with Glide, fill text fields and a 0-100
 * progress bar, and pass taps to the listener set through setOnItemViewClickedListenr. setList
 * swaps the backing list and redraws every row.
 */
package com.belrobex.renren.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainShopContentListBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;

import java.util.List;

public class ShopContentListAdapter extends RecyclerView.Adapter<ShopContentListAdapter.MyViewholder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setList replaces the reference
     * rather than copying the items.
     */
    List<MainShopKillListBean> list;
    /**
     * Used for Glide, drawable and colour lookups, and handed to each new CsjModule.
     */
    Activity myCon;

    /**
     * Null until setOnItemViewClickedListenr is called, and taps are ignored while it is null.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;

    public ShopContentListAdapter(List<MainShopKillListBean> list,  Activity con) {
        this.list = list;
        this.myCon = con;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainShopContentListBinding binding = ItemMainShopContentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemMainShopContentListBinding iteamBinding = holder.binding;
        final MainShopKillListBean data = list.get(position);
        // Both containers get their visibility set on every bind because a recycled holder keeps
        // the visibility left by its previous item.
        if (!data.isXinxiliu()) {
            iteamBinding.cl1.setVisibility(View.VISIBLE);
            iteamBinding.cl2.setVisibility(View.GONE);
        Glide.with(myCon).load(data.getImageUrl()).into(iteamBinding.ivLogo);
        iteamBinding.tvSubject.setText(data.getGoodsName());
        iteamBinding.tvJifen.setText("   " + data.getIntegral() + "积分兑换");
        iteamBinding.tvLunci.setText(" " +data.getTurns());
        iteamBinding.tvRenshu.setText("   " + data.getNum());
        iteamBinding.tvUserNum.setText("满" + data.getCondNum() + "幸运码即可开奖");
        iteamBinding.pbRate.setProgressDrawable(myCon.getDrawable(R.drawable.progressbar1));
        // The maximum is fixed at 100, so getRate() is read as a percentage: a rate of 73 fills
        // 73% of the bar.
        iteamBinding.pbRate.setMax(100);
        iteamBinding.pbRate.setProgress(data.getRate());
        // The threshold is strict: a rate of 51 gives white text, while exactly 50 keeps main_red.
        if (data.getRate() > 50) {
            iteamBinding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.white));
        } else {
            iteamBinding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.main_red));
        }
        iteamBinding.tvRateNum.setText(data.getRate() + "%");
        iteamBinding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemViewClickedListener !=null){
                    // Sends the position captured when the row was bound, together with its item.
                    onItemViewClickedListener.onItemClicked(position,data);
                }
            }
        });
        }else{

            iteamBinding.cl1.setVisibility(View.GONE);
            iteamBinding.cl2.setVisibility(View.VISIBLE);
            // A new CsjModule is built and createExpressAd is called again each time an ad row is
            // bound, including when it scrolls back into view.
            CsjModule csjModule = new CsjModule(myCon);
            csjModule.createExpressAd( iteamBinding.ivZxgg,400);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //        提供RecyclerView的点击事件
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    public void setList(List<MainShopKillListBean> list){
        this.list = list;
        // notifyDataSetChanged rebinds every row at once, with no per-item change animations.
        this.notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopContentListBinding binding;

        public MyViewholder(ItemMainShopContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
