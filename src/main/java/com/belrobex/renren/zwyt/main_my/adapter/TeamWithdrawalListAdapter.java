/*
 * Binds withdrawal entries to rows showing a name, time, amount and status label, plus optional
 * pass and reject buttons. The buttons appear only when a callback was set through
 * setOnReviewClicked and the row's apply_status is "10". A tap hands the callback the choice and
 * that row's entry; what gets sent is left to the caller.
 */
package com.belrobex.renren.zwyt.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.databinding.ItemTeamWithdrawalListBinding;
import com.belrobex.renren.zwyt.bean.WithdrawalInfoListBean;

import java.util.List;

/**
 * 提现记录 / 下级提现审核列表：金额、状态、时间；审核列表的待审核条目带通过、驳回按钮
 */
public class TeamWithdrawalListAdapter extends RecyclerView.Adapter<TeamWithdrawalListAdapter.MyViewholder> {

    Context myCon;
    List<WithdrawalInfoListBean> list = null;
    private OnReviewClicked onReviewClicked;

    public TeamWithdrawalListAdapter(List<WithdrawalInfoListBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTeamWithdrawalListBinding binding = ItemTeamWithdrawalListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemTeamWithdrawalListBinding binding = viewholder.binding;
        WithdrawalInfoListBean dataBean = list.get(position);
        // Only a null nickname falls back to the fixed title 提现; an empty string is shown as it
        // is.
        binding.tvName.setText(dataBean.getNickName() == null ? "提现" : dataBean.getNickName());
        binding.tvTime.setText("" + dataBean.getCreate_time());
        // Prefixes the currency sign, so money "12.50" shows ¥12.50 and null shows ¥null.
        binding.tvMoney.setText("¥" + dataBean.getMoney());
        binding.tvStatus.setText(statusText(dataBean.getApply_status()));
        // 只有审核列表里待审核的条目可以操作
        int visibility = onReviewClicked != null && "10".equals(dataBean.getApply_status()) ? View.VISIBLE : View.GONE;
        // Both buttons share one visibility, so they always appear or hide together.
        binding.tvPass.setVisibility(visibility);
        binding.tvReject.setVisibility(visibility);
        // The listeners are set even when the buttons are hidden. A GONE view takes no taps, so
        // the callback is reached only when it was non-null at bind time.
        binding.tvPass.setOnClickListener(v -> onReviewClicked.onClicked(true, dataBean));
        binding.tvReject.setOnClickListener(v -> onReviewClicked.onClicked(false, dataBean));
    }

    /**
     * Any value other than "20" or "30", such as "10", null or an unknown code, reads 待审核.
     */
    private static String statusText(String status) {
        if ("20".equals(status)) {
            return "已通过";
        } else if ("30".equals(status)) {
            return "已驳回";
        }
        return "待审核";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemTeamWithdrawalListBinding binding;

        public MyViewholder(ItemTeamWithdrawalListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnReviewClicked(OnReviewClicked onReviewClicked) {
        this.onReviewClicked = onReviewClicked;
    }

    /**
     * Called with true for the pass button and false for reject, together with the tapped row's
     * entry.
     */
    public interface OnReviewClicked {
        void onClicked(boolean pass, WithdrawalInfoListBean bean);
    }
}
