/*
 * Supplies banner pages: each page inflates item_banner_list, and Glide loads that page's string
 * into its banner_image view with centerInside.
 */
package com.belrobex.renren.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MainBannerAdapter extends BaseBannerAdapter<String> {
    private Context myCon;
    public MainBannerAdapter(Context context) {
        myCon=context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {

        ImageView imageView = holder.findViewById(R.id.banner_image);
        Glide.with(myCon).load(data).centerInside().into(imageView);
        // Logs at error level on every page bind, with the page position.
        Log.e("banner","加载"+position);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType.
        return R.layout.item_banner_list;
    }
}
