/*
 * Gives typed, non-null access to the views of the fragment_main_tab_zjf layout, including its
 * TabLayout, ViewPager and banner. Both inflate overloads end in bind, which resolves the seven
 * required views by id in a fixed order. bind either builds the binding or throws with the name of
 * the first missing view. getRoot returns the inflated ConstraintLayout.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.renren.R;
import com.scott.xwidget.widget.XLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Only bind creates instances, so a binding exists only when every listed view was found.
 */
public final class FragmentMainTabZjfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final XLinearLayout clBtnl2;

  @NonNull
  public final ImageFilterView ivZjf1;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainTabZjfBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull XLinearLayout clBtnl2,
      @NonNull ImageFilterView ivZjf1, @NonNull LinearLayoutCompat llTopBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCon, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clBtnl2 = clBtnl2;
    this.ivZjf1 = ivZjf1;
    this.llTopBar = llTopBar;
    this.tabLayout = tabLayout;
    this.tvCon = tvCon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabZjfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabZjfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false because with it on the inflater would return the parent, not the layout
    // root that bind expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_tab_zjf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabZjfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed. For
    // example, a layout lacking tabLayout stops there, and viewPager is never looked up.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_btnl_2;
      XLinearLayout clBtnl2 = ViewBindings.findChildViewById(rootView, id);
      if (clBtnl2 == null) {
        break missingId;
      }

      id = R.id.iv_zjf_1;
      ImageFilterView ivZjf1 = ViewBindings.findChildViewById(rootView, id);
      if (ivZjf1 == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentMainTabZjfBinding((ConstraintLayout) rootView, bannerView, clBtnl2, ivZjf1,
          llTopBar, tabLayout, tvCon, viewPager);
    }
    // The id is turned into its resource name only on this failure path, and the exception message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
