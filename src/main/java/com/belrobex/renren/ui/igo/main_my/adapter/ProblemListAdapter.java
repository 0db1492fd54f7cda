/*
 * Lists ProblemBean titles using the message-row layout, with its time view hidden. Taps on a row
 * are forwarded, with its position and bean, to the callback set by setOnItemViewClickedListenr.
 * setList swaps the data and redraws all rows.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMessageListBinding;
import com.belrobex.renren.ui.bean.ProblemBean;

import java.util.List;

public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.MyViewholder> {

    Context myCon;
    List<ProblemBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ProblemBean> onItemViewClickedListener;
    private int Type = 0;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public ProblemListAdapter(List<ProblemBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same binding class as MessageListAdapter, so the layout's tvTime exists here
        // and has to be hidden on each bind.
        ItemMessageListBinding binding = ItemMessageListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMessageListBinding binding = viewholder.binding;
        ProblemBean dataBean = list.get(position);
        // The "" + turns a null title into the text "null" instead of passing null to setText.
        binding.tvStatus.setText("" + dataBean.getTitle());
        // GONE also removes the time view's space. It is set on every bind, and nothing here makes
        // the view visible again.
        binding.tvTime.setVisibility(View.GONE);

        // Captures this bind's position and bean. Because the null check happens at tap time, taps
        // do nothing until a callback is registered.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, dataBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list from the constructor or setList must not be null.
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMessageListBinding binding;

        public MyViewholder(ItemMessageListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 设置条目点击事件
     *
     * @param onItemViewClickedListener
     */
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ProblemBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public void setList(List<ProblemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
