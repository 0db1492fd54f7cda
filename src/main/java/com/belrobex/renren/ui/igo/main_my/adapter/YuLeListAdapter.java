/*
 * Shows two row kinds with one layout. Entries whose isXinxiliu is false show draw details:
 * points, name, rounds, winner count, condition and logo. Entries where it is true show an express
 * ad that CsjModule creates in ivZxgg. Rows switch between containers cl1 and cl2. Only detail
 * rows get a click listener, which forwards position and bean to the callback set by
 * setOnItemViewClickedListenr.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemYlListBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;

import java.util.List;

public class YuLeListAdapter extends RecyclerView.Adapter<YuLeListAdapter.MyViewholder> {

    /**
     * Typed as Activity because it is handed to CsjModule as well as used for Glide loads.
     */
    Activity myCon;
    List<ExchangeRecordsBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean> onItemViewClickedListener;
    private int Type = 0;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public YuLeListAdapter(List<ExchangeRecordsBean> list, Activity context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemYlListBinding binding = ItemYlListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemYlListBinding binding = viewholder.binding;
        ExchangeRecordsBean dataBean = list.get(position);
        // Both branches set the visibility of cl1 and cl2, since a recycled holder may last have
        // shown the other row kind.
        if (!dataBean.isXinxiliu()) {
            binding.cl1.setVisibility(View.VISIBLE);
            binding.cl2.setVisibility(View.GONE);
            // OR-ing the flag keeps the existing paint flags and adds underline, so repeating it
            // on a rebind changes nothing.
            binding.tvCy.setPaintFlags(binding.tvCy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The leading two spaces pad each value from its label; for example, getRounds 2 and
            // getTotalRounds 5 give "  2/5".
            binding.tvJifen.setText("  " + dataBean.getWinningPoints());
            binding.tvStatus.setText("  " + dataBean.getName());
            binding.tvTime.setText("  " + dataBean.getLotteryPoints() + "积分兑换");
            binding.tv3.setText("  " + dataBean.getRounds() + "/" + dataBean.getTotalRounds());
            binding.tv31.setText("  " + dataBean.getWinningNum() + "人");
            binding.tv4.setText("  满" + dataBean.getWinningCond() + "幸运码即可开奖");
            Glide.with(myCon).load(dataBean.getLogoUrl()).centerInside().into(binding.ivBg);
            binding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickedListener != null) {
                        onItemViewClickedListener.onItemClicked(position, dataBean);
                    }
                }
            });
        } else {
            binding.cl1.setVisibility(View.GONE);
            binding.cl2.setVisibility(View.VISIBLE);
            // A new CsjModule is built and an ad requested on every bind of an ad row, including
            // rebinds of the same row after scrolling.
            new CsjModule(myCon).createExpressAd(binding.ivZxgg, 400);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemYlListBinding binding;

        public MyViewholder(ItemYlListBinding binding) {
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
     * Replaces the list and rebinds all visible rows, which also requests ads again for visible ad
     * rows.
     */
    public void setList(List<ExchangeRecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
