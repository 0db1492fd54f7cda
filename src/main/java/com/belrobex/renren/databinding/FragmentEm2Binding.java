/*
 * Binds the views of the fragment_em_2 layout to typed, final fields, so callers reach each child
 * without their own findViewById calls. Both inflate overloads build the layout and hand its root
 * to bind. bind looks up 35 child ids in a fixed order and calls the private constructor only
 * after every lookup succeeds, so every field of a returned object is non-null. If any id is
 * absent, bind throws instead of returning a partly filled object. The object holds view
 * references only and keeps no other state.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.scott.xwidget.widget.XLinearLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding never changes which views it points at.
 */
public final class FragmentEm2Binding implements ViewBinding {
  /**
   * The root handed to bind, exposed through getRoot rather than as a public field. bind casts it
   * to ConstraintLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContent1;

  @NonNull
  public final ConstraintLayout clContent12;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final LinearLayout clContent3;

  @NonNull
  public final ConstraintLayout clContent31;

  @NonNull
  public final ConstraintLayout clList1;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText et313;

  @NonNull
  public final EditText et314;

  @NonNull
  public final EditText etCon;

  /**
   * Typed as TextView, so the view with id et_username must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView etUsername;

  @NonNull
  public final ClassicsFooter footerBasic;

  @NonNull
  public final MaterialHeader headerMaterial;

  @NonNull
  public final ImageFilterView iv41;

  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llJian;

  @NonNull
  public final RecyclerView rvContentList2;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv311;

  @NonNull
  public final TextView tv313;

  @NonNull
  public final TextView tv314;

  @NonNull
  public final TextView tvHbHit;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint5;

  @NonNull
  public final TextView tvHint6;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZzJl;

  @NonNull
  public final View vXhx;

  @NonNull
  public final XLinearLayout xl2;

  @NonNull
  public final LinearLayout xl3;

  /**
   * Only stores references and checks nothing itself, because bind has already rejected every null
   * before calling it. Many parameters share a type, such as the twenty TextViews, so a swapped
   * argument order would still compile; the order must match the field list.
   */
  private FragmentEm2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clContent1,
      @NonNull ConstraintLayout clContent12, @NonNull ConstraintLayout clContent2,
      @NonNull LinearLayout clContent3, @NonNull ConstraintLayout clContent31,
      @NonNull ConstraintLayout clList1, @NonNull ConstraintLayout clLogin, @NonNull EditText et313,
      @NonNull EditText et314, @NonNull EditText etCon, @NonNull TextView etUsername,
      @NonNull ClassicsFooter footerBasic, @NonNull MaterialHeader headerMaterial,
      @NonNull ImageFilterView iv41, @NonNull ImageView ivJb, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llJian, @NonNull RecyclerView rvContentList2,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tv311, @NonNull TextView tv313,
      @NonNull TextView tv314, @NonNull TextView tvHbHit, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHint3, @NonNull TextView tvHint5,
      @NonNull TextView tvHint6, @NonNull TextView tvRemainder, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvZzJl, @NonNull View vXhx,
      @NonNull XLinearLayout xl2, @NonNull LinearLayout xl3) {
    this.rootView = rootView;
    this.clContent1 = clContent1;
    this.clContent12 = clContent12;
    this.clContent2 = clContent2;
    this.clContent3 = clContent3;
    this.clContent31 = clContent31;
    this.clList1 = clList1;
    this.clLogin = clLogin;
    this.et313 = et313;
    this.et314 = et314;
    this.etCon = etCon;
    this.etUsername = etUsername;
    this.footerBasic = footerBasic;
    this.headerMaterial = headerMaterial;
    this.iv41 = iv41;
    this.ivJb = ivJb;
    this.llAdd = llAdd;
    this.llJian = llJian;
    this.rvContentList2 = rvContentList2;
    this.srl = srl;
    this.tv311 = tv311;
    this.tv313 = tv313;
    this.tv314 = tv314;
    this.tvHbHit = tvHbHit;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint5 = tvHint5;
    this.tvHint6 = tvHint6;
    this.tvRemainder = tvRemainder;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
    this.tvZzJl = tvZzJl;
    this.vXhx = vXhx;
    this.xl2 = xl2;
    this.xl3 = xl3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout because bind cast
    // it on the way in.
    return rootView;
  }

  @NonNull
  public static FragmentEm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. With a null parent, LayoutInflater does not turn the
    // root element's layout_width and layout_height into layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can supply layout params for the root, but always passes false for
    // attachToRoot. Attaching is done by hand below, so inflate gets back the layout's own root
    // view either way.
    View root = inflater.inflate(R.layout.fragment_em_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so any caller
      // that attaches must pass a parent.
      parent.addView(root);
    }
    // Runs the lookups on the new root. If a child is missing, bind throws after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one from inflate. The tree must hold
   * every id listed below, and its root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentEm2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block gives a single exit. Each failed lookup breaks out to the throw below, and
    // only a full run of successes reaches the return inside the block.
    missingId: {
      id = R.id.cl_content_1;
      // findChildViewById is generic, so the result is cast to the local's type on assignment. A
      // view that exists but has an unrelated type therefore throws ClassCastException here, not
      // the missing-view exception.
      LinearLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_content_1_2;
      ConstraintLayout clContent12 = ViewBindings.findChildViewById(rootView, id);
      if (clContent12 == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If cl_content_2 and tv_title were both absent, the break
      // at cl_content_2 fires first, tv_title is never checked, and only cl_content_2 appears in
      // the message.
      id = R.id.cl_content_2;
      ConstraintLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.cl_content_3;
      LinearLayout clContent3 = ViewBindings.findChildViewById(rootView, id);
      if (clContent3 == null) {
        break missingId;
      }

      id = R.id.cl_content_3_1;
      ConstraintLayout clContent31 = ViewBindings.findChildViewById(rootView, id);
      if (clContent31 == null) {
        break missingId;
      }

      id = R.id.cl_list1;
      ConstraintLayout clList1 = ViewBindings.findChildViewById(rootView, id);
      if (clList1 == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.et_3_1_3;
      EditText et313 = ViewBindings.findChildViewById(rootView, id);
      if (et313 == null) {
        break missingId;
      }

      id = R.id.et_3_1_4;
      EditText et314 = ViewBindings.findChildViewById(rootView, id);
      if (et314 == null) {
        break missingId;
      }

      id = R.id.et_con;
      EditText etCon = ViewBindings.findChildViewById(rootView, id);
      if (etCon == null) {
        break missingId;
      }

      id = R.id.et_username;
      // If the et_username view is not a TextView, this assignment throws ClassCastException.
      TextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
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

      id = R.id.iv_4_1;
      ImageFilterView iv41 = ViewBindings.findChildViewById(rootView, id);
      if (iv41 == null) {
        break missingId;
      }

      id = R.id.iv_jb;
      ImageView ivJb = ViewBindings.findChildViewById(rootView, id);
      if (ivJb == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_jian;
      LinearLayout llJian = ViewBindings.findChildViewById(rootView, id);
      if (llJian == null) {
        break missingId;
      }

      id = R.id.rv_content_list2;
      RecyclerView rvContentList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList2 == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_3_1_1;
      TextView tv311 = ViewBindings.findChildViewById(rootView, id);
      if (tv311 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_3;
      TextView tv313 = ViewBindings.findChildViewById(rootView, id);
      if (tv313 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_4;
      TextView tv314 = ViewBindings.findChildViewById(rootView, id);
      if (tv314 == null) {
        break missingId;
      }

      id = R.id.tv_hb_hit;
      TextView tvHbHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHbHit == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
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

      id = R.id.tv_hint_5;
      TextView tvHint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint5 == null) {
        break missingId;
      }

      id = R.id.tv_hint_6;
      TextView tvHint6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint6 == null) {
        break missingId;
      }

      id = R.id.tv_remainder;
      TextView tvRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zz_jl;
      TextView tvZzJl = ViewBindings.findChildViewById(rootView, id);
      if (tvZzJl == null) {
        break missingId;
      }

      id = R.id.v_xhx;
      View vXhx = ViewBindings.findChildViewById(rootView, id);
      if (vXhx == null) {
        break missingId;
      }

      id = R.id.xl_2;
      // If the xl_2 view is not an XLinearLayout, this assignment throws ClassCastException,
      // because the local is typed to that class.
      XLinearLayout xl2 = ViewBindings.findChildViewById(rootView, id);
      if (xl2 == null) {
        break missingId;
      }

      id = R.id.xl_3;
      LinearLayout xl3 = ViewBindings.findChildViewById(rootView, id);
      if (xl3 == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException even though every child was found.
      return new FragmentEm2Binding((ConstraintLayout) rootView, clContent1, clContent12,
          clContent2, clContent3, clContent31, clList1, clLogin, et313, et314, etCon, etUsername,
          footerBasic, headerMaterial, iv41, ivJb, llAdd, llJian, rvContentList2, srl, tv311,
          tv313, tv314, tvHbHit, tvHint1, tvHint2, tvHint3, tvHint5, tvHint6, tvRemainder,
          tvSelectTitle, tvTitle, tvZzJl, vXhx, xl2, xl3);
    }
    // id still holds the id of the view that was missing. getResourceName turns it into its full
    // name for the message, such as com.belrobex.renren:id/cl_content_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull promise on bind holds for every value it
    // does return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
