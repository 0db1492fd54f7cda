/*
 * Binds MainShopKillListBean items into rows that show an image loaded with Glide, the goods name,
 * three numeric fields, a threshold sentence and a progress bar with a percentage label. The list
 * is fixed at construction, since this adapter has no setList. Taps on a row's content view go to
 * the optional listener with the row position and bean.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemBannerListSeckillBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {
    private List<MainShopKillListBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> dataObjectOnItemClickedListener) {
        this.onItemViewClickedListener = dataObjectOnItemClickedListener;
    }

    public ViewPagerAdapter(List<MainShopKillListBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBannerListSeckillBinding binding = ItemBannerListSeckillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ItemBannerListSeckillBinding binding = holder.binding;
        final MainShopKillListBean bean = list.get(position);
        // Glide scopes the load to myCon and replaces any earlier request on the recycled
        // ImageView, so an old image does not land in a reused row.
        Glide.with(myCon).load(bean.getImageUrl()).into(binding.ivLogo);

        binding.tvSubject.setText(bean.getGoodsName());
        binding.tvJifen.setText("   "+bean.getIntegral());
        binding.tvLunci.setText("   "+bean.getTurns());
        binding.tvRenshu.setText("   "+bean.getNum());
        // The threshold count from getCondNum() is embedded in a fixed Chinese sentence.
        binding.tvUserNum.setText("满"+bean.getCondNum()+"幸运码即可开奖");

        // The bar's range is fixed at 0 to 100, so getRate() is treated as a percentage;
        // ProgressBar clamps values outside that range.
        binding.pbRate.setProgressDrawable(myCon.getDrawable(R.drawable.progressbar1));
        binding.pbRate.setMax(100);
        binding.pbRate.setProgress(bean.getRate());
        // The label turns white above 50 and stays main_red at 50 or below. Example: rate 51 gives
        // a white "51%", rate 50 gives a red "50%". Both branches are set because holders are
        // recycled.
        if(bean.getRate()>50){
            binding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.white));
        }else{
            binding.tvRateNum.setTextColor(myCon.getResources().getColor(R.color.main_red));
        }
        binding.tvRateNum.setText(bean.getRate()+"%");

        // The listener is checked at tap time; with none set, the tap does nothing.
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


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemBannerListSeckillBinding binding;

        public ViewHolder(ItemBannerListSeckillBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

}
