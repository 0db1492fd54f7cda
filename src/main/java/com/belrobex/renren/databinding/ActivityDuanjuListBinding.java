/*
 * Binds activity_duanju_list: a FrameLayout with id fcv and a CYTitleView with id ttv_title under
 * a ConstraintLayout root. inflate builds the tree, then bind looks up both children and builds
 * the immutable holder, or throws if either is absent.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.view.CYTitleView;

public final class ActivityDuanjuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fcv;

  @NonNull
  public final CYTitleView ttvTitle;

  private ActivityDuanjuListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fcv,
      @NonNull CYTitleView ttvTitle) {
    this.rootView = rootView;
    this.fcv = fcv;
    this.ttvTitle = ttvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuanjuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuanjuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false. The optional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_duanju_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuanjuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // fcv is searched first, so when both views are missing the exception names fcv. ttv_title is
    // only looked up after fcv has been found.
    missingId: {
      id = R.id.fcv;
      FrameLayout fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      return new ActivityDuanjuListBinding((ConstraintLayout) rootView, fcv, ttvTitle);
    }
    // The message is the fixed text followed by the full resource name of the id that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
