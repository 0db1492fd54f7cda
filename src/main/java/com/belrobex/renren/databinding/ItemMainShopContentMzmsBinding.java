/*
 * Binds the item_main_shop_content_mzms layout to typed fields: a ConstraintLayout root that
 * doubles as clContent, two images, a progress bar and three text views. Both inflate methods
 * funnel into bind, which finds each required child by ID and passes them to the private
 * constructor, so a binding exists only when every view was found.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemMainShopContentMzmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivJinbi;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ProgressBar pbRate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvRate;

  private ItemMainShopContentMzmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivJinbi,
      @NonNull ImageFilterView ivLogo, @NonNull ProgressBar pbRate,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIntegral, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivJinbi = ivJinbi;
    this.ivLogo = ivLogo;
    this.pbRate = pbRate;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegral = tvIntegral;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainShopContentMzmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainShopContentMzmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root still gets layout params from parent while
    // the method returns the layout's own root rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_main_shop_content_mzms, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainShopContentMzmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout cl_content = (ConstraintLayout) rootView;

    // id is set before each lookup so that after a break it still holds the ID that failed; for
    // example, if iv_jinbi is found but iv_logo is not, the block exits with id = R.id.iv_logo and
    // the later lookups never run.
    int id;
    missingId: {
      id = R.id.iv_jinbi;
      ImageView ivJinbi = ViewBindings.findChildViewById(rootView, id);
      if (ivJinbi == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb_rate;
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and clContent get the same
      // ConstraintLayout.
      return new ItemMainShopContentMzmsBinding((ConstraintLayout) rootView, cl_content, ivJinbi,
          ivLogo, pbRate, tvGoodsName, tvIntegral, tvRate);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
