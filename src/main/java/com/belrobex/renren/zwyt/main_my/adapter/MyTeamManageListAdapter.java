/*
 * Binds team member entries to rows of the promotion item layout, showing nickname, join time and
 * avatar, with the money field blanked. The adapter reads the caller's list directly, so the owner
 * changes that list and notifies the adapter, and getItemCount is its size. A row tap goes to the
 * listener from setOnItemViewClickedListenr, if one is set, with the position and entry.
 */
package com.belrobex.renren.zwyt.main_my.adapter;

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
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;

import java.util.List;

/**
 * 团队成员列表：头像、昵称、加入时间
 */
public class MyTeamManageListAdapter extends RecyclerView.Adapter<MyTeamManageListAdapter.MyViewholder> {

    Context myCon;
    /**
     * Stored by reference from the constructor. A null list would throw in getItemCount.
     */
    List<WithdrawalInfoListBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<WithdrawalInfoListBean> onItemViewClickedListener;

    public MyTeamManageListAdapter(List<WithdrawalInfoListBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView attaches each row itself.
        ItemPromotionListBinding binding = ItemPromotionListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemPromotionListBinding binding = viewholder.binding;
        WithdrawalInfoListBean dataBean = list.get(position);
        // Concatenating with "" shows a null nickname as the text "null" instead of throwing.
        binding.tvStatus.setText("" + dataBean.getNickName());
        binding.tvTime.setText("加入时间：" + dataBean.getCreate_time());
        // Blanked on every bind, so a recycled row never keeps an amount.
        binding.tvTxMoney.setText("");
        // A non-empty URL is loaded scaled to fit inside the logo view. Both null and "" take the
        // placeholder branch.
        if (!TextUtils.isEmpty(dataBean.getAvatarUrl()))
            Glide.with(myCon).load(dataBean.getAvatarUrl()).centerInside().into(binding.ivLogo);
        else {
            // Clearing first cancels any load still pending for this recycled view, so an earlier
            // avatar cannot land over the placeholder.
            Glide.with(myCon).clear(binding.ivLogo);
            binding.ivLogo.setImageResource(R.drawable.shape_avatar);
        }
        // A new click listener is set on each bind and captures this bind's position. The field is
        // read at tap time, so a listener set after binding still receives taps.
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
     */
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<WithdrawalInfoListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }
}
