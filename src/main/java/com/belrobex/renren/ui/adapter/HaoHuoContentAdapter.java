/*
 * Binds HHTitleBean items as a list of titles whose look follows each bean's isCheck flag. A
 * checked row gets green text, a green background and a visible vCheck marker. An unchecked row
 * gets black text, a white background and a hidden marker. A tap only reports the position and
 * bean to the listener and does not change isCheck. The highlight therefore moves only when the
 * caller updates the beans and rebinds, for example through setList.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemHaohuoTitleListBinding;
import com.belrobex.renren.ui.igo.main_haohuo.bean.HHTitleBean;

import java.util.List;

public class HaoHuoContentAdapter extends RecyclerView.Adapter<HaoHuoContentAdapter.MyViewholder> {

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener;
    List<HHTitleBean> list;
    Context myCon;

    /**
     * The list is stored by reference; changes the caller makes to its beans show up on the next
     * rebind.
     */
    public HaoHuoContentAdapter(List<HHTitleBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    int selectType = 2;
    int level = 2; //默认两级

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaohuoTitleListBinding binding = ItemHaohuoTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HaoHuoContentAdapter.MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        ItemHaohuoTitleListBinding binding = holder.binding;

        //填充数据
        final HHTitleBean bean = list.get(position);

        binding.tvCon.setText(bean.getName());

        // Both branches set the text colour, the background and the marker visibility, so a
        // recycled holder never keeps the previous row's checked look.
        if (bean.isCheck()){
            //选中了
            binding.tvCon.setTextColor(myCon.getResources().getColor(R.color.hh_list_green1));
            binding.clContent.setBackgroundResource(R.color.hh_list_green2);
            binding.vCheck.setVisibility(View.VISIBLE);
        }else {
            binding.tvCon.setTextColor(myCon.getResources().getColor(R.color.black));
            binding.clContent.setBackgroundResource(R.color.white);
            binding.vCheck.setVisibility(View.GONE);
        }

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler leaves bean.isCheck untouched; selection state is the
                // listener's job.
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
        public ItemHaohuoTitleListBinding binding;

        public MyViewholder(ItemHaohuoTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which redraws every row's checked state
     * from the new beans.
     */
    public void setList(List<HHTitleBean> list) {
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
