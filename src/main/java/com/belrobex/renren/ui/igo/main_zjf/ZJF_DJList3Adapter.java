/*
 * Lists GameBean items as rows that show the bean's description beside an image, and passes taps
 * to an outside listener with the row position and bean. Holders are created from the row binding,
 * and each bind fills them from the held list. The image comes from the bean's background picture,
 * or from a bundled image when that is empty. setList swaps the list and redraws all rows.
 * selectType (1) and level (2) are stored ints with accessors.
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
import com.belrobex.renren.databinding.ItemZjfDjList3Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.bean.GameBean;

import java.util.List;

public class ZJF_DJList3Adapter extends RecyclerView.Adapter<ZJF_DJList3Adapter.MyViewholder> {
    Context myCon;
    /**
     * Must be non-null while the adapter is attached, since size and get are called on it without
     * checks.
     */
    List<GameBean> list;
    HHContentItemListAdapter adapter;
    /**
     * No click is delivered until a listener is set; a null listener makes taps no-ops.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;

    int selectType = 1;
    int level = 2;

    public ZJF_DJList3Adapter(List<GameBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the returned root view to the parent
        // itself.
        ItemZjfDjList3Binding itemContentListBinding = ItemZjfDjList3Binding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        ItemZjfDjList3Binding binding = viewholder.binding;
        GameBean bean = list.get(i);
        // The subject line shows getDesc, not getTitle, so a bean with only a title set gets a row
        // without that title.
        binding.tvSubject.setText(bean.getDesc());
        // A null or "" bgPic selects the bundled mipmap. Otherwise the string is handed to Glide
        // as the source. Every bind loads into ivLogo, so a reused holder is always given a new
        // image.
        if (TextUtils.isEmpty(bean.getBgPic())) {
            Glide.with(myCon).load(R.mipmap.main_zjf_list1_img1).centerInside().into(binding.ivLogo);
        } else {
            Glide.with(myCon).load(bean.getBgPic()).centerInside().into(binding.ivLogo);
        }
        // The callback gets the position and bean as they were at bind time; the listener field is
        // checked when the tap happens.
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

        public ItemZjfDjList3Binding binding;

        public MyViewholder(ItemZjfDjList3Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * The list is stored by reference and all rows are rebound; passing null would break
     * getItemCount.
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
