/*
 * Binds the item_main_hh_content_list layout to typed fields. A caller inflates through one of the
 * inflate methods or passes an existing root to bind. bind checks each required child in the same
 * order as the fields are declared and builds the holder only when all of them exist. The root is
 * cast to ConstraintLayout and serves as both rootView and clContent. The children include a
 * nested ConstraintLayout, four ImageFilterViews, a LinearLayout, a ProgressBar and six TextViews.
 * A missing child ends binding with a NullPointerException that names the id of the first absent
 * view.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrobex.renren.R;

public final class ItemMainHhContentListBinding implements ViewBinding {
    /**
     * Private root that is returned by getRoot; clContent refers to the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clLjcy;

    @NonNull
    public final ImageFilterView ivList1;

    @NonNull
    public final ImageFilterView ivList2;

    @NonNull
    public final ImageFilterView ivList3;

    @NonNull
    public final ImageFilterView ivLogo;

    @NonNull
    public final LinearLayout llGiftCount;

    @NonNull
    public final ProgressBar pbRate;

    @NonNull
    public final TextView tvJifen;

    @NonNull
    public final TextView tvLunci;

    @NonNull
    public final TextView tvRateNum;

    @NonNull
    public final TextView tvRenshu;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvUserNum;

    private ItemMainHhContentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clLjcy,
            @NonNull ImageFilterView ivList1,
            @NonNull ImageFilterView ivList2,
            @NonNull ImageFilterView ivList3,
            @NonNull ImageFilterView ivLogo,
            @NonNull LinearLayout llGiftCount,
            @NonNull ProgressBar pbRate,
            @NonNull TextView tvJifen,
            @NonNull TextView tvLunci,
            @NonNull TextView tvRateNum,
            @NonNull TextView tvRenshu,
            @NonNull TextView tvSubject,
            @NonNull TextView tvUserNum) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clLjcy = clLjcy;
        this.ivList1 = ivList1;
        this.ivList2 = ivList2;
        this.ivList3 = ivList3;
        this.ivLogo = ivLogo;
        this.llGiftCount = llGiftCount;
        this.pbRate = pbRate;
        this.tvJifen = tvJifen;
        this.tvLunci = tvLunci;
        this.tvRateNum = tvRateNum;
        this.tvRenshu = tvRenshu;
        this.tvSubject = tvSubject;
        this.tvUserNum = tvUserNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainHhContentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller is responsible for adding the
        // returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainHhContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false here so the parent only supplies layout params; the flag below
        // controls the actual addView, and parent must be non-null whenever that flag is true.
        View root = inflater.inflate(R.layout.item_main_hh_content_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainHhContentListBinding bind(@NonNull View rootView) {
        // After the labeled block exits early, this holds the id whose lookup returned null.
        int id;
        missingId: {
            // The root cast happens before any child lookup, so a root of the wrong type throws
            // ClassCastException instead of the missing-view exception.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.cl_ljcy;
            // The lookup searches below the root, not the root itself, and casts the result to
            // ConstraintLayout; a view with this id of another class throws ClassCastException.
            ConstraintLayout clLjcy = ViewBindings.findChildViewById(rootView, id);
            if (clLjcy == null) {
                break missingId;
            }

            // The three list images are required separately, and each one that is absent is
            // reported under its own id.
            id = R.id.iv_list_1;
            ImageFilterView ivList1 = ViewBindings.findChildViewById(rootView, id);
            if (ivList1 == null) {
                break missingId;
            }

            id = R.id.iv_list_2;
            ImageFilterView ivList2 = ViewBindings.findChildViewById(rootView, id);
            if (ivList2 == null) {
                break missingId;
            }

            id = R.id.iv_list_3;
            ImageFilterView ivList3 = ViewBindings.findChildViewById(rootView, id);
            if (ivList3 == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_gift_count;
            LinearLayout llGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCount == null) {
                break missingId;
            }

            id = R.id.pb_rate;
            // The progress bar must exist with id pb_rate and be a ProgressBar, or binding fails
            // as described for the other lookups.
            ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
            if (pbRate == null) {
                break missingId;
            }

            id = R.id.tv_jifen;
            TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
            if (tvJifen == null) {
                break missingId;
            }

            id = R.id.tv_lunci;
            TextView tvLunci = ViewBindings.findChildViewById(rootView, id);
            if (tvLunci == null) {
                break missingId;
            }

            id = R.id.tv_rate_num;
            TextView tvRateNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRateNum == null) {
                break missingId;
            }

            id = R.id.tv_renshu;
            TextView tvRenshu = ViewBindings.findChildViewById(rootView, id);
            if (tvRenshu == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            // The last lookup; when it succeeds, every id in the sequence has been resolved and
            // the constructor runs.
            id = R.id.tv_user_num;
            TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNum == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as clContent, so both fields
            // point to the same view.
            return new ItemMainHhContentListBinding((ConstraintLayout) rootView, clContent, clLjcy,
                    ivList1, ivList2, ivList3, ivLogo, llGiftCount, pbRate, tvJifen, tvLunci,
                    tvRateNum, tvRenshu, tvSubject, tvUserNum);
        }
        // Example: a layout lacking tv_renshu breaks out with id equal to R.id.tv_renshu, and the
        // exception message ends with id/tv_renshu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
