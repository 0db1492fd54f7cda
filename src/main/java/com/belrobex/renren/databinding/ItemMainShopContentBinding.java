/*
 * Binds the item_main_shop_content layout, whose root ConstraintLayout holds two required
 * children: a LinearLayout and a TextView. inflate creates the view tree, attaches it only if
 * asked, and passes the root to bind. bind resolves both children before construction, and the
 * root doubles as clContent. A missing child throws NullPointerException naming its id.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemMainShopContentBinding implements ViewBinding {
    /**
     * Same reference as clContent; exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout llGiftCount;

    @NonNull
    public final TextView tvGiftCount;

    private ItemMainShopContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull LinearLayout llGiftCount,
            @NonNull TextView tvGiftCount) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.llGiftCount = llGiftCount;
        this.tvGiftCount = tvGiftCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainShopContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainShopContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the parent only shapes layout params; parent must be non-null when
        // attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.item_main_shop_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainShopContentBinding bind(@NonNull View rootView) {
        // Records the id under lookup; if the block exits early, it names the missing view.
        int id;
        missingId: {
            // The root cast runs first, so a wrong root type throws ClassCastException, not the
            // missing-view error.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.ll_gift_count;
            LinearLayout llGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_count;
            TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }

            // The root fills both the rootView and clContent slots.
            return new ItemMainShopContentBinding((ConstraintLayout) rootView, clContent,
                    llGiftCount, tvGiftCount);
        }
        // Example: if ll_gift_count exists but tv_gift_count does not, the message ends with
        // id/tv_gift_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
