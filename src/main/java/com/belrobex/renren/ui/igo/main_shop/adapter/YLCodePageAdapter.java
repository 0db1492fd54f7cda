/*
 * Shows a list of plain strings, one per row, each as text in the black_er color over the
 * shape_details_hui_bg background, with no selected or alternate styling. Callers supply the list
 * through the constructor or setList and receive the tapped string and its position through the
 * listener. The type value is held through its getter and setter.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemShopCodeListBinding;

import java.util.List;

public class YLCodePageAdapter extends RecyclerView.Adapter<YLCodePageAdapter.MyViewholder> {
    List<String> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<String> onItemViewClickedListener;
    private int type;

    public YLCodePageAdapter(List<String> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopCodeListBinding binding = ItemShopCodeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemShopCodeListBinding binding = holder.binding;
        final String bean = list.get(position);
        binding.tvName.setText(bean);
        // Color and background are set on every bind, so a recycled row always shows the same
        // style.
        binding.tvName.setTextColor(myCon.getResources().getColor(R.color.black_er));
        binding.tvName.setBackgroundResource(R.drawable.shape_details_hui_bg);
        // The listener is read at tap time; with none set, taps are ignored.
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<String> dataObjectOnItemClickedListener) {
        this.onItemViewClickedListener = dataObjectOnItemClickedListener;
    }

    /**
     * Replaces the reference rather than copying it, so later edits to mlist appear after the next
     * notify. mlist must not be null, because getItemCount calls size() on it.
     */
    public void setList(List<String> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemShopCodeListBinding binding;

        public MyViewholder(ItemShopCodeListBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
