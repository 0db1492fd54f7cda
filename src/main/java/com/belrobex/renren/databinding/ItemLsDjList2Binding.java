/*
 * Binds the item_ls_dj_list2 layout to typed view fields. inflate turns the layout resource into a
 * view tree, adds it to a parent only when asked, and hands the root to bind. bind looks up each
 * required child by id and builds the immutable holder. The root must be a ConstraintLayout and is
 * exposed both by getRoot and as clContent. If any looked-up child is absent, binding stops with a
 * NullPointerException naming that id, so a holder is built only when every child was found.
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

public final class ItemLsDjList2Binding implements ViewBinding {
    /**
     * The same object as clContent; it stays private and is handed out only through getRoot.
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
    public final TextView tvName2;

    @NonNull
    public final TextView tvSubject;

    private ItemLsDjList2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ImageFilterView ivLogo,
            @NonNull LinearLayout llGiftCount,
            @NonNull TextView tvGiftCount,
            @NonNull TextView tvName1,
            @NonNull TextView tvName2,
            @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivLogo = ivLogo;
        this.llGiftCount = llGiftCount;
        this.tvGiftCount = tvGiftCount;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLsDjList2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and the caller
        // must place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLsDjList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the root receives layout params
        // generated by that parent without being added to it; adding happens in the next step only
        // on request. With attachToParent true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.item_ls_dj_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLsDjList2Binding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it is the first id that was not found, and
        // the error message is built from it.
        int id;
        missingId: {
            // The root itself is cast, so a root of another type fails here with
            // ClassCastException before any lookup.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.iv_logo;
            // The search covers the root's descendants, and the generic result is cast to the
            // declared type, so a child with this id but another class throws ClassCastException.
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

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            return new ItemLsDjList2Binding((ConstraintLayout) rootView, clContent, ivLogo,
                    llGiftCount, tvGiftCount, tvName1, tvName2, tvSubject);
        }
        // Example: if iv_logo is found but ll_gift_count is not, id still holds R.id.ll_gift_count
        // and the message ends with id/ll_gift_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
