/*
 * Binds GoodBean items as rows that show only the category name. Each holder wraps one inflated
 * binding. onBindViewHolder sets the text and forwards taps on clContent, with the row position
 * and bean, to a listener that may be absent. setList swaps the backing list and rebinds every
 * row.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainShopContentBinding;
import com.belrobex.renren.ui.bean.GoodBean;

import java.util.List;

public class MainShopContentAdapter extends RecyclerView.Adapter<MainShopContentAdapter.MyViewholder> {

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean> onItemViewClickedListener;
    List<GoodBean> list;
    Context myCon;

    /**
     * The list is kept by reference, not copied, and must be non-null since getItemCount calls
     * size() on it.
     */
    public MainShopContentAdapter(List<GoodBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMainShopContentBinding binding = ItemMainShopContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        ItemMainShopContentBinding binding = holder.binding;
        //填充数据
        final GoodBean bean = list.get(position);

        // getCategoryName() is shown in the view named tvGiftCount; no other bean field is bound.
        binding.tvGiftCount.setText(bean.getCategoryName());

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap a no-op.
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

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopContentBinding binding;

        public MyViewholder(ItemMainShopContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * A new list replaces the old one outright, and notifyDataSetChanged makes every visible row
     * bind again.
     */
    public void setList(List<GoodBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
