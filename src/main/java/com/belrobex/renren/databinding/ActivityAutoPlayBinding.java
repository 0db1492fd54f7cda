/*
 * Binds the activity_auto_play layout: a banner view and four text views, found by id under a
 * LinearLayout root, are held in public final fields for the screen that uses them. inflate
 * creates the tree and always ends in bind, which either returns a complete binding or throws, so
 * a binding never holds a null view.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.BannerView;

public final class ActivityAutoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allowTouchScrollableTv;

  @NonNull
  public final BannerView autoPlayBn;

  @NonNull
  public final TextView infinitePlayTv;

  @NonNull
  public final TextView startPlayTv;

  @NonNull
  public final TextView stopPlayTv;

  private ActivityAutoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allowTouchScrollableTv, @NonNull BannerView autoPlayBn,
      @NonNull TextView infinitePlayTv, @NonNull TextView startPlayTv,
      @NonNull TextView stopPlayTv) {
    this.rootView = rootView;
    this.allowTouchScrollableTv = allowTouchScrollableTv;
    this.autoPlayBn = autoPlayBn;
    this.infinitePlayTv = infinitePlayTv;
    this.startPlayTv = startPlayTv;
    this.stopPlayTv = stopPlayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no layout parameters from a container
    // are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only shapes layout parameters. The explicit addView
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in the fixed order allow_touch_scrollable_tv, auto_play_bn,
    // infinite_play_tv, start_play_tv, stop_play_tv. The first one that is absent stops the
    // search, so if both auto_play_bn and stop_play_tv are missing, only auto_play_bn is reported.
    missingId: {
      id = R.id.allow_touch_scrollable_tv;
      TextView allowTouchScrollableTv = ViewBindings.findChildViewById(rootView, id);
      if (allowTouchScrollableTv == null) {
        break missingId;
      }

      id = R.id.auto_play_bn;
      BannerView autoPlayBn = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayBn == null) {
        break missingId;
      }

      id = R.id.infinite_play_tv;
      TextView infinitePlayTv = ViewBindings.findChildViewById(rootView, id);
      if (infinitePlayTv == null) {
        break missingId;
      }

      id = R.id.start_play_tv;
      TextView startPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (startPlayTv == null) {
        break missingId;
      }

      id = R.id.stop_play_tv;
      TextView stopPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPlayTv == null) {
        break missingId;
      }

      return new ActivityAutoPlayBinding((LinearLayout) rootView, allowTouchScrollableTv, autoPlayBn,
          infinitePlayTv, startPlayTv, stopPlayTv);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
