/*
 * Binds the item_mine_news_title_list layout: a ConstraintLayout root that is also clContent, an
 * ImageFilterView, a text view and a plain View named viewPage. bind finds the three children by
 * ID in order and builds the binding only when all of them exist; both inflate methods end in
 * bind.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemMineNewsTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewPage;

  private ItemMineNewsTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivRight,
      @NonNull TextView tvName, @NonNull View viewPage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineNewsTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineNewsTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root parent-derived layout params
    // without adding it, so the binding's root is the item itself.
    View root = inflater.inflate(R.layout.item_mine_news_title_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineNewsTitleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout cl_content = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_right;
      ImageFilterView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_page;
      // Because the target type is View, this lookup fails only when no descendant carries
      // view_page, not because of the view's class.
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ItemMineNewsTitleListBinding((ConstraintLayout) rootView, cl_content, ivRight,
          tvName, viewPage);
    }
    // Reached only after a break; id then holds the first of iv_right, tv_name and view_page that
    // was not found, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
