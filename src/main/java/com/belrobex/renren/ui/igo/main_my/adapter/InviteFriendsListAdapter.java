/*
 * Shows invite entries from ExchangeRecordsBean rows, each with a name, an ID line built from the
 * account, the creation time and a Glide-loaded avatar. The owner passes in the list and registers
 * a callback with setOnItemViewClickedListenr. Each bound row forwards taps on clContent to that
 * callback with its position and bean.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemInviteFriendsListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;

import java.util.List;

public class InviteFriendsListAdapter extends RecyclerView.Adapter<InviteFriendsListAdapter.MyViewholder> {

    Context myCon;
    /**
     * Holds the caller's list object itself, not a copy. It must be non-null before the
     * RecyclerView calls getItemCount, since size() is called on it.
     */
    List<ExchangeRecordsBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener;
    private int Type = 0;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public InviteFriendsListAdapter(List<ExchangeRecordsBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInviteFriendsListBinding binding = ItemInviteFriendsListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemInviteFriendsListBinding binding = viewholder.binding;
        ExchangeRecordsBean dataBean = list.get(position);
        // The "" + forces string concatenation, so a null name shows as the text "null" instead of
        // reaching setText as null.
        binding.tvStatus.setText("" + dataBean.getName());
        binding.tvTxMoney.setText(AccountUtils.LongToString(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        binding.tvTime.setText("ID:"+dataBean.getAccount());
        // Glide ties the load to myCon's lifecycle and replaces any request still loading into
        // this recycled ivLogo.
        Glide.with(myCon).load(dataBean.getAvatar()).centerInside().into(binding.ivLogo);
        // Reattached on every bind because holders are recycled, and it captures this bind's
        // position and bean. The callback field is read only at tap time, so a callback registered
        // after binding still gets taps.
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
        public ItemInviteFriendsListBinding binding;

        public MyViewholder(ItemInviteFriendsListBinding binding) {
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
     * Swaps the list reference and redraws every row, without reporting item-level changes.
     */
    public void setList(List<ExchangeRecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
