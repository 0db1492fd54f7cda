/*
 * Ties the activity_anim_play layout to typed references. inflate builds the view tree and passes
 * it to bind, which looks up the banner and the list by id and wraps them, with the root, in one
 * immutable object. Callers reach the views through the public final fields and get the whole tree
 * from getRoot.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.BannerView;

public final class ActivityAnimPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView animBv;

  @NonNull
  public final ListView listView;

  private ActivityAnimPlayBinding(@NonNull LinearLayout rootView, @NonNull BannerView animBv,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.animBv = animBv;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. When
    // attachToParent is true the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_anim_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so when a lookup returns null the break leaves the block with
    // that id and the error names exactly that view. The root is cast to LinearLayout, which fails
    // if the layout root is another type.
    missingId: {
      id = R.id.anim_bv;
      BannerView animBv = ViewBindings.findChildViewById(rootView, id);
      if (animBv == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityAnimPlayBinding((LinearLayout) rootView, animBv, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
