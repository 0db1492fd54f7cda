/*
 * Wraps the activity_integral_list_1 layout, whose root is a ConstraintLayout, and exposes nine of
 * its descendants as typed final fields, among them a TabLayout, a ViewPager and several
 * ImageViews. Inflation goes through the three-argument inflate, which adds the root to a parent
 * only on request and then calls bind. bind finds each child by id and either builds the binding
 * or throws naming the first id it could not find.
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

public final class ActivityIntegralList1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind assumes the view it is given is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clShopList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  /**
   * Typed FrameLayout. findChildViewById casts to the declared type, so if the view with id
   * iv_zxgg were another class the assignment in bind would throw ClassCastException.
   */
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

  private ActivityIntegralList1Binding(@NonNull ConstraintLayout rootView,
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
  public static ActivityIntegralList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.activity_integral_list_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralList1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      // Ids keep their layout spelling: iv_bg_1 is bound to field ivBg1.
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

      // Only nine non-null lookups reach here; the cast to ConstraintLayout is the last check.
      return new ActivityIntegralList1Binding((ConstraintLayout) rootView, clShopList, ivBg, ivBg1,
          ivZxgg, leftImageView, llTab, tabLayout, titleTextView, viewPager);
    }
    // For a missing title_textView the message would read Missing required view with ID:
    // com.belrobex.renren:id/title_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
