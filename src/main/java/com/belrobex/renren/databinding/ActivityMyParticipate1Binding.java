/*
 * Binds activity_my_participate_1: a ConstraintLayout root plus seven typed children, including a
 * TabLayout, a ViewPager, a title TextView and the FrameLayout main_content_holder. inflate builds
 * the tree detached, optionally adds it to a parent, and calls bind. bind finds each child by id
 * and creates the binding, or fails with the first missing id.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.renren.R;

public final class ActivityMyParticipate1Binding implements ViewBinding {
  /**
   * Exposed by getRoot; bind requires the root passed in to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent11;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final FrameLayout mainContentHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyParticipate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent11, @NonNull ImageView leftImageView,
      @NonNull ConstraintLayout llTab, @NonNull FrameLayout mainContentHolder,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clContent11 = clContent11;
    this.leftImageView = leftImageView;
    this.llTab = llTab;
    this.mainContentHolder = mainContentHolder;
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
  public static ActivityMyParticipate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyParticipate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while parent,
    // if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_my_participate_1, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyParticipate1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, it names the view that
      // failed. For example, a missing ll_tab leaves id at R.id.ll_tab after clContent11 and
      // leftImageView passed.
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

      // All seven children were found; the cast to ConstraintLayout is the remaining requirement
      // on rootView.
      return new ActivityMyParticipate1Binding((ConstraintLayout) rootView, clContent11, leftImageView,
          llTab, mainContentHolder, tabLayout, titleTextView, viewPager);
    }
    // getResourceName expands the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
