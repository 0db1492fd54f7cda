/*
 * Binds a list of NewsTitleBean title tabs into rows. Each row is drawn as selected or unselected
 * and, when enabled, shows a sort-direction icon. The caller supplies the list and the Context and
 * may change the text colours and the showRight flag through setters. Those setters only store
 * values, so the rows change only after setList or a notify call. Row clicks go to the listener
 * set with setOnItemViewClickedListenr, along with the row position and bean.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemYlCjTitleListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import java.util.List;

public class CJTitlePageAdapter extends RecyclerView.Adapter<CJTitlePageAdapter.MyViewholder> {
    /**
     * Colour resource id, not a resolved colour, for selected title text; onBindViewHolder
     * resolves it through myCon's resources on every bind.
     */
    public int xzColor = R.color.white;
    /**
     * Colour resource id for unselected title text, resolved the same way as xzColor.
     */
    public int wxzColor = R.color.black_80;
    List<NewsTitleBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean> onItemViewClickedListener;
    /**
     * Only the value 1 turns on the sort icon, and even then never for position 0; any other value
     * hides it on every row.
     */
    private int showRight;

    /**
     * list must not be null, because getItemCount calls list.size() directly.
     */
    public CJTitlePageAdapter(List<NewsTitleBean> list, Context myCon) {
        showRight = 0;
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemYlCjTitleListBinding b = ItemYlCjTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(b);
    }

    public int getShowRight() {
        return showRight;
    }

    public void setShowRight(int showRight) {
        this.showRight = showRight;
    }

    public int getXzColor() {
        return xzColor;
    }

    public void setXzColor(int xzColor) {
        this.xzColor = xzColor;
    }

    public int getWxzColor() {
        return wxzColor;
    }

    public void setWxzColor(int wxzColor) {
        this.wxzColor = wxzColor;
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        ItemYlCjTitleListBinding b = holder.binding;
        NewsTitleBean o = list.get(position);
        b.tvName.setText(o.getSubject());
        // Selection is read from each bean, so moving the selection means updating the beans'
        // flags and then refreshing the adapter.
        if (o.isSelect()) {
            b.tvName.setTextColor(myCon.getResources().getColor(xzColor));
            AccountUtils.setTestType(b.tvName,true);
            b.viewPage.setVisibility(View.INVISIBLE);
            b.tvName.setBackgroundResource(R.color.cj_bg_0);
        } else {
            b.tvName.setTextColor(myCon.getResources().getColor(wxzColor));
            AccountUtils.setTestType(b.tvName,false);
            b.viewPage.setVisibility(View.INVISIBLE);
            b.tvName.setBackgroundResource(R.color.cj_bg_1);
        }

        // Example: showRight 1, position 3 and pxType 2 give a visible icon with the descending
        // drawable; position 0 or showRight 0 give GONE whatever pxType holds.
        if (position == 0 || showRight != 1) {
            b.ivRight.setVisibility(View.GONE);
        } else {
            b.ivRight.setVisibility(View.VISIBLE);
            // Any pxType other than 1 or 2 keeps this default drawable.
            int reId = R.mipmap.igo_title_page_px;
            // 0默认，1正序，2倒序
            if (o.getPxType() == 1) {
                reId = R.mipmap.igo_title_page_px_zx;
            } else if (o.getPxType() == 2) {
                reId = R.mipmap.igo_title_page_px_dx;
            }
            b.ivRight.setBackgroundResource(reId);

        }
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; position is the value captured when the row was bound.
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Stores the given reference without copying it, then rebinds every visible row.
     */
    public void setList(List<NewsTitleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemYlCjTitleListBinding binding;

        public MyViewholder(ItemYlCjTitleListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
