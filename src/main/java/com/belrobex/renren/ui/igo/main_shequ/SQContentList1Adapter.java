/*
 * Binds GameBean items to rows inflated from ItemSqContentList1Binding, using one of two layouts
 * per item. Entries where isGo is true show the advertisement label and image. All other entries
 * show the content block, subject and a default image. setList replaces the backing list and
 * refreshes every row, and the listener set through setOnItemViewClickedListenr receives the bound
 * position and item.
 */
package com.belrobex.renren.ui.igo.main_shequ;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemSqContentList1Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.bean.GameBean;

import java.util.List;

public class SQContentList1Adapter extends RecyclerView.Adapter<SQContentList1Adapter.MyViewholder> {

    List<GameBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;
     HHContentItemListAdapter adapter;
    /**
     * selectType and level both start at 2 and are read and written only through their accessors;
     * binding never consults them.
     */
    int selectType = 2;
    int level = 2;
    public SQContentList1Adapter(List<GameBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView attaches the row itself.
        ItemSqContentList1Binding shopItemLayoutBinding = ItemSqContentList1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(shopItemLayoutBinding);

    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemSqContentList1Binding binding = holder.binding;

        GameBean bean = list.get(position);
        // Each branch sets all four visibilities, because recycled rows would otherwise keep the
        // state of the item they showed before.
        if(bean.isGo()){
            binding.llCon1.setVisibility(View.GONE);
            binding.tvSubject.setVisibility(View.GONE);
            binding.tvGg.setVisibility(View.VISIBLE);
            Glide.with(myCon).load(R.mipmap.main_sq_list_img2).centerInside().into(binding.ivLogo);
            binding.tvZxgg.setVisibility(View.GONE);
        }else{
            binding.tvZxgg.setVisibility(View.VISIBLE);
            binding.llCon1.setVisibility(View.VISIBLE);
            binding.tvSubject.setVisibility(View.VISIBLE);
            binding.tvGg.setVisibility(View.GONE);
            Glide.with(myCon).load(R.mipmap.main_sq_list_img1).centerInside().into(binding.ivLogo);

            // Position 3 swaps the default image. Both Glide requests target ivLogo, so the later
            // one replaces the first. With the fragment's feed, index 3 is a non-advertisement
            // entry, so it shows main_sq_list_img4.
            if(position == 3) {
                Glide.with(myCon).load(R.mipmap.main_sq_list_img4).centerInside().into(binding.ivLogo);

            }

        }

        // The listener captures position and bean at bind time, and clicks are ignored until a
        // listener has been set.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;

    }

    /**
     * Keeps the caller's list reference and calls notifyDataSetChanged, so every visible row
     * rebinds.
     */
    public void setList(List<GameBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemSqContentList1Binding binding;

        public MyViewholder(ItemSqContentList1Binding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
