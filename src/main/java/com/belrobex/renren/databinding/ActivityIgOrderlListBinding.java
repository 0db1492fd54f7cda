/*
 * Binds activity_ig_orderl_list, a ConstraintLayout screen with a LinearLayout, two background
 * images, a FrameLayout, a left image, a ConstraintLayout, a TabLayout, a title text and a
 * ViewPager, nine children in all. inflate builds the view tree and passes it to bind, which looks
 * up every child by id and builds the binding only when all nine exist. The fields are final and
 * public, so the binding is a fixed set of references that callers use to drive those views.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.renren.R;

public final class ActivityIgOrderlListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types follow the layout, not the id prefix. cl_shop_list is a LinearLayout and iv_zxgg
   * is a FrameLayout, so casting either by its name would fail.
   */
  @NonNull
  public final LinearLayout clShopList;

  @NonNull
  public final ImageView ivBg;

  /**
   * ivBg1 maps to iv_bg_1 and is separate from ivBg; both must be present.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final FrameLayout ivZxgg;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityIgOrderlListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clShopList, @NonNull ImageView ivBg, @NonNull ImageView ivBg1,
      @NonNull FrameLayout ivZxgg, @NonNull ImageView leftImageView,
      @NonNull ConstraintLayout llTab, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clShopList = clShopList;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivZxgg = ivZxgg;
    this.leftImageView = leftImageView;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIgOrderlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIgOrderlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout parameters without adding the view.
    // The addView below does that, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ig_orderl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIgOrderlListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order, from cl_shop_list to viewPager, and id is reassigned before each
    // one, so a break leaves the id that returned null. For example, a layout lacking only iv_bg_1
    // fails on the third lookup and reports iv_bg_1.
    missingId: {
      id = R.id.cl_shop_list;
      LinearLayout clShopList = ViewBindings.findChildViewById(rootView, id);
      if (clShopList == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_zxgg;
      FrameLayout ivZxgg = ViewBindings.findChildViewById(rootView, id);
      if (ivZxgg == null) {
        break missingId;
      }

      id = R.id.left_imageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityIgOrderlListBinding((ConstraintLayout) rootView, clShopList, ivBg, ivBg1,
          ivZxgg, leftImageView, llTab, tabLayout, titleTextView, viewPager);
    }
    // A missing view ends in this exception, so a returned binding never holds null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
