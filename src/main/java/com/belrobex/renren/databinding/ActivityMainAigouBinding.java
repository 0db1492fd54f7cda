/*
 * Binds the activity_main_aigou layout: a ConstraintLayout root with five RadioButtons, the
 * RadioGroup main_tab_group, and two FrameLayouts, one of them main_content_holder. inflate
 * creates the tree and delegates to bind. bind looks the eight children up by id and builds an
 * immutable binding, or throws NullPointerException naming the first absent id.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ActivityMainAigouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnHh;

  @NonNull
  public final RadioButton btnMine;

  @NonNull
  public final RadioButton btnShop;

  @NonNull
  public final RadioButton btnSq;

  @NonNull
  public final RadioButton btnZjf;

  /**
   * Typed FrameLayout here, while other bindings type R.id.ll_tab as ConstraintLayout. R ids are
   * app-wide, so each binding's type must match the view carrying that id in its own layout.
   */
  @NonNull
  public final FrameLayout llTab;

  @NonNull
  public final FrameLayout mainContentHolder;

  @NonNull
  public final RadioGroup mainTabGroup;

  private ActivityMainAigouBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnHh,
      @NonNull RadioButton btnMine, @NonNull RadioButton btnShop, @NonNull RadioButton btnSq,
      @NonNull RadioButton btnZjf, @NonNull FrameLayout llTab,
      @NonNull FrameLayout mainContentHolder, @NonNull RadioGroup mainTabGroup) {
    this.rootView = rootView;
    this.btnHh = btnHh;
    this.btnMine = btnMine;
    this.btnShop = btnShop;
    this.btnSq = btnSq;
    this.btnZjf = btnZjf;
    this.llTab = llTab;
    this.mainContentHolder = mainContentHolder;
    this.mainTabGroup = mainTabGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAigouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAigouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this returns the inflated root, not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_main_aigou, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAigouBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The buttons are checked before main_tab_group, so if a button and the group were both
      // missing, the button's id is the one reported.
      id = R.id.btn_hh;
      RadioButton btnHh = ViewBindings.findChildViewById(rootView, id);
      if (btnHh == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      RadioButton btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      RadioButton btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btn_sq;
      RadioButton btnSq = ViewBindings.findChildViewById(rootView, id);
      if (btnSq == null) {
        break missingId;
      }

      id = R.id.btn_zjf;
      RadioButton btnZjf = ViewBindings.findChildViewById(rootView, id);
      if (btnZjf == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      FrameLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.main_content_holder;
      FrameLayout mainContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainContentHolder == null) {
        break missingId;
      }

      id = R.id.main_tab_group;
      RadioGroup mainTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabGroup == null) {
        break missingId;
      }

      // Only reached with all eight views found; the root must be a ConstraintLayout for this cast
      // to pass.
      return new ActivityMainAigouBinding((ConstraintLayout) rootView, btnHh, btnMine, btnShop,
          btnSq, btnZjf, llTab, mainContentHolder, mainTabGroup);
    }
    // Resolves the numeric id to its full resource name for the message; an unknown id would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
