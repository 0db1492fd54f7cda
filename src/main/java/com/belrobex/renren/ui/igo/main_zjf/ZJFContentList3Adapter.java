/*
 * Binds GameListBean items into rows with only a name and a Glide-loaded logo, scaled with
 * centerInside. The caller owns the list, passes it in the constructor or through setList, and
 * receives taps on a row's content view, with its position and bean, through the optional
 * listener. selectType and level default to 2 and are held for callers through getters and
 * setters.
 */
package com.belrobex.renren.ui.igo.main_zjf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemZjfContentList3Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.igo.main_zjf.bean.GameListBean;

import java.util.List;

public class ZJFContentList3Adapter extends RecyclerView.Adapter<ZJFContentList3Adapter.MyViewholder> {
    List<GameListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean> onItemViewClickedListener;
    HHContentItemListAdapter adapter;
    int selectType=2;
    int level=2;

    public ZJFContentList3Adapter(List<GameListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZjfContentList3Binding binding = ItemZjfContentList3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemZjfContentList3Binding binding = holder.binding;
        final GameListBean bean = list.get(position);
        binding.tvSubject.setText(bean.getName());
        // Loading into the recycled ImageView on every bind replaces the previous row's request,
        // so an old logo does not land in a reused row.
        Glide.with(myCon).load(bean.getLogoUrl()).centerInside().into(binding.ivLogo);
        // A new listener is attached on each bind and captures this row's position and bean; with
        // no item listener set, taps do nothing.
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
     * The list is stored by reference, not copied, and every row is rebound. It must not be null,
     * because getItemCount calls size().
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

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemZjfContentList3Binding binding;

        public MyViewholder(ItemZjfContentList3Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
