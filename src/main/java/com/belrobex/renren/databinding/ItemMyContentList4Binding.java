/*
 * Binds the item_my_content_list4 layout: a ConstraintLayout root, also exposed as clContent, and
 * five text views. bind resolves tv_completeNum, tv_integral, tv_name3, tv_num and tv_subject in
 * that order and builds the binding only when all five are found. If any is absent, it throws with
 * the name of the first missing ID; the inflate methods inflate the layout and then delegate to
 * bind.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemMyContentList4Binding implements ViewBinding {
  /**
   * Returned by getRoot and identical to clContent, since bind assigns one cast root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubject;

  private ItemMyContentList4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvCompleteNum,
      @NonNull TextView tvIntegral, @NonNull TextView tvName3, @NonNull TextView tvNum,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvCompleteNum = tvCompleteNum;
    this.tvIntegral = tvIntegral;
    this.tvName3 = tvName3;
    this.tvNum = tvNum;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root to a container.
   */
  @NonNull
  public static ItemMyContentList4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContentList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_content_list4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere from this layout, as long as its root is a
   * ConstraintLayout; the cast is unchecked.
   */
  @NonNull
  public static ItemMyContentList4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout cl_content = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Setting id first means a missing tv_completeNum breaks out with id = R.id.tv_completeNum,
      // and none of the four later lookups run.
      id = R.id.tv_completeNum;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemMyContentList4Binding((ConstraintLayout) rootView, cl_content, tvCompleteNum,
          tvIntegral, tvName3, tvNum, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
