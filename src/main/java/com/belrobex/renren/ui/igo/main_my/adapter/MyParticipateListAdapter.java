/*
 * Shows participation records (MainShopKillListBean) with goods image and name, a round counter, a
 * split creation time, a status label and a category badge. In onBindViewHolder, the status and
 * type codes each pick a set of text colors and backgrounds. typeId, set by the owner through
 * setTypeId, decides whether tv3 and tv4 (which shows the code) are visible. Taps on clContent go
 * to the callback from setOnItemViewClickedListenr with the row's position and bean.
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
import com.belrobex.renren.databinding.ItemMyParticipateListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

public class MyParticipateListAdapter extends RecyclerView.Adapter<MyParticipateListAdapter.MyViewholder> {

    Context myCon;
    List<MainShopKillListBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener;
    /**
     * Defaults to 0, and only the value 2 changes binding, hiding tv3 and tv4 on every row. Set it
     * before rows bind, or call setList afterwards to rebind.
     */
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public MyParticipateListAdapter(List<MainShopKillListBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyParticipateListBinding binding = ItemMyParticipateListBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMyParticipateListBinding binding = viewholder.binding;
        MainShopKillListBean dataBean = list.get(position);
        Glide.with(myCon).load(dataBean.getImgUrl()).into(binding.ivLogo);
        binding.tv1.setText(dataBean.getGoodsName());
        // Shows progress as current over total; for example, getNum 3 and getTotalNum 10 give
        // "3/10".
        binding.tvLunci.setText(dataBean.getNum() + "/" + dataBean.getTotalNum());
        String time = "", time2 = "";
        // getCreateTime is a numeric string. If it is empty or null, both parts stay empty and the
        // row shows only the two spaces. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getCreateTime())) {
            long aLong = Long.parseLong(dataBean.getCreateTime());
            time = AccountUtils.LongToString(aLong, "yyyy/MM/dd");
            time2 = AccountUtils.LongToString(aLong, "HH:mm:ss");
        }
        binding.tvTime.setText(time + "  " + time2);
        // The default label, used for any status other than 1 or 2; those two branches overwrite
        // it.
        String status2 = "待开奖";
        // Each branch sets tv2's color, clLjcy's background, and tv4's color and background, so a
        // recycled holder does not keep another row's style. A status outside 0 to 2 sets none of
        // them and keeps what the previous binding left.
        if (dataBean.getStatus() == 0) {
            binding.tv2.setTextColor(myCon.getResources().getColor(R.color.black));
            binding.clLjcy.setBackgroundResource(R.drawable.shape_my_participate_off);
            binding.tv4.setTextColor(myCon.getResources().getColor(R.color.black_er));
            binding.tv4.setBackgroundResource(R.drawable.shape_my_participate_bg1);
        } else if (dataBean.getStatus() == 1) {
            binding.tv2.setTextColor(myCon.getResources().getColor(R.color.color_my_on));
            binding.clLjcy.setBackgroundResource(R.drawable.shape_my_participate_on);
            binding.tv4.setTextColor(myCon.getResources().getColor(R.color.color_my_on));
            binding.tv4.setBackgroundResource(R.drawable.shape_my_participate_bg2);
            status2 = "已中奖";
        } else if (dataBean.getStatus() == 2) {
            binding.clLjcy.setBackgroundResource(R.drawable.shape_my_participate_off);
            binding.tv2.setTextColor(myCon.getResources().getColor(R.color.color_my_off));
            binding.tv4.setTextColor(myCon.getResources().getColor(R.color.black_er));
            binding.tv4.setBackgroundResource(R.drawable.shape_my_participate_bg1);
            status2 = "未中奖";
        }

        // The type picks the badge text and background. Type 3 or any other unlisted value leaves
        // tv0 as the recycled holder last showed it.
        if (dataBean.getType() == 0) {
            binding.tv0.setText("好货");
            binding.tv0.setBackgroundResource(R.mipmap.ic_shop_list_top_bg);
        } else if (dataBean.getType() == 1) {
            binding.tv0.setText("爆款");
            binding.tv0.setBackgroundResource(R.mipmap.ic_my_participate_bg_bk);
        } else if (dataBean.getType() == 2) {
            binding.tv0.setText("专题");
            binding.tv0.setBackgroundResource(R.mipmap.ic_my_participate_bg_zt);
        } else if (dataBean.getType() == 4) {
            binding.tv0.setText("积分");
            binding.tv0.setBackgroundResource(R.mipmap.ic_integral_list_top_bg);
        }
        binding.tv2.setText(status2);
        // The code goes into tv4, whose colors the status branches above already chose.
        binding.tv4.setText(dataBean.getCode());
        // INVISIBLE rather than GONE keeps the space of tv3 and tv4, so the row layout stays the
        // same whether or not the code is shown.
        if (typeId == 2) {
            binding.tv3.setVisibility(View.INVISIBLE);
            binding.tv4.setVisibility(View.INVISIBLE);
        } else {
            binding.tv3.setVisibility(View.VISIBLE);
            binding.tv4.setVisibility(View.VISIBLE);
        }

        // Reattached on each bind with this bind's position and bean. The callback field is read
        // only when tapped.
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
        public ItemMyParticipateListBinding binding;

        public MyViewholder(ItemMyParticipateListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 设置条目点击事件
     *
     * @param onItemViewClickedListener
     */
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Replaces the list reference and rebinds all rows, which also applies a typeId changed since
     * the last bind.
     */
    public void setList(List<MainShopKillListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
