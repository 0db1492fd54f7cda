/*
 * Renders a row of NewsTitleBean subjects, such as page tabs, where each bean's own isSelect flag
 * decides whether its row is highlighted. Taps go to an outside listener with the position and
 * bean. The adapter never changes the flags itself. To move the highlight, a caller updates the
 * beans and then calls setList or a notify method so the rows are rebound.
 */
package com.belrobex.renren.ui.igo.main_zjf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemDjTitleListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import java.util.List;

public class DJTitlePageAdapter extends RecyclerView.Adapter<DJTitlePageAdapter.MyViewholder> {
    Context myCon;
    /**
     * Holds the beans whose select flags drive the styling; it must be non-null, and an empty list
     * shows no rows.
     */
    List<NewsTitleBean> list;
    /**
     * Null means taps on a row are ignored.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean> onItemViewClickedListener;

    public DJTitlePageAdapter(List<NewsTitleBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView adds the item view to its
        // parent on its own.
        ItemDjTitleListBinding itemContentListBinding = ItemDjTitleListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        ItemDjTitleListBinding binding = viewholder.binding;
        NewsTitleBean bean = list.get(i);
        binding.tvName.setText(bean.getSubject());
        // Every branch sets color, text size, the setTestType flag and the indicator visibility,
        // so a recycled row never keeps the previous item's style. setTextSize with a bare number
        // uses sp, giving 20sp when selected and 16sp otherwise.
        if (bean.isSelect()) {
            binding.tvName.setTextColor(myCon.getResources().getColor(R.color.black));
            AccountUtils.setTestType(binding.tvName, true);
            binding.tvName.setTextSize(20);
            binding.viewPage.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setTextColor(myCon.getResources().getColor(R.color.gray_zjf));
            binding.tvName.setTextSize(16);
            AccountUtils.setTestType(binding.tvName, false);
            // INVISIBLE rather than GONE keeps the indicator's space, so the row keeps the same
            // height whether or not it is selected.
            binding.viewPage.setVisibility(View.INVISIBLE);
        }
        // Hidden on every bind, whatever the bean's state.
        binding.ivRight.setVisibility(View.GONE);
        // The callback gets the position and bean captured at bind time; the highlight changes
        // only after the caller updates flags and refreshes.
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

        public ItemDjTitleListBinding binding;

        public MyViewholder(ItemDjTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Stores the new list by reference and rebinds every row; it must not be null.
     */
    public void setList(List<NewsTitleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
