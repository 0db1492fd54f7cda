/*
 * Binds the item_ls_dj_list layout to typed fields. Either inflate method builds the view tree and
 * passes its root to bind. bind resolves every required child in a fixed order before calling the
 * private constructor, so every public field is non-null once a binding exists. The root view
 * doubles as clContent and must be a ConstraintLayout. Unlike the list2 variant, this layout needs
 * no tv_name2 child.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemLsDjListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same reference as clContent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageFilterView ivLogo;

    @NonNull
    public final LinearLayout llGiftCount;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvSubject;

    private ItemLsDjListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ImageFilterView ivLogo,
            @NonNull LinearLayout llGiftCount,
            @NonNull TextView tvGiftCount,
            @NonNull TextView tvName1,
            @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivLogo = ivLogo;
        this.llGiftCount = llGiftCount;
        this.tvGiftCount = tvGiftCount;
        this.tvName1 = tvName1;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLsDjListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is left detached and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLsDjListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but with attach false gives the root matching layout
        // params; attachToParent then decides whether addView runs, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ls_dj_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLsDjListBinding bind(@NonNull View rootView) {
        // Tracks the id most recently tried so that the failure path can name the missing view.
        int id;
        missingId: {
            // Casting the root comes first; a non-ConstraintLayout root throws ClassCastException
            // rather than the missing-view error.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.iv_logo;
            // Each lookup breaks out of the labeled block on null, skipping the constructor; later
            // ids are not tried, so only the first missing one is reported.
            ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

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

            id = R.id.tv_name1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            return new ItemLsDjListBinding((ConstraintLayout) rootView, clContent, ivLogo,
                    llGiftCount, tvGiftCount, tvName1, tvSubject);
        }
        // getResourceName turns the numeric id into a package:type/entry name, such as one ending
        // in id/tv_subject, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
