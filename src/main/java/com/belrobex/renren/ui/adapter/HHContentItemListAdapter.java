/*
 * Binds HHListBean items as tiles that show a name and an image taken from a local drawable
 * resource. Each holder wraps one inflated binding. onBindViewHolder fills that binding and
 * forwards taps, with the position and bean, to an optional listener. setList swaps the list and
 * rebinds every row. HaoHuoContentListAdapter builds one of these for each section row's nested
 * grid.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemHaohuoItemListBinding;
import com.belrobex.renren.ui.bean.HHListBean;

import java.util.List;

public class HHContentItemListAdapter extends RecyclerView.Adapter<HHContentItemListAdapter.MyViewholder> {

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListBean> onItemViewClickedListener;
    List<HHListBean> list;
    Context myCon;

    /**
     * The list is held by reference and must be non-null, since getItemCount reads its size.
     */
    public HHContentItemListAdapter(List<HHListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    int selectType = 2;
    int level = 2; //默认两级

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaohuoItemListBinding binding = ItemHaohuoItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HHContentItemListAdapter.MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        ItemHaohuoItemListBinding binding = holder.binding;

        //填充数据
        final HHListBean bean = list.get(position);

        binding.tvCon.setText(bean.getName());

        //图片
        Glide.with(myCon).load(myCon.getResources().getDrawable(bean.getImgUrl())).centerInside().into(binding.ivImg);

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until a listener is set through setOnItemViewClickedListenr.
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
        public ItemHaohuoItemListBinding binding;

        public MyViewholder(ItemHaohuoItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Swapping the list rebinds every row rather than issuing item-level changes, so any
     * scroll-driven animations for single items do not run.
     */
    public void setList(List<HHListBean> list) {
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
