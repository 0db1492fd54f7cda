/*
 * Binds GameBean items into rows whose four text views show the title, name, desc and bgPic values
 * as plain text. Taps on clContent are forwarded, with the row's position and bean, to the
 * callback from setOnItemViewClickedListenr. The adapter also holds selectType and level values
 * that the owner reads and writes through their accessors.
 */
package com.belrobex.renren.ui.igo.main_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMyRedEnvelopeListBinding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter;
import com.belrobex.renren.ui.bean.GameBean;

import java.util.List;

public class RedEnvelopeAdapter extends RecyclerView.Adapter<RedEnvelopeAdapter.MyViewholder> {

    Context myCon;
    List<GameBean> list = null;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;
    /**
     * Both start at 2 and change only through setSelectType and setLevel. Changing them does not
     * trigger a redraw.
     */
    int selectType = 2;
    int level = 2;

    HHContentItemListAdapter adapter;

    public RedEnvelopeAdapter(List<GameBean> list, Context context) {
        this.list = list;
        this.myCon = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyRedEnvelopeListBinding binding = ItemMyRedEnvelopeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMyRedEnvelopeListBinding binding = viewholder.binding;
        GameBean dataBean = list.get(position);
        binding.tvSubject.setText(dataBean.getTitle());
        binding.tvName1.setText(dataBean.getName());
        binding.tvName2.setText(dataBean.getDesc());
        // The bgPic value is placed into the text view as text, not loaded as an image.
        binding.tvName3.setText(dataBean.getBgPic());
        int i = selectType;
        // Reattached on each bind with this row's position and bean. Taps made before a callback
        // is set are ignored.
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
        // size() is called directly, so the list must be non-null once the adapter is attached.
        return list.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMyRedEnvelopeListBinding binding;

        public MyViewholder(ItemMyRedEnvelopeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 设置条目点击事件
     *
     * @param onItemViewClickedListener
     */
    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setList(List<GameBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
