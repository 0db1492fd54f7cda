/*
 * Binds MainShopKillListBean items into cards that show an image, a name, a points price, a round,
 * a count, a draw threshold and a 0–100 participation bar. onCreateViewHolder inflates one card
 * binding per holder, and onBindViewHolder fills it from the bean at that position. It also routes
 * both tap and long press to one shared listener. A tap reports the row's position, but a long
 * press reports -1 with the same bean, so the listener tells the two gestures apart by index.
 * setList swaps the backing list and rebinds every row.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMainShopContentListBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public class CollectionContentListAdapter extends RecyclerView.Adapter<CollectionContentListAdapter.MyViewholder> {

    /**
     * Shared by every row's tap and long-press handlers; while it is null, both gestures do
     * nothing.
     */
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;
    List<MainShopKillListBean> list;
    Context myCon;

    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount calls
     * size() on it.
     */
    public CollectionContentListAdapter(List<MainShopKillListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMainShopContentListBinding binding = ItemMainShopContentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        ItemMainShopContentListBinding binding = holder.binding;

        // Hidden on every bind with no condition, so no row of this list ever shows cl2.
        binding.cl2.setVisibility(View.GONE);
        //填充数据
        final MainShopKillListBean bean = list.get(position);

        Glide.with(myCon).load(bean.getImageUrl()).into(binding.ivLogo);//图片
        binding.tvSubject.setText(bean.getGoodsName());//title
        // The leading spaces are part of the label text; an integral of 200 becomes "   200积分兑换".
        binding.tvJifen.setText("   "+bean.getIntegral()+"积分兑换");//积分
        binding.tvLunci.setText(" "+bean.getTurns());//轮次
        binding.tvRenshu.setText("   "+bean.getNum());//人数
        binding.tvUserNum.setText("满"+bean.getCondNum()+"幸运码即可开奖");//满n幸运码即可开奖
        //参与率
        binding.pbRate.setProgressDrawable(myCon.getDrawable(R.drawable.progressbar1));
        // A max of 100 makes getRate() read as a percentage; ProgressBar clamps values outside
        // 0–100 into that range.
        binding.pbRate.setMax(100);
        binding.pbRate.setProgress(bean.getRate());
        // A rate of 51 or more gets white text and 50 or less gets main_red; both branches set a
        // colour so a recycled holder never keeps the previous row's one.
        if (bean.getRate()>50){
            binding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.white));
        }else {
            binding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.main_red));
        }
        binding.tvRateNum.setText(bean.getRate()+"%");

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });
        binding.clContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemViewClickedListener != null) {
                    // The long press sends -1 in place of the position; returning true consumes
                    // the press, so the tap handler does not also fire.
                    onItemViewClickedListener.onItemClicked(-1, bean);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopContentListBinding binding;

        public MyViewholder(ItemMainShopContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference and rebinds all rows through notifyDataSetChanged rather than
     * item-level updates.
     */
    public void setList(List<MainShopKillListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
