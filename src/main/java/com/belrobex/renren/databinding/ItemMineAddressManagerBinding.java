/*
 * Binds the item_mine_address_manager layout: three XLinearLayout containers, an edit image, a
 * selection image and five text views under a ConstraintLayout root that is also exposed as
 * clContent. bind looks up the ten children in a fixed order and builds the binding through the
 * private constructor only when all of them are present. The inflate methods create the view tree
 * and then delegate to bind.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.scott.xwidget.widget.XLinearLayout;

public final class ItemMineAddressManagerBinding implements ViewBinding {
  /**
   * Same ConstraintLayout instance as clContent; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLinearLayout cl1;

  @NonNull
  public final XLinearLayout cl2;

  @NonNull
  public final XLinearLayout cl3;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivEdit;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Stores the twelve references as given and performs no lookups or checks of its own, relying on
   * bind for that.
   */
  private ItemMineAddressManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLinearLayout cl1, @NonNull XLinearLayout cl2, @NonNull XLinearLayout cl3,
      @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivEdit,
      @NonNull ImageView ivSelected, @NonNull TextView tvAddress,
      @NonNull TextView tvDefaultAddress, @NonNull TextView tvDel, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clContent = clContent;
    this.ivEdit = ivEdit;
    this.ivSelected = ivSelected;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, when asked for, is done by
    // addView below so that the returned binding's root is the inflated item.
    View root = inflater.inflate(R.layout.item_mine_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAddressManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so the first child not found leaves its own ID in id on
    // the break; for example, a layout lacking cl_2 exits with id = R.id.cl_2 and skips the
    // remaining eight lookups.
    missingId: {
      id = R.id.cl_1;
      XLinearLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      XLinearLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      XLinearLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      // The root cast comes after the three cl lookups, so when one of those is missing the error
      // is the missing-view NullPointerException even if the root is not a ConstraintLayout;
      // otherwise a wrong root type fails here with ClassCastException.
      ConstraintLayout cl_content = (ConstraintLayout) rootView;

      id = R.id.iv_edit;
      ImageFilterView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_address;
      TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemMineAddressManagerBinding((ConstraintLayout) rootView, cl1, cl2, cl3,
          cl_content, ivEdit, ivSelected, tvAddress, tvDefaultAddress, tvDel, tvName, tvPhone);
    }
    // getResourceName turns the failing ID into a readable name for the message, and the exception
    // is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
