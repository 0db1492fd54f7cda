/*
 * Binds GameBean items into rows showing a title, a description and a background image, falling
 * back to a bundled mipmap when the bean has no image URL. selectType hides tvName2 when it equals
 * 2 and shows it otherwise, starting at 1. Like the list, it is read on each bind. Taps on the
 * content view report the position and bean to the optional listener.
 */
package com.belrobex.renren.ui.igo.main_zjf;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemZjfContentList11Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.bean.GameBean;

import java.util.List;

public class ZJFContentList1Adapter1 extends RecyclerView.Adapter<ZJFContentList1Adapter1.MyViewholder> {
    List<GameBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;
    HHContentItemListAdapter adapter;
    int selectType=1;
    int level=2;

    public ZJFContentList1Adapter1(List<GameBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZjfContentList11Binding binding = ItemZjfContentList11Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemZjfContentList11Binding binding = holder.binding;
        final GameBean bean = list.get(position);
        binding.tvSubject.setText(bean.getTitle());
        binding.tvName1.setText(bean.getDesc());

        // TextUtils.isEmpty treats both null and an empty string as missing, so either one loads
        // main_zjf_list1_img1, while a non-empty URL goes to Glide as is. Loading an image in both
        // branches keeps a recycled row from showing the previous bean's picture.
        if(TextUtils.isEmpty(bean.getBgPic())){
            Glide.with(myCon).load(R.mipmap.main_zjf_list1_img1).centerInside().into(binding.ivLogo);
        }else{
            Glide.with(myCon).load(bean.getBgPic()).centerInside().into(binding.ivLogo);
        }
        // Set in both branches because holders are recycled; GONE removes the view's space.
        if(selectType==2){
            binding.tvName2.setVisibility(View.GONE);
        }else{
            binding.tvName2.setVisibility(View.VISIBLE);
        }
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> dataObjectOnItemClickedListener) {
        this.onItemViewClickedListener = dataObjectOnItemClickedListener;
    }

    /**
     * Stores the given list without copying and redraws every row; the list must not be null,
     * because getItemCount calls size().
     */
    public void setList(List<GameBean>mlist){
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
     * Takes effect only on the next bind; callers notify the adapter themselves.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemZjfContentList11Binding binding;

        public MyViewholder(ItemZjfContentList11Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
