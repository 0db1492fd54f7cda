/*
 * Supplies typed, final references to the activity_main_banner layout: a NestedScrollView root,
 * six TextViews and the BannerView main_bn. The inflate overloads produce the root and pass it to
 * bind. bind resolves all seven children in a fixed order and constructs the binding, or throws on
 * the first one that is absent.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.BannerView;

public final class ActivityMainBannerBinding implements ViewBinding {
  /**
   * Returned from getRoot; the cast in bind requires the layout root to be a NestedScrollView, not
   * a plain ScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView animTv;

  @NonNull
  public final TextView autoPlayTv;

  @NonNull
  public final TextView imageTypeTv;

  @NonNull
  public final TextView indicatorTv;

  @NonNull
  public final BannerView mainBn;

  @NonNull
  public final TextView welcomeOverlayTv;

  @NonNull
  public final TextView welcomeTv;

  private ActivityMainBannerBinding(@NonNull NestedScrollView rootView, @NonNull TextView animTv,
      @NonNull TextView autoPlayTv, @NonNull TextView imageTypeTv, @NonNull TextView indicatorTv,
      @NonNull BannerView mainBn, @NonNull TextView welcomeOverlayTv, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.animTv = animTv;
    this.autoPlayTv = autoPlayTv;
    this.imageTypeTv = imageTypeTv;
    this.indicatorTv = indicatorTv;
    this.mainBn = mainBn;
    this.welcomeOverlayTv = welcomeOverlayTv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attaching, when requested, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_main_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.anim_tv;
      TextView animTv = ViewBindings.findChildViewById(rootView, id);
      if (animTv == null) {
        break missingId;
      }

      id = R.id.auto_play_tv;
      TextView autoPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayTv == null) {
        break missingId;
      }

      id = R.id.image_type_tv;
      TextView imageTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeTv == null) {
        break missingId;
      }

      id = R.id.indicator_tv;
      TextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      // The only non-TextView child; it must be a BannerView or the generic cast in
      // findChildViewById fails at this assignment.
      id = R.id.main_bn;
      BannerView mainBn = ViewBindings.findChildViewById(rootView, id);
      if (mainBn == null) {
        break missingId;
      }

      id = R.id.welcome_overlay_tv;
      TextView welcomeOverlayTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOverlayTv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // All seven lookups succeeded, so none of the fields passed here is null.
      return new ActivityMainBannerBinding((NestedScrollView) rootView, animTv, autoPlayTv,
          imageTypeTv, indicatorTv, mainBn, welcomeOverlayTv, welcomeTv);
    }
    // Builds the message from the resource name. If welcome_tv alone were missing, every earlier
    // lookup passes and this names id/welcome_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
