/*
 * Holds typed references for the activity_main_exchange_management layout, whose ConstraintLayout
 * root contains two RadioButtons, a RadioGroup, a TabLayout, a ViewPager, a title TextView, an
 * ImageView, two ConstraintLayouts and a FrameLayout. Callers use inflate, which creates the tree
 * and calls bind, or call bind on an existing root. bind resolves the ten ids in order and returns
 * an immutable binding only if every one is found.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.renren.R;

public final class ActivityMainExchangeManagementBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its static type is ConstraintLayout because bind casts
   * the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnMine;

  @NonNull
  public final RadioButton btnZjf;

  /**
   * Bound to cl_content_1_1; the digits of the id are run together in the field name.
   */
  @NonNull
  public final ConstraintLayout clContent11;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final FrameLayout mainContentHolder;

  @NonNull
  public final RadioGroup mainTabGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainExchangeManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnMine, @NonNull RadioButton btnZjf,
      @NonNull ConstraintLayout clContent11, @NonNull ImageView leftImageView,
      @NonNull ConstraintLayout llTab, @NonNull FrameLayout mainContentHolder,
      @NonNull RadioGroup mainTabGroup, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnMine = btnMine;
    this.btnZjf = btnZjf;
    this.clContent11 = clContent11;
    this.leftImageView = leftImageView;
    this.llTab = llTab;
    this.mainContentHolder = mainContentHolder;
    this.mainTabGroup = mainTabGroup;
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
  public static ActivityMainExchangeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so no layout params are resolved for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainExchangeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; with true it would
    // return parent, which bind would then try to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_main_exchange_management, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainExchangeManagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // With ten required views, a layout that lacks both btn_zjf and viewPager reports btn_zjf,
      // the earlier lookup.
      id = R.id.btn_mine;
      RadioButton btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_zjf;
      RadioButton btnZjf = ViewBindings.findChildViewById(rootView, id);
      if (btnZjf == null) {
        break missingId;
      }

      id = R.id.cl_content_1_1;
      ConstraintLayout clContent11 = ViewBindings.findChildViewById(rootView, id);
      if (clContent11 == null) {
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

      id = R.id.main_content_holder;
      FrameLayout mainContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainContentHolder == null) {
        break missingId;
      }

      id = R.id.main_tab_group;
      RadioGroup mainTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library; the view with id tabLayout must be
      // that class or this assignment throws ClassCastException.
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

      // Reached once all ten lookups return non-null.
      return new ActivityMainExchangeManagementBinding((ConstraintLayout) rootView, btnMine, btnZjf,
          clContent11, leftImageView, llTab, mainContentHolder, mainTabGroup, tabLayout,
          titleTextView, viewPager);
    }
    // The id still holds the last value assigned before the break, which is exactly the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The concat produces text like Missing required view with ID:
    // com.belrobex.renren:id/viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
