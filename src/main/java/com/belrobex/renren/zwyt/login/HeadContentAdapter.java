/*
 * Shows a list of HeadIteamBean items as image tiles in a RecyclerView, each with a background
 * that follows the bean's selected flag. Rows bind from the list given to the constructor or
 * swapped in later by setList, and a tap on a tile's image flips that bean's flag and reports it
 * to the listener set through setOnItemViewClickedListenr.
 */
package com.belrobex.renren.zwyt.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemHeadContentListBinding;
import com.belrobex.renren.zwyt.bean.HeadIteamBean;

import java.util.List;

public class HeadContentAdapter extends RecyclerView.Adapter<HeadContentAdapter.MyViewholder> {

    List<HeadIteamBean> list;
    Context context;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HeadIteamBean> onItemViewClickedListener;

    public HeadContentAdapter(List<HeadIteamBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemHeadContentListBinding binding = ItemHeadContentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        final ItemHeadContentListBinding binding = holder.binding;
        final HeadIteamBean bean = list.get(position);
        // A src of -1 means the bean has no local drawable, so its image is loaded from
        // getHeadUrl; any other value is used as a resource id. Clearing Glide first cancels any
        // load still pending on a recycled view, so that load cannot overwrite the resource.
        if (-1 != bean.getSrc()) {
            Glide.with(context).clear(binding.ivLogo);
            binding.ivLogo.setImageResource(bean.getSrc());
        } else {
            Glide.with(context).load(bean.getHeadUrl()).centerInside().into(binding.ivLogo);
        }

        if (bean.isSelected()) {
            binding.ivLogoSelect.setBackground(context.getResources().getDrawable(R.drawable.selector_dialog_diagnosis_item_cancel));
        } else {
            binding.ivLogoSelect.setBackground(context.getResources().getDrawable(R.drawable.selector_grey_text_tab));
        }

        // Without a listener a tap changes nothing. The adapter does not rebind after flipping the
        // flag, so the listener must refresh the row for the new background to show. The position
        // passed on is the one captured at this bind.
        binding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickedListener != null) {
                    bean.setSelected(!bean.isSelected());
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemHeadContentListBinding binding;

        public MyViewholder(ItemHeadContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HeadIteamBean> listenr) {
        this.onItemViewClickedListener = listenr;
    }

    /**
     * Replaces the backing list and redraws every row.
     */
    public void setList(List<HeadIteamBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


}
