/*
 * Shows GameBean items as rows with a title and an image, and forwards row taps to a listener set
 * from outside. Rows are inflated once per holder and refilled in onBindViewHolder from the list
 * the adapter holds. The image is the bean's background picture when one is present; otherwise it
 * is a bundled image. setList replaces the list reference and redraws all rows. selectType starts
 * at 1 and level at 2, and both are exposed through getters and setters.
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
import com.belrobex.renren.databinding.ItemZjfDjList2Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.bean.GameBean;

import java.util.List;

public class ZJF_DJList2Adapter extends RecyclerView.Adapter<ZJF_DJList2Adapter.MyViewholder> {
    Context myCon;
    /**
     * Read directly by getItemCount and onBindViewHolder; it must be non-null, and an empty list
     * shows nothing.
     */
    List<GameBean> list;
    HHContentItemListAdapter adapter;
    /**
     * Null until setOnItemViewClickedListenr is called; while it is null, taps are ignored.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;

    int selectType = 1;
    int level = 2;

    public ZJF_DJList2Adapter(List<GameBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row's layout params resolve against it,
        // while RecyclerView does the attaching.
        ItemZjfDjList2Binding itemContentListBinding = ItemZjfDjList2Binding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        ItemZjfDjList2Binding binding = viewholder.binding;
        GameBean bean = list.get(i);
        binding.tvSubject.setText(bean.getTitle());
        // TextUtils.isEmpty treats null and "" alike. A bean with bgPic "" or null therefore gets
        // the bundled mipmap, and a bean with any non-empty value is loaded from that value.
        // Because both branches load into ivLogo, a recycled row never keeps the previous item's
        // picture.
        if (TextUtils.isEmpty(bean.getBgPic())) {
            Glide.with(myCon).load(R.mipmap.main_zjf_list1_img1).centerInside().into(binding.ivLogo);
        } else {
            Glide.with(myCon).load(bean.getBgPic()).centerInside().into(binding.ivLogo);
        }
        // The position and bean captured here are handed to the listener. The listener itself is
        // looked up at click time, so it can be set or changed after rows are bound.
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the reference rather than copying into it, then rebinds every row; the argument
     * must not be null.
     */
    public void setList(List<GameBean> list) {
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
