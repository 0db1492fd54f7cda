/*
 * Lists DJXDrama items as rows with a title, a cover image, and a label joining the item's type
 * and episode total. Taps are reported to an outside listener with the row position and item.
 * Binding reads the held list each time, and setList swaps that list and redraws all rows.
 * selectType starts at 1 and level at 2, and both are exposed through getters and setters.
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
import com.belrobex.renren.databinding.ItemZjfDjList2Binding;

import java.util.List;

public class ZJF_DJList2Adapter extends RecyclerView.Adapter<ZJF_DJList2Adapter.MyViewholder> {
    Context myCon;
    /**
     * Read directly for row count and binding; it must be non-null, and an empty list gives no
     * rows.
     */
    List<DJXDrama> list;
    /**
     * When null, taps on rows are ignored.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama> onItemViewClickedListener;

    int selectType = 1;
    int level = 2;

    public ZJF_DJList2Adapter(List<DJXDrama> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false since RecyclerView adds item views itself; the parent supplies
        // layout params.
        ItemZjfDjList2Binding itemContentListBinding = ItemZjfDjList2Binding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        ItemZjfDjList2Binding binding = viewholder.binding;
        DJXDrama bean = list.get(i);
        binding.tvSubject.setText(bean.title);
        // coverImage goes to Glide with no fallback, and each bind replaces whatever image a
        // recycled holder held.
        Glide.with(myCon).load(bean.coverImage).centerInside().into(binding.ivLogo);
        // Built by concatenation: type "A" and total 20 give "A·20集".
        binding.tvName1.setText(bean.type + "·" + bean.total + "集");
        // The callback gets the position and item captured here; the listener field is read when
        // the tap occurs.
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

        public ItemZjfDjList2Binding binding;

        public MyViewholder(ItemZjfDjList2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference, which must not be null, and rebinds all rows.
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
