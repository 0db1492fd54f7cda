/*
 * Gives typed, non-null access to the views of the fragment_main_tab_shop layout. The inflate
 * overloads build the view tree, optionally add it to a parent, and pass its root to bind. bind
 * looks up each required child by id and either returns a binding holding them all or throws,
 * naming the first view it could not find. Instances hold only these final view references, and
 * getRoot returns the inflated layout root.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.scott.xwidget.widget.XLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Only bind constructs this class, so every public field refers to a view found under the same
 * root.
 */
public final class FragmentMainTabShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final XLinearLayout clBk;

  @NonNull
  public final XLinearLayout clHead;

  @NonNull
  public final ImageFilterView ivLeft;

  @NonNull
  public final ImageFilterView ivMenuList1;

  @NonNull
  public final ImageFilterView ivMenuList2;

  @NonNull
  public final ImageFilterView ivMenuList3;

  @NonNull
  public final ImageFilterView ivRight;

  @NonNull
  public final ImageView ivRm;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentMainTabShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull XLinearLayout clBk,
      @NonNull XLinearLayout clHead, @NonNull ImageFilterView ivLeft,
      @NonNull ImageFilterView ivMenuList1, @NonNull ImageFilterView ivMenuList2,
      @NonNull ImageFilterView ivMenuList3, @NonNull ImageFilterView ivRight,
      @NonNull ImageView ivRm, @NonNull LinearLayoutCompat llTopBar,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clBk = clBk;
    this.clHead = clHead;
    this.ivLeft = ivLeft;
    this.ivMenuList1 = ivMenuList1;
    this.ivMenuList2 = ivMenuList2;
    this.ivMenuList3 = ivMenuList3;
    this.ivRight = ivRight;
    this.ivRm = ivRm;
    this.llTopBar = llTopBar;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off even when attaching is requested, because with it on LayoutInflater returns
    // the parent rather than the layout root that bind needs. The parent is still passed so the
    // root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_main_tab_shop, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must supply a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and stop at the first absent view. If both cl_bk and iv_rm
    // are missing, id still holds R.id.cl_bk when the block is left, and only that one is
    // reported.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_bk;
      XLinearLayout clBk = ViewBindings.findChildViewById(rootView, id);
      if (clBk == null) {
        break missingId;
      }

      id = R.id.cl_head;
      XLinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageFilterView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_menu_list_1;
      ImageFilterView ivMenuList1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuList1 == null) {
        break missingId;
      }

      id = R.id.iv_menu_list_2;
      ImageFilterView ivMenuList2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuList2 == null) {
        break missingId;
      }

      id = R.id.iv_menu_list_3;
      ImageFilterView ivMenuList3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuList3 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageFilterView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_rm;
      ImageView ivRm = ViewBindings.findChildViewById(rootView, id);
      if (ivRm == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentMainTabShopBinding((ConstraintLayout) rootView, bannerView, clBk, clHead,
          ivLeft, ivMenuList1, ivMenuList2, ivMenuList3, ivRight, ivRm, llTopBar, rvContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
