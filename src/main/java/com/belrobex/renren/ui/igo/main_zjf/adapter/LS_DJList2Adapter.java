/*
 * Shows DJXDrama items as rows with a title, a cover image, and two labels: one from the item's
 * index and one from its total. Row taps go to an outside listener along with the position and
 * item. Rows are rebound from the held list, which setList swaps before redrawing all rows.
 * selectType (1) and level (2) are stored ints with accessors.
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
import com.belrobex.renren.databinding.ItemLsDjList2Binding;

import java.util.List;

public class LS_DJList2Adapter extends RecyclerView.Adapter<LS_DJList2Adapter.MyViewholder> {
    Context myCon;
    /**
     * Must be non-null while attached, since its size and items are read without checks.
     */
    List<DJXDrama> list;
    /**
     * Null until set; taps are ignored until then.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama> onItemViewClickedListener;

    int selectType = 1;
    int level = 2;

    public LS_DJList2Adapter(List<DJXDrama> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row root to the parent on its
        // own.
        ItemLsDjList2Binding itemContentListBinding = ItemLsDjList2Binding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        ItemLsDjList2Binding binding = viewholder.binding;
        DJXDrama bean = list.get(i);
        binding.tvSubject.setText(bean.title);
        // Glide gets coverImage directly, with no fallback image; the load replaces the image in a
        // recycled ivLogo.
        Glide.with(myCon).load(bean.coverImage).centerInside().into(binding.ivLogo);
        // Both labels are built by concatenation: index 3 and total 30 yield "观看到3集" in tvName1
        // and "30集全" in tvName2.
        binding.tvName1.setText("观看到" + bean.index + "集");
        binding.tvName2.setText(bean.total+"集全");
        // The position and item are fixed at bind time; the listener is looked up at tap time.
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

        public ItemLsDjList2Binding binding;

        public MyViewholder(ItemLsDjList2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Stores the new non-null list by reference and rebinds all rows.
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
