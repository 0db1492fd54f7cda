/*
 * Binds ExchangeRecordsBean rows to a RecyclerView, where each row is either a record card in cl1
 * or a feed ad slot in cl2. isXinxiliu chooses which. Record cards show the name, rounds over
 * total rounds, creation time and logo, plus a status label that depends on the adapter-wide Type.
 * Clicks on a record card go to the listener with the bound position and bean. setList swaps in a
 * new list and redraws every row.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemYlCjListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;

import java.util.List;

public class CJListAdapter extends RecyclerView.Adapter<CJListAdapter.MyViewholder> {
    List<ExchangeRecordsBean> list;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener;
    Activity myCon;
    /**
     * One value for the whole list: 0 shows "待开奖" and any other value shows "已开奖"; setType does
     * not notify, so rows already bound keep the old label until they are rebound.
     */
    private int Type = 0;

    public CJListAdapter(List<ExchangeRecordsBean> list, Activity myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemYlCjListBinding binding = ItemYlCjListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemYlCjListBinding binding = holder.binding;
        ExchangeRecordsBean bean = list.get(position);
        // Both branches set both containers because a holder can be recycled between ad rows and
        // record rows.
        if (!bean.isXinxiliu()) {
            binding.cl1.setVisibility(View.VISIBLE);
            binding.cl2.setVisibility(View.GONE);
            binding.tvStatus.setText("  " + bean.getName());
            // For example, rounds 3 of 10 shows "  3/10".
            binding.tvTime.setText("  " + bean.getRounds() + "/" + bean.getTotalRounds());
            binding.tv3.setText(AccountUtils.LongToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            Glide.with(myCon).load(bean.getLogoUrl()).
                    centerInside().
                    into(binding.ivBg);
            if (Type == 0) {
                binding.tvCy.setText("待开奖");
            } else {
                binding.tvCy.setText("已开奖");
            }

            // The position is fixed at bind time, while the listener is read at click time, so it
            // may be set after binding.
            binding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickedListener != null) {
                        onItemViewClickedListener.onItemClicked(position, bean);
                    }
                }
            });
        } else {
            // Feed ad slot
            binding.cl1.setVisibility(View.GONE);
            binding.cl2.setVisibility(View.VISIBLE);
            // Ad rows build a new CsjModule and call createExpressAd on ivZxgg each time they are
            // bound, e.g. on every scroll back into view.
            new CsjModule(myCon).createExpressAd(binding.ivZxgg, 400);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemYlCjListBinding binding;

        public MyViewholder(ItemYlCjListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds all rows; the list must not
     * be null since getItemCount reads its size.
     */
    public void setList(List<ExchangeRecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
