/*
 * FrameLayout subclass that adds no behaviour; its three constructors only pass through, and the
 * attribute constructor lets layouts inflate it like any FrameLayout.
 */
package com.belrobex.renren.ui.igo.views.bannerview.bannerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 轮播控件容器（布局中使用）
 */
public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
