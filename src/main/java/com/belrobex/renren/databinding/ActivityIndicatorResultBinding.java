/*
 * Holds typed references to a ScrollView root and the nine BannerView children of the
 * activity_indicator_result layout, so callers look each view up once instead of by id. Both
 * inflate overloads build the tree from that layout and pass the root to bind, which resolves
 * every child and hands them to the private constructor. bind can also be called on a tree
 * inflated elsewhere. Every field is final and assigned only in the constructor, so a returned
 * binding keeps pointing at the same views.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.BannerView;

public final class ActivityIndicatorResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to ScrollView, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BannerView centerToRightBv;

  @NonNull
  public final BannerView circleBgBv;

  @NonNull
  public final BannerView circleNoBgBv;

  /**
   * Bound to id default_bv1; the three default banners map snake_case ids onto camelCase fields.
   */
  @NonNull
  public final BannerView defaultBv1;

  @NonNull
  public final BannerView defaultBv2;

  @NonNull
  public final BannerView defaultBv3;

  @NonNull
  public final BannerView leftToRightBv;

  @NonNull
  public final BannerView noIndicatorBgBv;

  @NonNull
  public final BannerView rightToleftBv;

  private ActivityIndicatorResultBinding(@NonNull ScrollView rootView,
      @NonNull BannerView centerToRightBv, @NonNull BannerView circleBgBv,
      @NonNull BannerView circleNoBgBv, @NonNull BannerView defaultBv1,
      @NonNull BannerView defaultBv2, @NonNull BannerView defaultBv3,
      @NonNull BannerView leftToRightBv, @NonNull BannerView noIndicatorBgBv,
      @NonNull BannerView rightToleftBv) {
    this.rootView = rootView;
    this.centerToRightBv = centerToRightBv;
    this.circleBgBv = circleBgBv;
    this.circleNoBgBv = circleNoBgBv;
    this.defaultBv1 = defaultBv1;
    this.defaultBv2 = defaultBv2;
    this.defaultBv3 = defaultBv3;
    this.leftToRightBv = leftToRightBv;
    this.noIndicatorBgBv = noIndicatorBgBv;
    this.rightToleftBv = rightToleftBv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater: with false it returns the layout's own root,
    // which is what bind needs, whereas attaching here would make it return parent.
    View root = inflater.inflate(R.layout.activity_indicator_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error: if circleBgBv and rightToleftBv were both absent,
      // circleBgBv would be named because its check runs earlier.
      id = R.id.centerToRightBv;
      BannerView centerToRightBv = ViewBindings.findChildViewById(rootView, id);
      if (centerToRightBv == null) {
        break missingId;
      }

      id = R.id.circleBgBv;
      BannerView circleBgBv = ViewBindings.findChildViewById(rootView, id);
      if (circleBgBv == null) {
        break missingId;
      }

      id = R.id.circleNoBgBv;
      BannerView circleNoBgBv = ViewBindings.findChildViewById(rootView, id);
      if (circleNoBgBv == null) {
        break missingId;
      }

      id = R.id.default_bv1;
      BannerView defaultBv1 = ViewBindings.findChildViewById(rootView, id);
      if (defaultBv1 == null) {
        break missingId;
      }

      id = R.id.default_bv2;
      BannerView defaultBv2 = ViewBindings.findChildViewById(rootView, id);
      if (defaultBv2 == null) {
        break missingId;
      }

      id = R.id.default_bv3;
      BannerView defaultBv3 = ViewBindings.findChildViewById(rootView, id);
      if (defaultBv3 == null) {
        break missingId;
      }

      id = R.id.leftToRightBv;
      BannerView leftToRightBv = ViewBindings.findChildViewById(rootView, id);
      if (leftToRightBv == null) {
        break missingId;
      }

      id = R.id.noIndicatorBgBv;
      BannerView noIndicatorBgBv = ViewBindings.findChildViewById(rootView, id);
      if (noIndicatorBgBv == null) {
        break missingId;
      }

      id = R.id.rightToleftBv;
      BannerView rightToleftBv = ViewBindings.findChildViewById(rootView, id);
      if (rightToleftBv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every public field of the result is
      // non-null.
      return new ActivityIndicatorResultBinding((ScrollView) rootView, centerToRightBv, circleBgBv,
          circleNoBgBv, defaultBv1, defaultBv2, defaultBv3, leftToRightBv, noIndicatorBgBv,
          rightToleftBv);
    }
    // The label and this local share the name missingId but live in separate namespaces.
    // getResourceName turns the numeric id into a name such as com.belrobex.renren:id/default_bv2,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
