/*
 * Binds ExchangeRecordsBean entries as rows with user name, account, formatted creation time and
 * avatar. A drawable placeholder is shown when there is no avatar URL. The owner provides the list
 * through the constructor or setList. Taps on clContent arrive, with position and bean, at the
 * callback set by setOnItemViewClickedListenr.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemPromotionListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;

import java.util.List;

public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.MyViewholder> {

    Context myCon;
    List<ExchangeRecordsBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener;
    private int Type = 0;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public PromotionListAdapter(List<ExchangeRecordsBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPromotionListBinding binding = ItemPromotionListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemPromotionListBinding binding = viewholder.binding;
        ExchangeRecordsBean dataBean = list.get(position);
        // The "" + makes both texts strings and shows a null value as the text "null".
        binding.tvStatus.setText("" + dataBean.getUserName());
        binding.tvTime.setText("" + dataBean.getAccount());
        binding.tvTxMoney.setText(AccountUtils.LongToString(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case falls
        // to the placeholder branch.
        if (!TextUtils.isEmpty(dataBean.getAvatar()))
            Glide.with(myCon).load(dataBean.getAvatar()).centerInside().into(binding.ivLogo);
        else {
            // Clearing first cancels any Glide request still aimed at this recycled ImageView.
            // Without it, an earlier row's avatar could finish loading and replace the
            // placeholder.
            Glide.with(myCon).clear(binding.ivLogo);
            binding.ivLogo.setImageResource(R.drawable.shape_avatar);
        }
        // Rebuilt on each bind so the listener carries this row's position and bean. The callback
        // itself is looked up at tap time.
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
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemPromotionListBinding binding;

        public MyViewholder(ItemPromotionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 设置条目点击事件
     *
     * @param onItemViewClickedListener
     */
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Stores the given list itself rather than a copy, then rebinds all rows.
     */
    public void setList(List<ExchangeRecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
