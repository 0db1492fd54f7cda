/*
 * Holds typed references to ten child views of one inflated layout, among them a header container,
 * two RecyclerViews, an ImageFilterView and a TextView. Both inflate overloads end in bind, which
 * looks up each id in a fixed order. It stops at the first id not found and reports it by resource
 * name in a NullPointerException, so only a full set of matches reaches the private constructor.
 * The root is cast to ConstraintLayout, and getRoot returns that same object.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.view.CYTitleView;
import com.scott.xwidget.widget.XLinearLayout;

public final class FragmentHhTitleListBinding implements ViewBinding {
  /**
   * The view bind was given, kept private so callers reach it through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final XLinearLayout clHead;

  @NonNull
  public final LinearLayout clShopList;

  @NonNull
  public final ImageFilterView ivDetailsBg;

  @NonNull
  public final ImageView ivNz;

  @NonNull
  public final FrameLayout ivZxgg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final CYTitleView ttvTitle;

  @NonNull
  public final TextView tvListTitleNum;

  private FragmentHhTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull XLinearLayout clHead,
      @NonNull LinearLayout clShopList, @NonNull ImageFilterView ivDetailsBg,
      @NonNull ImageView ivNz, @NonNull FrameLayout ivZxgg, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvContentList, @NonNull CYTitleView ttvTitle,
      @NonNull TextView tvListTitleNum) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clHead = clHead;
    this.clShopList = clShopList;
    this.ivDetailsBg = ivDetailsBg;
    this.ivNz = ivNz;
    this.ivZxgg = ivZxgg;
    this.rvContent = rvContent;
    this.rvContentList = rvContentList;
    this.ttvTitle = ttvTitle;
    this.tvListTitleNum = tvListTitleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHhTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a given parent only shapes the root's layout params. The
    // addView below does the attaching, which lets parent be null whenever attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_hh_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHhTitleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means one of the ten lookups returned null, and id still holds
    // that lookup's value. So if cl_1 is absent, the exception names cl_1 even when later views
    // are missing too.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_head;
      XLinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_shop_list;
      LinearLayout clShopList = ViewBindings.findChildViewById(rootView, id);
      if (clShopList == null) {
        break missingId;
      }

      id = R.id.iv_details_bg;
      ImageFilterView ivDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsBg == null) {
        break missingId;
      }

      id = R.id.iv_nz;
      ImageView ivNz = ViewBindings.findChildViewById(rootView, id);
      if (ivNz == null) {
        break missingId;
      }

      id = R.id.iv_zxgg;
      FrameLayout ivZxgg = ViewBindings.findChildViewById(rootView, id);
      if (ivZxgg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_title_num;
      TextView tvListTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's root tag to be
      // a ConstraintLayout.
      return new FragmentHhTitleListBinding((ConstraintLayout) rootView, cl1, clHead, clShopList,
          ivDetailsBg, ivNz, ivZxgg, rvContent, rvContentList, ttvTitle, tvListTitleNum);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_list_title_num is
    // reported with a message ending in ":id/tv_list_title_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
