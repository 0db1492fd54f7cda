/*
 * Binds activity_collection_list, a ConstraintLayout screen with background and left images, a
 * title text, a TabLayout, a ViewPager, a FrameLayout holder and two ConstraintLayout children.
 * inflate builds the view tree and hands it to bind. bind finds eight children by id and only then
 * runs the private constructor, so every public field is set and non-null once an instance exists.
 * The binding holds nothing beyond these references and changes no view itself.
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

public final class ActivityCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent11 comes from the id cl_content_1_1; the field name is that id with the underscores
   * dropped and the parts joined.
   */
  @NonNull
  public final ConstraintLayout clContent11;

  @NonNull
  public final ImageView ivBg;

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

  private ActivityCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent11, @NonNull ImageView ivBg,
      @NonNull ImageView leftImageView, @NonNull ConstraintLayout llTab,
      @NonNull FrameLayout mainContentHolder, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clContent11 = clContent11;
    this.ivBg = ivBg;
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
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters while attaching is done
    // explicitly below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in order, starting at cl_content_1_1 and ending at viewPager. Each
    // overwrites id before it searches, so on a break id holds the one that failed.
    missingId: {
      id = R.id.cl_content_1_1;
      ConstraintLayout clContent11 = ViewBindings.findChildViewById(rootView, id);
      if (clContent11 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // view is of another type.
      return new ActivityCollectionListBinding((ConstraintLayout) rootView, clContent11, ivBg,
          leftImageView, llTab, mainContentHolder, tabLayout, titleTextView, viewPager);
    }
    // A missing view ends here rather than in a binding with a null field, so callers never have
    // to null-check the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
