/*
 * Binds UserInfoBean entries into ranking rows showing avatar, rank number, username and score.
 * Row clicks are forwarded with position and bean to the registered listener. The rank shown comes
 * from each bean's num field, not from the row position. So both the list order and the displayed
 * ranks are whatever the caller supplies.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemShopRankingListBinding;
import com.belrobex.renren.zwyt.bean.UserInfoBean;

import java.util.List;

public class ShopRankingListAdapter extends RecyclerView.Adapter<ShopRankingListAdapter.MyViewholder> {
    List<UserInfoBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<UserInfoBean> onItemViewClickedListener;

    /**
     * list must not be null, because getItemCount calls list.size() directly.
     */
    public ShopRankingListAdapter(List<UserInfoBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopRankingListBinding b = ItemShopRankingListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(b);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemShopRankingListBinding b = holder.binding;
        UserInfoBean o = list.get(position);

        // centerInside scales the avatar to fit within ivAvatar without cropping it.
        Glide.with(myCon).load(o.getAvatar()).centerInside().into(b.ivAvatar);
        // num and score are turned into text by string concatenation, so setText receives a
        // String.
        b.tvPm.setText(o.getNum() + "");
        b.tvName.setText(o.getUsername());
        b.tvFs.setText(o.getScore() + "");
        b.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, o);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<UserInfoBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Stores the given reference without copying it, then rebinds every visible row.
     */
    public void setList(List<UserInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemShopRankingListBinding binding;

        public MyViewholder(ItemShopRankingListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
