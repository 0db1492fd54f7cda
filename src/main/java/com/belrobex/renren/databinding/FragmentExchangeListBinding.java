/*
 * Binds the root of the fragment_exchange_list layout and its six named children to final fields.
 * The inflate overloads build the layout and pass its root to bind, which looks up each id in a
 * fixed order. bind calls the private constructor only when every lookup succeeds, and otherwise
 * throws with the first missing id.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.view.CYTitleView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExchangeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter footerBasic;

  @NonNull
  public final MaterialHeader headerMaterial;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Typed to the app's CYTitleView, so the view with id ttv_title must be that class or a
   * subclass. Any other type throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final CYTitleView ttvTitle;

  @NonNull
  public final TextView tvYqNum;

  /**
   * Only stores references; bind has already ruled out nulls before calling it.
   */
  private FragmentExchangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter footerBasic, @NonNull MaterialHeader headerMaterial,
      @NonNull RecyclerView rvContentList, @NonNull SmartRefreshLayout srl,
      @NonNull CYTitleView ttvTitle, @NonNull TextView tvYqNum) {
    this.rootView = rootView;
    this.footerBasic = footerBasic;
    this.headerMaterial = headerMaterial;
    this.rvContentList = rvContentList;
    this.srl = srl;
    this.ttvTitle = ttvTitle;
    this.tvYqNum = tvYqNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params for the root and inflate
    // returns the root itself.
    View root = inflater.inflate(R.layout.fragment_exchange_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // When the root is attached, a missing child makes bind throw after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks to the throw below. The return inside the block is reached only after
    // all six lookups succeed.
    missingId: {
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

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      // The id is spelled tv_yqNum, with a capital N, so R.id uses that exact name.
      id = R.id.tv_yqNum;
      TextView tvYqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYqNum == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after every child was found, so a root of another type
      // throws ClassCastException here.
      return new FragmentExchangeListBinding((ConstraintLayout) rootView, footerBasic,
          headerMaterial, rvContentList, srl, ttvTitle, tvYqNum);
    }
    // The message carries the full resource name of the first missing id, e.g.
    // com.belrobex.renren:id/tv_yqNum.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind's @NonNull result is never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
