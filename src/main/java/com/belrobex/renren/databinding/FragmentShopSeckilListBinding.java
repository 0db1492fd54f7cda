/*
 * Holds typed references to the views of the fragment_shop_seckil_list layout, so callers reach
 * them through fields instead of repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a root already
 * inflated from that layout. bind checks fourteen child IDs one after another and builds the
 * object only when all of them are present. Otherwise it throws and names the first absent ID.
 * Once built, the object does not change: each field is final and set once in the private
 * constructor.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.renren.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopSeckilListBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot; bind casts
   * the root to ConstraintLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a descendant of rootView that bind found under the matching
   * layout ID, so none of them is null once the constructor has run.
   */
  @NonNull
  public final ConstraintLayout clContent1;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ConstraintLayout clContentBanner;

  @NonNull
  public final ClassicsFooter footerBasic;

  @NonNull
  public final MaterialHeader headerMaterial;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBktj;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final RecyclerView rvContentMzms;

  @NonNull
  public final RecyclerView rvContentTime;

  @NonNull
  public final RecyclerView rvContentType;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private so that instances come only from bind, after every child has been
   * found; the arguments follow the same order as the lookups in bind.
   */
  private FragmentShopSeckilListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent1, @NonNull ConstraintLayout clContent2,
      @NonNull ConstraintLayout clContentBanner, @NonNull ClassicsFooter footerBasic,
      @NonNull MaterialHeader headerMaterial, @NonNull ImageView ivBack, @NonNull ImageView ivBktj,
      @NonNull RecyclerView rvContentList, @NonNull RecyclerView rvContentMzms,
      @NonNull RecyclerView rvContentTime, @NonNull RecyclerView rvContentType,
      @NonNull SmartRefreshLayout srl, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContent1 = clContent1;
    this.clContent2 = clContent2;
    this.clContentBanner = clContentBanner;
    this.footerBasic = footerBasic;
    this.headerMaterial = headerMaterial;
    this.ivBack = ivBack;
    this.ivBktj = ivBktj;
    this.rvContentList = rvContentList;
    this.rvContentMzms = rvContentMzms;
    this.rvContentTime = rvContentTime;
    this.rvContentType = rvContentType;
    this.srl = srl;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root passed to the constructor, the same object on each call, and every field
   * refers to a view under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentShopSeckilListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while telling it not to attach lets the root's layout
   * parameters be built for that parent; the root is then attached by hand only when asked. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentShopSeckilListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_seckil_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, the exception comes when the root
    // is already in parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with every listed ID somewhere below it; a
   * root of another type fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentShopSeckilListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below and skip the
    // constructor call; id keeps the last ID tried, which is the one that was not found.
    missingId: {
      id = R.id.cl_content_1;
      // findChildViewById returns null when no view below rootView has this ID; its generic result
      // is cast to the local's type, so a view of another type under this ID throws
      // ClassCastException.
      ConstraintLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_content_2;
      ConstraintLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.cl_content_banner;
      ConstraintLayout clContentBanner = ViewBindings.findChildViewById(rootView, id);
      if (clContentBanner == null) {
        break missingId;
      }

      // Example: if cl_content_1 through cl_content_banner are found but footer_basic is not, id
      // is left at R.id.footer_basic and the message names that entry.
      id = R.id.footer_basic;
      ClassicsFooter footerBasic = ViewBindings.findChildViewById(rootView, id);
      if (footerBasic == null) {
        break missingId;
      }

      id = R.id.header_material;
      MaterialHeader headerMaterial = ViewBindings.findChildViewById(rootView, id);
      if (headerMaterial == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bktj;
      ImageView ivBktj = ViewBindings.findChildViewById(rootView, id);
      if (ivBktj == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.rv_content_mzms;
      RecyclerView rvContentMzms = ViewBindings.findChildViewById(rootView, id);
      if (rvContentMzms == null) {
        break missingId;
      }

      id = R.id.rv_content_time;
      RecyclerView rvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTime == null) {
        break missingId;
      }

      id = R.id.rv_content_type;
      RecyclerView rvContentType = ViewBindings.findChildViewById(rootView, id);
      if (rvContentType == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentShopSeckilListBinding((ConstraintLayout) rootView, clContent1, clContent2,
          clContentBanner, footerBasic, headerMaterial, ivBack, ivBktj, rvContentList,
          rvContentMzms, rvContentTime, rvContentType, srl, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
