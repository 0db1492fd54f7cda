/*
 * Renders NewsTitleBean titles as tab rows, where each bean's isSelect() flag picks a color
 * resource, a styling call and the visibility of an indicator view. Callers fill the list through
 * the constructor or setList. They may turn on the right-hand sort icon with setShowRight(1) and
 * receive taps through the listener set by setOnItemViewClickedListenr. onBindViewHolder reads the
 * fields each time a row is bound, so new colors or showRight values appear only after the adapter
 * is notified.
 */
package com.belrobex.renren.ui.igo.main_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ItemMineNewsTitleListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import java.util.List;

public class TitlePageAdapter extends RecyclerView.Adapter<TitlePageAdapter.MyViewholder> {
    List<NewsTitleBean> list;
    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean> onItemViewClickedListener;
    /**
     * Set to 1 to show the right-hand icon on every row except the first; any other value hides
     * it.
     */
    private int showRight=0;
    /**
     * Holds a color resource id, not a packed color. onBindViewHolder resolves it through
     * getResources().getColor for selected rows, and wxzColor does the same for unselected rows.
     */
    public int xzColor= R.color.black;
    public int wxzColor= R.color.gray_zjf;

    public TitlePageAdapter(List<NewsTitleBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMineNewsTitleListBinding binding = ItemMineNewsTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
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
        ItemMineNewsTitleListBinding binding = holder.binding;
        final NewsTitleBean bean = list.get(position);
        binding.tvName.setText(bean.getSubject());
        // Both branches set all three properties because holders are recycled; without that, a
        // selected row reused for an unselected bean would keep the old color and indicator.
        // INVISIBLE keeps the indicator's space, so the text does not shift.
        if (bean.isSelect()) {
            binding.tvName.setTextColor(myCon.getResources().getColor(xzColor));
            AccountUtils.setTestType(binding.tvName,true);
            binding.viewPage.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setTextColor(myCon.getResources().getColor(wxzColor));
            AccountUtils.setTestType(binding.tvName,false);
            binding.viewPage.setVisibility(View.INVISIBLE);
        }
        // Example: position 3 with showRight 1 and pxType 2 shows igo_title_page_px_dx. pxType 1
        // gives the _zx icon and any other value the plain icon, while position 0 always hides it.
        if(position!=0&&showRight==1){
            //显示
            binding.ivRight.setVisibility(View.VISIBLE);
            int resId = R.mipmap.igo_title_page_px;
            if (bean.getPxType()==1){
                resId = R.mipmap.igo_title_page_px_zx;
            }else if (bean.getPxType()==2){
                resId = R.mipmap.igo_title_page_px_dx;
            }
            binding.ivRight.setBackgroundResource(resId);
        }else{
            binding.ivRight.setVisibility(View.GONE);
        }
        // The listener field is read when the tap happens, so one set after binding still receives
        // it.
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

    public void setOnItemViewClickedListenr(MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean> dataObjectOnItemClickedListener) {
        this.onItemViewClickedListener = dataObjectOnItemClickedListener;
    }

    /**
     * Stores the caller's list without copying and rebinds every row; a null list makes
     * getItemCount throw.
     */
    public void setList(List<NewsTitleBean>mlist){
        this.list=mlist;
        notifyDataSetChanged();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMineNewsTitleListBinding binding;

        public MyViewholder(ItemMineNewsTitleListBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
