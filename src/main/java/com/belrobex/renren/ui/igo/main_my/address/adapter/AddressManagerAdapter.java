/*
 * A RecyclerView adapter for the address management list that shows each MyAddressListBean's name,
 * phone and area plus address. A manage flag switches rows between two modes. In normal mode the
 * row content reports a tap with code 0 and the manage block is hidden. In manage mode the block
 * is shown, the content tap is removed and the default address is marked. Select and delete taps
 * report codes 1 and 2 to the same listener, while edit opens MyAddressEditActivity directly with
 * the bean passed as JSON.
 */
package com.belrobex.renren.ui.igo.main_my.address.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMineAddressManagerBinding;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressEditActivity;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddressManagerAdapter extends RecyclerView.Adapter<AddressManagerAdapter.MyViewholder> {

    List<MyAddressListBean> list;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener;
    /**
     * Must be an Activity, because the edit button starts an activity from it.
     */
    Activity myCon;

    public AddressManagerAdapter(List<MyAddressListBean> list, Activity context) {
        this.list = list;
        myCon = context;
    }

    /**
     * Manage mode flag read on every bind; it starts off.
     */
    boolean isGuanLi = false;

    public boolean isGuanLi() {
        return isGuanLi;
    }

    /**
     * Only the field changes and nothing is notified, so rows already on screen keep their old
     * mode until the caller refreshes the adapter, for example through setList.
     */
    public void setGuanLi(boolean guanLi) {
        isGuanLi = guanLi;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMineAddressManagerBinding binding = ItemMineAddressManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MyViewholder myViewHolder = new MyViewholder(binding);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {

        ItemMineAddressManagerBinding i = holder.binding;

        final MyAddressListBean bean = list.get(position);

        i.tvName.setText(bean.getUserName());
        i.tvPhone.setText(bean.getMobile());
        // Area and address are joined with four spaces, e.g. area "X" and address "Y" give "X
        // Y"; a null part appears as the text "null".
        String s1 = bean.getArea() + "    " + bean.getAddress();
        i.tvAddress.setText(s1);
        if (isGuanLi) {
            i.cl3.setVisibility(View.VISIBLE);
            // Row views are recycled, so the listener has to be cleared explicitly; otherwise a
            // row that was last bound in normal mode would still fire code 0 in manage mode.
            i.clContent.setOnClickListener(null);

            // Status 1 marks the default address: it shows the check icon and the default label,
            // and any other status shows the empty circle with the label hidden.
            if (bean.getStatus() == 1) {
                i.ivSelected.setBackgroundResource(R.mipmap.ic_order_check);
                i.tvDefaultAddress.setVisibility(View.VISIBLE);
            } else {
                i.tvDefaultAddress.setVisibility(View.GONE);

                i.ivSelected.setBackgroundResource(R.drawable.shape_bg_radius_10_select_no);

            }


        } else {
            // The default label stays hidden in normal mode whatever the status is.
            i.tvDefaultAddress.setVisibility(View.GONE);

            i.cl3.setVisibility(View.GONE);

            i.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemViewClickedListener != null) {
                        // The first argument is an action code, not the row position: 0 means the
                        // row was picked, 1 means select, 2 means delete.
                        onItemViewClickedListener.onItemClicked(0, bean);
                    }


                }
            });


        }
        i.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(1, bean);
                }

            }
        });

        i.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(2, bean);
                }

            }
        });
        i.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The inner Intent named i shadows the binding variable i inside this handler.
                Intent i = new Intent(myCon, MyAddressEditActivity.class);
                // The receiving activity reads the bean back from the "addressBean" extra, which
                // holds the bean serialized with Gson.
                i.putExtra("addressBean", new Gson().toJson(bean));
                myCon.startActivity(i);
            }
        });


    }


    /**
     * 将毫秒时间戳格式化为 yyyy/MM/dd HH:mm:ss 字符串（末尾带两个空格）
     */
    private String getDateString(long time) {

        Date dt = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String sDateTime = sdf.format(dt);

        return sDateTime + "  ";
    }


    @Override
    public int getItemCount() {
        // A null list fails here, so setList must be given a non-null list.
        return list.size();
    }


    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemClickedListener) {
        this.onItemViewClickedListener = onItemClickedListener;
    }

    public void setList(List<MyAddressListBean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {


        public ItemMineAddressManagerBinding binding;


        public MyViewholder(ItemMineAddressManagerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;


        }
    }
}
