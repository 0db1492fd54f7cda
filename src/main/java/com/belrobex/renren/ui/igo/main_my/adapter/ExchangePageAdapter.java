/*
 * Shows the cash amounts offered for exchange, each drawn as selected or unselected from its
 * bean's isSelect flag. Selected items get the "on" background, green text, the check mark and the
 * points needed. Unselected items get the "off" background, black text and no points text. The
 * adapter never changes selection itself; clicks only reach the listener, so the look changes when
 * the flags change and the rows are rebound, e.g. through setList.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemTxMoneyListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeAmountListBean;

import java.util.List;

public class ExchangePageAdapter extends RecyclerView.Adapter<ExchangePageAdapter.MyViewholder> {
    List<ExchangeAmountListBean> list;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeAmountListBean> onItemViewClickedListener;
    Context myCon;

    public ExchangePageAdapter(List<ExchangeAmountListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTxMoneyListBinding binding = ItemTxMoneyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemTxMoneyListBinding binding = holder.binding;
        ExchangeAmountListBean bean = list.get(position);

        // An amount of 50 shows "50 元".
        binding.tvName.setText(bean.getAmount() + " 元");

        // Each view is set in both branches so a recycled holder never keeps the previous item's
        // selected look.
        if (bean.isSelect()) {
            Glide.with(myCon).load(R.drawable.selector_money_on).
                    centerInside().
                    into(binding.ivBg);
            binding.tvName.setTextColor(myCon.getResources().getColor(R.color.hh_list_green1));
            // Called with true here and false in the other branch, so its effect is undone when an
            // item is deselected.
            AccountUtils.setTestType(binding.tvName,true);
            binding.ivSelected.setVisibility(View.VISIBLE);

            // An integral of 500 shows "需500积分"; the unselected branch clears this text.
            binding.tvJf.setText("需" + bean.getIntegral() + "积分");
        } else {
            Glide.with(myCon).load(R.drawable.selector_money_off).
                    centerInside().
                    into(binding.ivBg);
            binding.tvName.setTextColor(myCon.getResources().getColor(R.color.black));
            AccountUtils.setTestType(binding.tvName,false);
            binding.ivSelected.setVisibility(View.GONE);
            binding.tvJf.setText("");

        }

        // The position is captured at bind time; the listener is read when clicked, so it may be
        // set later.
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


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemTxMoneyListBinding binding;

        public MyViewholder(ItemTxMoneyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeAmountListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the reference and rebinds all rows, which is how a changed selection becomes
     * visible.
     */
    public void setList(List<ExchangeAmountListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
