/*
 * A RecyclerView adapter that shows one row per AddressOneBean, with the bean's value as the row's
 * text. Each row's content area reports taps, with the row's position and bean, to a listener set
 * through setOnItemViewClickedListenr. setList swaps the whole backing list and rebinds every row.
 */
package com.belrobex.renren.ui.igo.main_my.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMineAddressListBinding;
import com.belrobex.renren.ui.igo.main_my.address.bean.AddressOneBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewholder> {

    /**
     * Backing data read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    List<AddressOneBean> list;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean> onItemViewClickedListener;
    Context myCon;

    public AddressListAdapter(List<AddressOneBean> list, Context context) {
        this.list = list;
        myCon = context;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMineAddressListBinding binding = ItemMineAddressListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MyViewholder myViewHolder = new MyViewholder(binding);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {

        ItemMineAddressListBinding i = holder.binding;

        // The position is captured at bind time; because setList calls notifyDataSetChanged, every
        // row is rebound and the click callback below never reports an index from an older list.
        final AddressOneBean bean = list.get(position);
        i.tvName.setText(bean.getValue());
        i.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, taps on the row are silently ignored.
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }


            }
        });


    }


    /**
     * 将毫秒时间戳格式化为 yyyy/MM/dd HH:mm:ss 字符串（末尾带两个空格）
     */
    private String getDateString(long time) {

        // A new SimpleDateFormat is built on each call, using the device's default time zone and
        // locale.
        Date dt = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String sDateTime = sdf.format(dt);

        return sDateTime + "  ";
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean> onItemClickedListener) {
        this.onItemViewClickedListener = onItemClickedListener;
    }

    public void setList(List<AddressOneBean> list) {
        // The adapter keeps the caller's list rather than copying it.
        this.list = list;

        notifyDataSetChanged();
    }

    /**
     * Holds the inflated binding so onBindViewHolder reaches the row's views directly instead of
     * looking them up.
     */
    class MyViewholder extends RecyclerView.ViewHolder {

        public ItemMineAddressListBinding binding;


        public MyViewholder(ItemMineAddressListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;


        }
    }
}
