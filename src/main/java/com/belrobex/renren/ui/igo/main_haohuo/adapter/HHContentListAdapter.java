/*
 * Binds a list of MainShopKillListBean items to row views. Each row shows an image, a name, a
 * points label, turns, counts and a progress bar with its percentage label. The owning screen
 * supplies the list at construction and may replace it with setList. It can also register a
 * listener that receives the row position and bean when the row is tapped.
 */
package com.belrobex.renren.ui.igo.main_haohuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainHhContentListBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public class HHContentListAdapter extends RecyclerView.Adapter<HHContentListAdapter.MyViewholder> {
    List<MainShopKillListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;

    public HHContentListAdapter(List<MainShopKillListBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMainHhContentListBinding binding = ItemMainHhContentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        ItemMainHhContentListBinding binding = holder.binding;
        // Rows read whatever list reference is current, and getItemCount uses the same reference,
        // so a setList swap changes both together.
        MainShopKillListBean bean = list.get(position);
        Glide.with(myCon).load(bean.getImageUrl()).into(binding.ivLogo);
        binding.tvSubject.setText(bean.getGoodsName());
        binding.tvJifen.setText(bean.getIntegral() + "积分兑换");
        binding.tvLunci.setText(bean.getTurns());
        binding.tvRenshu.setText("   " + bean.getNum());
        binding.tvUserNum.setText("满" + bean.getCondNum() + "幸运码即可开奖");
        // The max is fixed at 100, so getRate is treated as a percentage; the progress bar clamps
        // anything above 100 to a full bar.
        binding.pbRate.setProgressDrawable(myCon.getDrawable(R.drawable.progressbar1));//进度条的背景图
        binding.pbRate.setMax(100);
        binding.pbRate.setProgress(bean.getRate());//设置进度数值
        // Above half the label turns white: a rate of 51 is white, while 50 or less stays red.
        // Both branches set a color, so a recycled row never keeps the previous row's color.
        if (bean.getRate() > 50) {
            binding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.white));
        } else {
            binding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.main_red));
        }
        binding.tvRateNum.setText(bean.getRate() + "%");
        // A new listener is attached on every bind and captures this bind's position and bean, so
        // it reports the position the row had when it was last bound.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position,bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainHhContentListBinding binding;

        public MyViewholder(ItemMainHhContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener){
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference instead of copying into it, then redraws every row. Later
     * changes the caller makes to dataList show up on the next bind.
     */
    public void setList(List<MainShopKillListBean> dataList) {
        list = dataList;
        notifyDataSetChanged();
    }
}
