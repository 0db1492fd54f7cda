/*
 * Binds the item_main_shop_content_list layout to typed fields. inflate creates the view tree and
 * delegates to bind, which resolves every required descendant by id in declaration order and
 * constructs the holder only if all are found. The root must be a ConstraintLayout and is exposed
 * both by getRoot and as clContent. Unlike the other bindings here, bind looks up cl_1 and cl_2
 * before casting the root, so a missing cl_1 or cl_2 is reported even when the root has the wrong
 * type. Any missing child throws NullPointerException naming the first absent id.
 */
package com.belrobex.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemMainShopContentListBinding implements ViewBinding {
    /**
     * Returned by getRoot; clContent holds the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final LinearLayout cl2;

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
    public final FrameLayout ivZxgg;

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

    private ItemMainShopContentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl1,
            @NonNull LinearLayout cl2,
            @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clLjcy,
            @NonNull ImageFilterView ivList1,
            @NonNull ImageFilterView ivList2,
            @NonNull ImageFilterView ivList3,
            @NonNull ImageFilterView ivLogo,
            @NonNull FrameLayout ivZxgg,
            @NonNull LinearLayout llGiftCount,
            @NonNull ProgressBar pbRate,
            @NonNull TextView tvJifen,
            @NonNull TextView tvLunci,
            @NonNull TextView tvRateNum,
            @NonNull TextView tvRenshu,
            @NonNull TextView tvSubject,
            @NonNull TextView tvUserNum) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.clContent = clContent;
        this.clLjcy = clLjcy;
        this.ivList1 = ivList1;
        this.ivList2 = ivList2;
        this.ivList3 = ivList3;
        this.ivLogo = ivLogo;
        this.ivZxgg = ivZxgg;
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
    public static ItemMainShopContentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainShopContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params for that container
        // without adding it; the flag then decides whether addView runs, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_main_shop_content_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainShopContentListBinding bind(@NonNull View rootView) {
        // After an early exit from the labeled block, this holds the id of the first view that was
        // not found.
        int id;
        missingId: {
            // These lookups run before the root cast; a missing cl_1 or cl_2 yields the
            // NullPointerException even if the root is not a ConstraintLayout, while a wrong root
            // type with both present fails at the cast with ClassCastException.
            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            // Typed as LinearLayout: the view with id cl_2 must be a LinearLayout, because the
            // generic lookup result is cast to the declared type, and any other class throws
            // ClassCastException.
            LinearLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            // Reached only after cl_1 and cl_2 were found; from here the root serves as clContent.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.cl_ljcy;
            ConstraintLayout clLjcy = ViewBindings.findChildViewById(rootView, id);
            if (clLjcy == null) {
                break missingId;
            }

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

            id = R.id.iv_zxgg;
            // The view with id iv_zxgg must be a FrameLayout for the same casting reason; an image
            // view with this id would fail.
            FrameLayout ivZxgg = ViewBindings.findChildViewById(rootView, id);
            if (ivZxgg == null) {
                break missingId;
            }

            id = R.id.ll_gift_count;
            LinearLayout llGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCount == null) {
                break missingId;
            }

            // The view with id pb_rate must be a ProgressBar; absence breaks out and is reported
            // by name like every other lookup.
            id = R.id.pb_rate;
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

            // The final lookup; once it succeeds, all required children are present and
            // construction proceeds.
            id = R.id.tv_user_num;
            TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNum == null) {
                break missingId;
            }

            // The root appears twice, as rootView and as clContent, so both fields point to one
            // view.
            return new ItemMainShopContentListBinding((ConstraintLayout) rootView, cl1, cl2,
                    clContent, clLjcy, ivList1, ivList2, ivList3, ivLogo, ivZxgg, llGiftCount,
                    pbRate, tvJifen, tvLunci, tvRateNum, tvRenshu, tvSubject, tvUserNum);
        }
        // Example: if every view up to iv_logo is found but iv_zxgg is absent, id holds
        // R.id.iv_zxgg, the later ids are never tried, and the message ends with id/iv_zxgg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
