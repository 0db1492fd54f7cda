/*
 * Binds SignInListBean entries to the row layout shared with MainMyJiFenContentAdapter. Each row
 * shows the entry's integral value and day number, and status 1 gets a distinct background pair.
 * The owner supplies the list, can replace it through setList and receives row clicks with the
 * position and bean.
 */
package com.belrobex.renren.ui.igo.main_my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainMyQdBinding;
import com.belrobex.renren.ui.bean.SignInListBean;

import java.util.List;

public class MainMyQDContentAdapter extends RecyclerView.Adapter<MainMyQDContentAdapter.MyViewholder> {
    List<SignInListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<SignInListBean> onItemViewClickedListener;

    public MainMyQDContentAdapter(List<SignInListBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMainMyQdBinding binding = ItemMainMyQdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemMainMyQdBinding binding = holder.binding;
        SignInListBean bean = list.get(position);
        // Concatenating with an empty string turns the value into text whatever its type, so
        // setText never treats a number as a resource id; the day number gets a suffix the same
        // way.
        binding.tv2.setText(bean.getIntegral() + "");
        binding.tv3.setText(bean.getDayNum() + "天");
        // Only status 1 selects the first background pair; any other status falls to the second.
        // Both branches set both views, so recycled rows are fully reset.
        if (bean.getStatus() == 1){
            binding.ivSignBg.setBackgroundResource(R.mipmap.ic_main_my_bg_list2);
            binding.tv2.setBackgroundResource(R.mipmap.ic_mine_sign_bg1);

        }else {
            binding.ivSignBg.setBackgroundResource(R.mipmap.ic_main_my_bg1_list2);
            binding.tv2.setBackgroundResource(R.mipmap.ic_mine_sign_bg2);

        }
        // This adapter hides tv1 on every row; MainMyJiFenContentAdapter binds the same layout but
        // never changes tv1.
        binding.tv1.setVisibility(View.INVISIBLE);

        // Captures this bind's position and bean, so a tap reports the values from the row's most
        // recent bind.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position,bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainMyQdBinding binding;

        public MyViewholder(ItemMainMyQdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<SignInListBean> onItemViewClickedListener){
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setList(List<SignInListBean> dataList) {
        list = dataList;
        notifyDataSetChanged();
    }
}
