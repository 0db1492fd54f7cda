/*
 * Shows TaskListBean entries as RecyclerView rows, each with points, name, completed count over
 * total with unit, and button text. A tap on a row goes to the listener set through
 * setOnItemViewClickedListenr. The list is held by reference, and setList swaps it and redraws all
 * rows. selectType and level are stored through getters and setters, but binding never reads them.
 */
package com.belrobex.renren.ui.igo.main_my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMyContentList4Binding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.bean.TaskListBean;

import java.util.List;

public class MyContentList4Adapter extends RecyclerView.Adapter<MyContentList4Adapter.MyViewholder> {

    HHContentItemListAdapter adapter;

    /**
     * May stay null; rows then ignore taps.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<TaskListBean> onItemViewClickedListener;


    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<TaskListBean> onItemClickedListener) {
        onItemViewClickedListener = onItemClickedListener;
    }

    List<TaskListBean> list;
    Context myCon;

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Defaults to 2 until set.
     */
    int selectType=2;
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Defaults to 2 until set.
     */
    int level=2;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show only after a notify
     * call.
     */
    public MyContentList4Adapter(List<TaskListBean> taskTypelist, Context mycon) {
        this.list = taskTypelist;
        this.myCon = mycon;

    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyContentList4Binding binding = ItemMyContentList4Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, int position) {
        ItemMyContentList4Binding binding = holder.binding;
        TaskListBean taskListBean = list.get(position);
        binding.tvIntegral.setText(taskListBean.getIntegral()+"");
        binding.tvSubject.setText(taskListBean.getName());
        // The count and total are split across two views. For example, completeNum 3, num 10 and
        // unit "x" render as "3/" and "10x".
        binding.tvCompleteNum.setText(taskListBean.getCompleteNum()+"/");
        binding.tvNum.setText(""+taskListBean.getNum()+taskListBean.getUnit());
        binding.tvName3.setText(taskListBean.getButtonText());


        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed to the listener along with that
                // row's bean.
                if (null != onItemViewClickedListener) {
                    onItemViewClickedListener.onItemClicked(position, taskListBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this throws.
        return list.size();

    }
    public void setList(List<TaskListBean> recyclerviewlist) {
        this.list = recyclerviewlist;
        // Redraws every row, since no finer change is reported.
        notifyDataSetChanged();
    }
    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMyContentList4Binding binding;


        public MyViewholder(ItemMyContentList4Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


}
