/*
 * Holds typed references to the views of the fragment_team_user_list layout, so callers can use
 * them without repeated lookups. inflate inflates the layout, attaches the root to a parent only
 * when asked, and then calls bind; bind can also be called on a root already inflated from this
 * layout. bind searches for thirteen child IDs one after another and calls the private constructor
 * only if all are found; otherwise it throws with the name of the first absent ID. The resulting
 * object never changes, because every field is final.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.view.CYTitleView;
import com.scott.xwidget.widget.XLinearLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root is kept private and returned by getRoot; it must be a ConstraintLayout because bind
 * casts the root to that type.
 */
public final class FragmentTeamUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent1;

  /**
   * Typed as LinearLayout, so the view under cl_head must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final ClassicsFooter footerBasic;

  @NonNull
  public final MaterialHeader headerMaterial;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CYTitleView ttvTitle;

  @NonNull
  public final TextView tvJrxzrs;

  @NonNull
  public final TextView tvTdzrs;

  @NonNull
  public final XLinearLayout xl1;

  @NonNull
  public final XLinearLayout xl11;

  @NonNull
  public final XLinearLayout xl12;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentTeamUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent1, @NonNull LinearLayout clHead,
      @NonNull ClassicsFooter footerBasic, @NonNull MaterialHeader headerMaterial,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentList,
      @NonNull SmartRefreshLayout srl, @NonNull CYTitleView ttvTitle, @NonNull TextView tvJrxzrs,
      @NonNull TextView tvTdzrs, @NonNull XLinearLayout xl1, @NonNull XLinearLayout xl11,
      @NonNull XLinearLayout xl12) {
    this.rootView = rootView;
    this.clContent1 = clContent1;
    this.clHead = clHead;
    this.footerBasic = footerBasic;
    this.headerMaterial = headerMaterial;
    this.rvContent = rvContent;
    this.rvContentList = rvContentList;
    this.srl = srl;
    this.ttvTitle = ttvTitle;
    this.tvJrxzrs = tvJrxzrs;
    this.tvTdzrs = tvTdzrs;
    this.xl1 = xl1;
    this.xl11 = xl11;
    this.xl12 = xl12;
  }

  /**
   * Returns the root given to the constructor; every field refers to a view under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached and its layout parameters are not built for any
   * container.
   */
  @NonNull
  public static FragmentTeamUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent by hand only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentTeamUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw after this block with id holding that lookup's ID; the
    // constructor runs only if no break happened.
    missingId: {
      id = R.id.cl_content_1;
      ConstraintLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_head;
      LinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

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

      id = R.id.tv_jrxzrs;
      TextView tvJrxzrs = ViewBindings.findChildViewById(rootView, id);
      if (tvJrxzrs == null) {
        break missingId;
      }

      id = R.id.tv_tdzrs;
      TextView tvTdzrs = ViewBindings.findChildViewById(rootView, id);
      if (tvTdzrs == null) {
        break missingId;
      }

      id = R.id.xl_1;
      XLinearLayout xl1 = ViewBindings.findChildViewById(rootView, id);
      if (xl1 == null) {
        break missingId;
      }

      // xl_1_1 and xl_1_2 are looked up separately from xl_1, all three must exist, and each
      // search starts again from rootView rather than from xl_1.
      id = R.id.xl_1_1;
      XLinearLayout xl11 = ViewBindings.findChildViewById(rootView, id);
      if (xl11 == null) {
        break missingId;
      }

      id = R.id.xl_1_2;
      XLinearLayout xl12 = ViewBindings.findChildViewById(rootView, id);
      if (xl12 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentTeamUserListBinding((ConstraintLayout) rootView, clContent1, clHead,
          footerBasic, headerMaterial, rvContent, rvContentList, srl, ttvTitle, tvJrxzrs, tvTdzrs,
          xl1, xl11, xl12);
    }
    // Example: if only tv_tdzrs is absent, the first nine lookups succeed, id is left at
    // R.id.tv_tdzrs, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
