/*
 * Binds the root of the fragment_em_3 layout and 15 named children to final fields. The
 * one-argument inflate calls the three-argument form, which inflates the layout and hands its root
 * to bind. bind looks each id up in a fixed order and builds the object only when all are found,
 * so a returned binding never holds a null view. A missing id ends in an exception that names the
 * first one not found.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Fields are final, so each
 * binding keeps the views it was built with.
 */
public final class FragmentEm3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContent1;

  @NonNull
  public final ConstraintLayout clContent12;

  @NonNull
  public final ConstraintLayout clContent121;

  @NonNull
  public final ConstraintLayout clContent122;

  @NonNull
  public final ClassicsFooter footerBasic;

  @NonNull
  public final MaterialHeader headerMaterial;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalConsume;

  @NonNull
  public final TextView tvTotalConsumeName;

  @NonNull
  public final TextView tvTotalName;

  @NonNull
  public final View vXhx;

  /**
   * Stores references without checks, since bind has already ruled out nulls. Six parameters are
   * TextViews, so a swap between them would compile; the order must match the fields.
   */
  private FragmentEm3Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clContent1,
      @NonNull ConstraintLayout clContent12, @NonNull ConstraintLayout clContent121,
      @NonNull ConstraintLayout clContent122, @NonNull ClassicsFooter footerBasic,
      @NonNull MaterialHeader headerMaterial, @NonNull RecyclerView rvContentList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalConsume,
      @NonNull TextView tvTotalConsumeName, @NonNull TextView tvTotalName, @NonNull View vXhx) {
    this.rootView = rootView;
    this.clContent1 = clContent1;
    this.clContent12 = clContent12;
    this.clContent121 = clContent121;
    this.clContent122 = clContent122;
    this.footerBasic = footerBasic;
    this.headerMaterial = headerMaterial;
    this.rvContentList = rvContentList;
    this.srl = srl;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvTotal = tvTotal;
    this.tvTotalConsume = tvTotalConsume;
    this.tvTotalConsumeName = tvTotalConsumeName;
    this.tvTotalName = tvTotalName;
    this.vXhx = vXhx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEm3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_width and layout_height are not turned into
    // layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the layout's own root comes back; parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_em_3, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // If bind then throws, the root has already been added to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentEm3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of the labeled block to the throw below; the return inside is
    // reached only after all 15 lookups succeed.
    missingId: {
      id = R.id.cl_content_1;
      // The generic result is cast to the local's type on assignment, so a view with an unrelated
      // type throws ClassCastException here instead of being reported as missing.
      LinearLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_content_1_2;
      ConstraintLayout clContent12 = ViewBindings.findChildViewById(rootView, id);
      if (clContent12 == null) {
        break missingId;
      }

      // cl_content_1_2_1 and cl_content_1_2_2 are checked one after another. If both are absent,
      // only cl_content_1_2_1 is reported, because the break comes first.
      id = R.id.cl_content_1_2_1;
      ConstraintLayout clContent121 = ViewBindings.findChildViewById(rootView, id);
      if (clContent121 == null) {
        break missingId;
      }

      id = R.id.cl_content_1_2_2;
      ConstraintLayout clContent122 = ViewBindings.findChildViewById(rootView, id);
      if (clContent122 == null) {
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

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_consume;
      TextView tvTotalConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsume == null) {
        break missingId;
      }

      id = R.id.tv_total_consume_name;
      TextView tvTotalConsumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsumeName == null) {
        break missingId;
      }

      id = R.id.tv_total_name;
      TextView tvTotalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalName == null) {
        break missingId;
      }

      id = R.id.v_xhx;
      View vXhx = ViewBindings.findChildViewById(rootView, id);
      if (vXhx == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new FragmentEm3Binding((ConstraintLayout) rootView, clContent1, clContent12,
          clContent121, clContent122, footerBasic, headerMaterial, rvContentList, srl, tvHint2,
          tvHint3, tvTotal, tvTotalConsume, tvTotalConsumeName, tvTotalName, vXhx);
    }
    // id is left at the failed lookup, so the message names that view, e.g.
    // com.belrobex.renren:id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
