/*
 * Binds GoodBean items to the same row layout that MainMyQDContentAdapter uses. Each bean's count
 * chooses one of two background pairs, and v4 and v5 are shown or hidden according to the cover
 * field and the row's place in the list. The owner supplies the list up front, may swap it with
 * setList, and receives clicks with the position and bean through the registered listener.
 */
package com.belrobex.renren.ui.igo.main_my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainMyQdBinding;
import com.belrobex.renren.ui.bean.GoodBean;

import java.util.List;

public class MainMyJiFenContentAdapter extends RecyclerView.Adapter<MainMyJiFenContentAdapter.MyViewholder> {
    List<GoodBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean> onItemViewClickedListener;

    public MainMyJiFenContentAdapter(List<GoodBean> list, Context context) {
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
        GoodBean bean = list.get(position);
        binding.tv2.setText(bean.getCategoryName());
        binding.tv3.setText(bean.getDesc());
        // Only a count of exactly 1 picks the first pair; 0, 2 or any other value picks the
        // second.
        if (bean.getCount() == 1){
            binding.ivSignBg.setBackgroundResource(R.mipmap.ic_main_my_bg_list2);
            binding.tv2.setBackgroundResource(R.mipmap.ic_mine_sign_bg1);

        }else {
            binding.ivSignBg.setBackgroundResource(R.mipmap.ic_main_my_bg1_list2);
            binding.tv2.setBackgroundResource(R.mipmap.ic_mine_sign_bg2);

        }
        // Every branch sets both views explicitly, so a recycled holder keeps no visibility from
        // its earlier row.
        if (TextUtils.isEmpty(bean.getCover())){
            binding.v4.setVisibility(View.VISIBLE);
            // With an empty cover, v5 is hidden only on the first row; for example, three
            // empty-cover rows give v5 hidden, shown, shown.
            if (position != 0){
                binding.v5.setVisibility(View.VISIBLE);
            } else {
                binding.v5.setVisibility(View.INVISIBLE);
            }
        }else {
            binding.v4.setVisibility(View.INVISIBLE);
            binding.v5.setVisibility(View.INVISIBLE);

        }
        // Runs after the cover check and overrides it, so the last row always shows v5. In a
        // one-item list, position 0 is also the last row, so v5 is shown there.
        if (position == list.size() - 1){
            binding.v5.setVisibility(View.VISIBLE);

        }

        // The listener captures this bind's position and bean, so a tap reports the values from
        // the most recent bind.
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean> onItemViewClickedListener){
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Swaps in the caller's list by reference and redraws every row.
     */
    public void setList(List<GoodBean> dataList) {
        list = dataList;
        notifyDataSetChanged();
    }
}
