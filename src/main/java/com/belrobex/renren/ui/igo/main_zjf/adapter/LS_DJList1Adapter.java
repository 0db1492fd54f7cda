/*
 * Lists DJXDrama items as rows with a title, a cover image loaded by Glide, and a label built from
 * the item's index. Taps are passed with the position and item to a listener set from outside. The
 * held list drives the row count and binding. setList replaces it and redraws all rows. selectType
 * starts at 1 and level at 2, with plain getters and setters.
 */
package com.belrobex.renren.ui.igo.main_zjf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemLsDjListBinding;

import java.util.List;

public class LS_DJList1Adapter extends RecyclerView.Adapter<LS_DJList1Adapter.MyViewholder> {
    Context myCon;
    /**
     * Accessed without null checks by getItemCount and onBindViewHolder; an empty list yields no
     * rows.
     */
    List<DJXDrama> list;
    /**
     * Optional; while unset, taps do nothing.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama> onItemViewClickedListener;

    int selectType = 1;
    int level = 2;

    public LS_DJList1Adapter(List<DJXDrama> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches item views itself, so the parent is used only for layout params.
        ItemLsDjListBinding itemContentListBinding = ItemLsDjListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        ItemLsDjListBinding binding = viewholder.binding;
        DJXDrama bean = list.get(i);
        binding.tvSubject.setText(bean.title);
        // coverImage is passed straight to Glide with no placeholder; each bind starts a new load
        // into ivLogo, replacing what a recycled holder showed.
        Glide.with(myCon).load(bean.coverImage).centerInside().into(binding.ivLogo);
        // The label is a fixed prefix, the index and a fixed suffix joined by string
        // concatenation: index 5 yields "观看到5集".
        binding.tvName1.setText("观看到" + bean.index + "集");
        // The listener field is read when the tap happens, with the position and item captured at
        // bind.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(i, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {

        public ItemLsDjListBinding binding;

        public MyViewholder(ItemLsDjListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference, which must be non-null, and rebinds every row.
     */
    public void setList(List<DJXDrama> list) {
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
}
