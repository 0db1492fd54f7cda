/*
 * Shows a list of GameBean titles, one inflated row binding per item, and passes taps on a row to
 * a listener set from outside. The adapter reads a list reference it holds directly. setList swaps
 * that reference and redraws every row. Row 0 is always drawn in the black, checked style and
 * every other row in gray without the check mark, whichever row was last tapped. selectType and
 * level are ints kept for callers, both starting at 2.
 */
package com.belrobex.renren.ui.igo.main_zjf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemZhuanjifeTitleListBinding;
import com.belrobex.renren.ui.bean.GameBean;

import java.util.List;

public class ZJFTitleContentAdapter extends RecyclerView.Adapter<ZJFTitleContentAdapter.MyViewholder> {
    /**
     * Used only to resolve color resources while binding; inflation takes its context from the
     * parent view instead.
     */
    Context myCon;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must be non-null before
     * layout; an empty list gives zero rows.
     */
    List<GameBean> list;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;

    int selectType = 2;
    int level = 2;

    public ZJFTitleContentAdapter(List<GameBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row's layout params are resolved against it.
        ItemZhuanjifeTitleListBinding itemContentListBinding = ItemZhuanjifeTitleListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MyViewholder(itemContentListBinding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int i) {
        // Both branches set the text color and the check visibility, because a recycled holder
        // keeps the style of whatever row it showed before.
        ItemZhuanjifeTitleListBinding binding = viewholder.binding;
        GameBean bean = list.get(i);
        binding.tvCon.setText(bean.getTitle());
        // Selection is fixed by position: with three titles, row 0 is black with vCheck shown, and
        // rows 1 and 2 are gray with vCheck GONE.
        if(i==0){
            //默认select
            binding.tvCon.setTextColor(myCon.getResources().getColor(R.color.black));
            binding.vCheck.setVisibility(View.VISIBLE);
        }else {
            binding.tvCon.setTextColor(myCon.getResources().getColor(R.color.gray_zjf));
            binding.vCheck.setVisibility(View.GONE);
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // taps, along with the position and bean captured when the row was bound.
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

        public ItemZhuanjifeTitleListBinding binding;

        public MyViewholder(ItemZhuanjifeTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * The new list must not be null, since getItemCount calls size on it; every row is rebound
     * afterwards.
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
