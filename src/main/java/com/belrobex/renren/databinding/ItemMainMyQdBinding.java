/*
 * Binds the item_main_my_qd layout to typed fields. inflate builds the view tree from the layout
 * resource and optionally adds it to a parent, then bind resolves the required children by id and
 * constructs the holder. The root must be a ConstraintLayout and is shared by rootView and
 * clContent. Binding either returns a fully populated holder or throws a NullPointerException
 * naming the first missing id.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemMainMyQdBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same instance stored in clContent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView ivSignBg;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    private ItemMainMyQdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull TextView ivSignBg,
            @NonNull TextView tv1,
            @NonNull TextView tv2,
            @NonNull TextView tv3,
            @NonNull View v4,
            @NonNull View v5) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivSignBg = ivSignBg;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainMyQdBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no parent-specific layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainMyQdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_my_qd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainMyQdBinding bind(@NonNull View rootView) {
        // After an early break, this holds the id that was not found, and it is used for the
        // message.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException before any
            // lookup.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.iv_sign_bg;
            // The view with id iv_sign_bg must be a TextView, since the generic result is cast to
            // the declared type, and any other class throws ClassCastException.
            TextView ivSignBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSignBg == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.v_4;
            // The v_4 and v_5 lookups are typed as plain View, so any class passes and only the
            // presence of each id is checked.
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v_5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            return new ItemMainMyQdBinding((ConstraintLayout) rootView, clContent, ivSignBg, tv1,
                    tv2, tv3, v4, v5);
        }
        // For example, if v_5 is absent, id still holds R.id.v_5 and the resource name ending in
        // id/v_5 appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
