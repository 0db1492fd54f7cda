/*
 * Binds GameBean sections, each with a title and a nested three-column grid built from the bean's
 * content list. For each bound row, onBindViewHolder creates a fresh HHContentItemListAdapter over
 * getContentList() and gives the row's inner RecyclerView a new vertical
 * StaggeredGridLayoutManager. Because holders are reused, every bind sets the inner adapter,
 * either to the new one or to null. A tap on the section row reports the position and the GameBean
 * to an optional listener. setList swaps the sections and rebinds all rows.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemHaohuoContentListBinding;
import com.belrobex.renren.ui.bean.GameBean;
import com.belrobex.renren.ui.bean.HHListBean;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.List;

public class HaoHuoContentListAdapter extends RecyclerView.Adapter<HaoHuoContentListAdapter.MyViewholder> {

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener;
    List<GameBean> list;
    Context myCon;

    /**
     * The list is held by reference and must be non-null for getItemCount.
     */
    public HaoHuoContentListAdapter(List<GameBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    int selectType = 2;
    int level = 2; //默认两级

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaohuoContentListBinding binding = ItemHaohuoContentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HaoHuoContentListAdapter.MyViewholder(binding);
    }

    /**
     * Overwritten on every bind whose bean has content, so it holds the nested adapter of the row
     * bound most recently.
     */
    HHContentItemListAdapter adapter;
    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        ItemHaohuoContentListBinding binding = holder.binding;

        //填充数据
        final GameBean bean = list.get(position);

        binding.tvCon.setText(bean.getTitle());

        // A null content list leaves the inner grid empty; an empty but non-null list still gets
        // an adapter and shows no tiles.
        if (bean.getContentList()!=null){
            adapter = new HHContentItemListAdapter(bean.getContentList(),myCon);
            adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListBean>() {
                @Override
                public void onItemClicked(final int position, HHListBean dataBean) {

                }
            });

            // Three spans laid out top to bottom; a new manager is set on each bind, replacing the
            // one the recycled holder carried.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            binding.rvContentList.setLayoutManager(layoutManager);
            // recycled holders already carry the decoration
            if (binding.rvContentList.getItemDecorationCount() == 0) {
                // Both spacing values, 10 and 16, pass through ScreenUtil.dip2px with this context
                // before GridDecoration receives them.
                binding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(myCon,10f),ScreenUtil.dip2px(myCon,16f)));
            }
            binding.rvContentList.setAdapter(adapter);
        } else {
            // Clearing the adapter stops a recycled holder from still showing the grid of the
            // section it last displayed.
            binding.rvContentList.setAdapter(null);
        }

        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only taps on clContent reach this listener; taps on the nested tiles go to the
                // inner adapter's own listener.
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

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemHaohuoContentListBinding binding;

        public MyViewholder(ItemHaohuoContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * Swapping sections rebinds every row, which rebuilds every visible nested adapter.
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
