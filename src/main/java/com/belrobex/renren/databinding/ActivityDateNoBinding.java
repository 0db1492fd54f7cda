/*
 * Binds activity_date_no, whose root ConstraintLayout is exposed twice, through getRoot and as
 * clContent, together with one XLinearLayout found by id. inflate creates the tree, and bind
 * either returns the full binding or throws.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.scott.xwidget.widget.XLinearLayout;

public final class ActivityDateNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final XLinearLayout xlShopPay;

  private ActivityDateNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull XLinearLayout xlShopPay) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.xlShopPay = xlShopPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only lends layout parameters. Attaching happens below,
    // and a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_date_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // clContent is the root itself, cast rather than searched for, so it needs no null check and
      // does not touch id. id is only assigned for xl_shop_pay, which is the sole view that can be
      // reported missing.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.xl_shop_pay;
      XLinearLayout xlShopPay = ViewBindings.findChildViewById(rootView, id);
      if (xlShopPay == null) {
        break missingId;
      }

      return new ActivityDateNoBinding((ConstraintLayout) rootView, clContent, xlShopPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
