/*
 * Binds activity_image_type, whose root is a ScrollView, to one banner view and three text views
 * found by id. inflate builds the tree, and bind returns a binding with all four views set, or
 * throws naming the first id it cannot find. getRoot hands back the ScrollView itself.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.BannerView;

public final class ActivityImageTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView drawableTypeTv;

  @NonNull
  public final TextView idTypeTv;

  @NonNull
  public final BannerView imageTypeBv;

  @NonNull
  public final TextView urlTypeTv;

  private ActivityImageTypeBinding(@NonNull ScrollView rootView,
      @NonNull TextView drawableTypeTv, @NonNull TextView idTypeTv,
      @NonNull BannerView imageTypeBv, @NonNull TextView urlTypeTv) {
    this.rootView = rootView;
    this.drawableTypeTv = drawableTypeTv;
    this.idTypeTv = idTypeTv;
    this.imageTypeBv = imageTypeBv;
    this.urlTypeTv = urlTypeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // getRoot returns the ScrollView type rather than View, so callers get scroll methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout parameters. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is drawable_type_tv, id_type_tv, image_type_bv, url_type_tv. Because id is set
    // before each search, a missing image_type_bv is reported even if url_type_tv is also absent.
    missingId: {
      id = R.id.drawable_type_tv;
      TextView drawableTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (drawableTypeTv == null) {
        break missingId;
      }

      id = R.id.id_type_tv;
      TextView idTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (idTypeTv == null) {
        break missingId;
      }

      id = R.id.image_type_bv;
      BannerView imageTypeBv = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeBv == null) {
        break missingId;
      }

      id = R.id.url_type_tv;
      TextView urlTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTypeTv == null) {
        break missingId;
      }

      // The root is cast to ScrollView, which throws ClassCastException if the layout's top view
      // is another type.
      return new ActivityImageTypeBinding((ScrollView) rootView, drawableTypeTv, idTypeTv,
          imageTypeBv, urlTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
