// Stand-in for the BannerViewPager library (not served by Maven Central): a small ViewPager2 banner with looping auto-play and a dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A banner: a horizontal ViewPager2 over the adapter's pages with a row of dots. Set the adapter, then create()
 * (or create(list)); refreshData(list) replaces the pages. Auto-play is on by default (every 3 s, wrapping from the
 * last page to the first) while the banner is attached and has more than one page. setScrollDuration is kept but
 * ViewPager2 uses its own page animation.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 pager;
    private final LinearLayout indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private long interval = 3000L;
    private int scrollDuration;
    private boolean attached;
    private boolean looping;
    private int indicatorVisibility = View.VISIBLE;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            looping = false;
            int count = pageCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!canLoop) {
                        return;
                    }
                    next = 0;
                }
                pager.setCurrentItem(next, next != 0);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(6);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setPageClickListener(pageClickListener);
        }
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Kept only: ViewPager2 animates pages with its own duration. */
    public BannerViewPager<T> setScrollDuration(int ms) {
        this.scrollDuration = ms;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    /** Time between pages in auto-play, ms. */
    public BannerViewPager<T> setInterval(int ms) {
        this.interval = Math.max(100, ms);
        return this;
    }

    /** True (default): going past the last page (auto-play or setCurrentItem) comes back to the first. */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        updateIndicator();
        return this;
    }

    /** Shows the adapter's pages (the data it already has). Needs setAdapter first. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("BannerViewPager: call setAdapter before create");
        }
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        updateIndicator();
        startLoop();
    }

    /** Shows these pages. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new NullPointerException("BannerViewPager: call setAdapter before create");
        }
        adapter.setData(data);
        create();
    }

    /** Replaces the pages and goes back to the first. */
    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        adapter.setData(data);
        pager.setCurrentItem(0, false);
        updateIndicator();
        stopLoop();
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? new java.util.ArrayList<T>() : adapter.getData();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** Goes to the page; out of range wraps around when looping is on, otherwise is clamped. */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int target = canLoop ? ((item % count) + count) % count : Math.max(0, Math.min(item, count - 1));
        pager.setCurrentItem(target, smoothScroll);
        updateIndicator();
    }

    public void startLoop() {
        if (looping || !autoPlay || !attached || pageCount() < 2) {
            return;
        }
        looping = true;
        postDelayed(loop, interval);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        stopLoop();
        super.onDetachedFromWindow();
    }

    private int pageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateIndicator() {
        int count = pageCount();
        indicator.setVisibility(count > 1 ? indicatorVisibility : View.GONE);
        if (indicator.getChildCount() != count) {
            indicator.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
        }
        int current = pager.getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** A tap on a page. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
