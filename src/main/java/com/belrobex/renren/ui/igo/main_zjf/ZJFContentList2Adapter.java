/*
 * Binds GameListBean items into rows showing a name, type text and a Glide-loaded logo scaled with
 * centerInside, with tvName3 hidden in every row. The list comes from the constructor or setList.
 * Taps on the content view pass the position and bean to the optional listener. selectType and
 * level are stored with defaults of 2 and exposed through getters and setters.
 */
package com.belrobex.renren.ui.igo.main_zjf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemZjfContentList2Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.igo.main_zjf.bean.GameListBean;

import java.util.List;

public class ZJFContentList2Adapter extends RecyclerView.Adapter<ZJFContentList2Adapter.MyViewholder> {
    List<GameListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean> onItemViewClickedListener;
    HHContentItemListAdapter adapter;
    int selectType=2;
    int level=2;

    public ZJFContentList2Adapter(List<GameListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZjfContentList2Binding binding = ItemZjfContentList2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemZjfContentList2Binding binding = holder.binding;
        final GameListBean bean = list.get(position);
        binding.tvSubject.setText(bean.getName());
        binding.tvName2.setText(bean.getType());
        // Hidden on each bind, so no row from this adapter, recycled or new, shows tvName3.
        binding.tvName3.setVisibility(View.GONE);
        // Glide scopes the load to myCon and replaces any earlier request on the recycled
        // ImageView. centerInside fits the logo inside the view without cropping or enlarging it.
        Glide.with(myCon).load(bean.getLogoUrl()).centerInside().into(binding.ivLogo);

        // The listener field is checked when the tap happens, so one set after binding still
        // receives it.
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
     * Keeps the caller's list reference, not a copy, and rebinds all rows; a null list makes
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

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemZjfContentList2Binding binding;

        public MyViewholder(ItemZjfContentList2Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
