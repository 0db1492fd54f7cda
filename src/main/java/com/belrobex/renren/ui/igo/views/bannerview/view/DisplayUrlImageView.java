/*
 * Supplies banner images from URL strings: createImageView makes a new BannerImageView for each
 * slide, displayImageView hands the path string to Glide, which loads it asynchronously into that
 * view, and recycleImageView empties Glide's memory cache when a view is released.
 */
package com.belrobex.renren.ui.igo.views.bannerview.view;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.listener.ImageLoaderInterface;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.util.AppUtil;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.view.BannerImageView;

/**
 * 自定义ImageLoader类加载图片
 */
public class DisplayUrlImageView implements ImageLoaderInterface<String, BannerImageView> {

    /**
     * 创建ImageView方法
     * @param context 上下文
     * @return ImageView
     */
    @Override
    public BannerImageView createImageView (Context context) {
        return new BannerImageView(context);
    }

    /**
     * 显示ImageView
     * @param context 上下文
     * @param path 项目Item对象path(传入的是图片链接)
     * @param imageView BannerImageView
     */
    @Override
    public void displayImageView (Context context, String path, BannerImageView imageView) {
        // A null path fails here in AppUtil.checkNotNull, before Glide is reached.
        AppUtil.checkNotNull(path, "displayImageView path is null error!");
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 回收，清理Glide内存缓存
     * @param imageView bannerImageView
     */
    @Override
    public void recycleImageView (BannerImageView imageView) {
        if (imageView != null) {
            // clearMemory empties the whole app's Glide memory cache, not only this view's image,
            // and Glide expects it on the main thread; a null view skips it.
            Glide.get(imageView.getContext()).clearMemory();
        }
    }
}
