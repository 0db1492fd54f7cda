/*
 * Binds GameListBean items into rows showing a name, type text and a logo loaded by Glide with
 * centerInside scaling. selectType decides whether the type text is shown: 2 hides it, and any
 * other value, including the default 1, shows it. The value is read at bind time, so after
 * setSelectType the caller must notify the adapter for existing rows to change. Taps on the
 * content view report the position and bean to the optional listener.
 */
package com.belrobex.renren.ui.igo.main_zjf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemZjfContentList1Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.igo.main_zjf.bean.GameListBean;

import java.util.List;

public class ZJFContentList1Adapter extends RecyclerView.Adapter<ZJFContentList1Adapter.MyViewholder> {
    List<GameListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean> onItemViewClickedListener;
    HHContentItemListAdapter adapter;
    int selectType=1;
    int level=2;

    public ZJFContentList1Adapter(List<GameListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZjfContentList1Binding binding = ItemZjfContentList1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemZjfContentList1Binding binding = holder.binding;
        final GameListBean bean = list.get(position);
        binding.tvSubject.setText(bean.getName());
        binding.tvName2.setText(bean.getType());
        Glide.with(myCon).load(bean.getLogoUrl()).centerInside().into(binding.ivLogo);
        // Both branches are needed because holders are recycled; GONE also removes the view's
        // space from the layout.
        if(selectType==2){
            binding.tvName2.setVisibility(View.GONE);
        }else{
            binding.tvName2.setVisibility(View.VISIBLE);
        }
        // The listener is read at tap time; with none set, the tap does nothing.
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean> dataObjectOnItemClickedListener) {
        this.onItemViewClickedListener = dataObjectOnItemClickedListener;
    }

    /**
     * Swaps in the caller's list without copying and rebinds all rows; a null list makes
     * getItemCount throw.
     */
    public void setList(List<GameListBean>mlist){
        this.list=mlist;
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

    /**
     * Does not notify the adapter by itself.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemZjfContentList1Binding binding;

        public MyViewholder(ItemZjfContentList1Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
