/*
 * ImageView that sets CENTER_CROP in its attribute constructor; the one-argument constructor
 * delegates there with null attributes, so both creation paths get the same scaling.
 */
package com.belrobex.renren.ui.igo.views.bannerview.bannerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 轮播图的ImageView，铺满显示
 */
public class BannerImageView extends ImageView {

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
