/*
 * Lists ShopDetailsListCodeBean codes as text chips whose style depends on the type field. With
 * type 0 every code gets one neutral style; with type 1 selected codes are highlighted and the
 * rest are struck through. Each bind first resets colour, background and the strike-through flag
 * and only then applies the type 1 overrides. Because of that reset, a recycled row never keeps
 * the styling of an earlier bean. Row clicks go to the registered listener with position and bean.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemShopCodeListBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;

import java.util.List;

public class CodePageAdapter extends RecyclerView.Adapter<CodePageAdapter.MyViewholder> {
    List<ShopDetailsListCodeBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean> onItemViewClickedListener;
    /**
     * Defaults to 0 and only 1 enables the selected/unselected styling, so any other value behaves
     * like 0; setType does not refresh the list by itself.
     */
    private int type; // 0详情界面  1 我的参与界面

    public CodePageAdapter(List<ShopDetailsListCodeBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopCodeListBinding b = ItemShopCodeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(b);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemShopCodeListBinding b = holder.binding;
        ShopDetailsListCodeBean o = list.get(position);
        b.tvName.setText(o.getCode());
        b.tvName.setTextColor(myCon.getResources().getColor(R.color.black_er));
        b.tvName.setBackgroundResource(R.drawable.shape_details_hui_bg);
        // 复用的条目可能带有删除线，先清除
        b.tvName.setPaintFlags(b.tvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (type == 1) {
            // getSelected is a Boolean that may be null, and null is treated as unselected, so
            // that code is struck through.
            if (o.getSelected() != null && o.getSelected()) {
                b.tvName.setTextColor(myCon.getResources().getColor(R.color.color_my_on));
                b.tvName.setBackgroundResource(R.drawable.shape_my_participate_bg2);
            } else {
                b.tvName.setTextColor(myCon.getResources().getColor(R.color.gray_zjf));
                b.tvName.setBackgroundResource(R.drawable.shape_my_participate_bg1);
                // The strike flag is set on the TextView's own paint and written back as paint
                // flags; the reset above clears it on the next bind.
                TextPaint paint = b.tvName.getPaint();
                paint.setStrikeThruText(true);
                b.tvName.setPaintFlags(paint.getFlags());
            }
        }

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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Stores the given reference without copying it, then rebinds every visible row.
     */
    public void setList(List<ShopDetailsListCodeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemShopCodeListBinding binding;

        public MyViewholder(ItemShopCodeListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
