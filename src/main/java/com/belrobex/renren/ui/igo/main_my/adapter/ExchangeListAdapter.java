/*
 * Binds ExchangeRecordsBean rows that are either an exchange record in cl1 or a feed ad in cl2,
 * chosen by isXinxiliu. The adapter-wide Type picks which fields fill the status and amount text,
 * and the status colour is highlighted for one status. Otherwise it is reset to the colour each
 * holder captured when it was created. Record clicks go to the listener, and setList replaces the
 * list and redraws it.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemExchangeListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;

import java.util.List;

public class ExchangeListAdapter extends RecyclerView.Adapter<ExchangeListAdapter.MyViewholder> {
    List<ExchangeRecordsBean> list;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener;
    Activity myCon;
    /**
     * 1 shows a transfer with account ID and points, 2 shows name and points, and any other value
     * shows status and money; setType does not refresh rows already bound.
     */
    private int Type = 0;

    public ExchangeListAdapter(List<ExchangeRecordsBean> list, Activity myCon) {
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
        ItemExchangeListBinding binding = ItemExchangeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemExchangeListBinding binding = holder.binding;
        ExchangeRecordsBean bean = list.get(position);
        if (!bean.isXinxiliu()) {
            binding.cl1.setVisibility(View.VISIBLE);
            binding.cl2.setVisibility(View.GONE);
            if (getType() == 1) {
                // For example, account 12345 with integral 50 shows "转增操作(ID:12345)" and "50".
                binding.tvStatus.setText("转增操作(ID:" + bean.getAccount() + ")");
                binding.tvTxMoney.setText(bean.getIntegral() + "");
            } else if (getType() == 2) {
                binding.tvStatus.setText(bean.getName() + "");
                binding.tvTxMoney.setText(bean.getIntegral() + "");

            } else {
                binding.tvStatus.setText(bean.getStatus() + "");
                // Money 10.5 shows "¥10.5".
                binding.tvTxMoney.setText("¥" + bean.getMoney());

            }
            // The colour test reads getStatus in every Type, even when the label shows a name or
            // transfer; equals on the literal handles a null status.
            if ("提现已受理".equals(bean.getStatus())) {
                binding.tvStatus.setTextColor(myCon.getResources().getColor(R.color.order_list_or));
            } else {
                // Resetting is needed because a recycled holder may still carry the highlight
                // colour from an earlier row.
                binding.tvStatus.setTextColor(holder.defaultStatusColors);
            }

            binding.tvTime.setText(AccountUtils.LongToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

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
            // Each bind of an ad row makes a new CsjModule and calls createExpressAd on ivZxgg
            // with 400.
            new CsjModule(myCon).createExpressAd(binding.ivZxgg, 400);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemExchangeListBinding binding;
        /**
         * Captured in the constructor, before any bind changes the colour, so it keeps the
         * layout's original text colours.
         */
        private final ColorStateList defaultStatusColors;

        public MyViewholder(ItemExchangeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultStatusColors = binding.tvStatus.getTextColors();
        }

    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the reference and rebinds all rows; call setType first if the mode changes with the
     * data.
     */
    public void setList(List<ExchangeRecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
