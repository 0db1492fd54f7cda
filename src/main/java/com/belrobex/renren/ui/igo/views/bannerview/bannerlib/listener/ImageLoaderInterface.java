/*
 * Splits banner image handling into three operations a loader supplies: creating a view of type V,
 * filling it from a path of type T, and recycling it.
 */
package com.belrobex.renren.ui.igo.views.bannerview.bannerlib.listener;

import android.content.Context;
import android.view.View;

/**
 * 图片加载接口：创建、显示、回收轮播图的ImageView
 * @param <T> 图片路径类型
 * @param <V> ImageView类型
 */
public interface ImageLoaderInterface<T, V extends View> {

    V createImageView(Context context);

    void displayImageView(Context context, T path, V imageView);

    void recycleImageView(V imageView);
}
