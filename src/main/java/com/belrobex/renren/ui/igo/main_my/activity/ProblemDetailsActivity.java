/*
 * Shows a question's title and content, taken from the "title" and "content" intent extras.
 * onViewBound copies them into the two text views once. The presenter is built in createPresenter,
 * but this screen reads nothing back from it.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentProblemDetailsBinding;
import com.belrobex.renren.ui.igo.main_my.request.ProblemDetailsContract;
import com.belrobex.renren.ui.igo.main_my.request.ProblemDetailsPresenter;

/**
 * @Description 问题详情
 */
public class ProblemDetailsActivity extends MVPViewBindingBaseActivity<FragmentProblemDetailsBinding, ProblemDetailsPresenter> implements ProblemDetailsContract.View {

    @Override
    protected ProblemDetailsPresenter createPresenter() {
        return new ProblemDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentProblemDetailsBinding bindView() {
        return FragmentProblemDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(ProblemDetailsActivity.this).setFitsSystemWindows(false);
        // The text is set only when the view is bound. onResume does not refresh it.
        mBinding.tvTitle.setText(title());
        mBinding.tvContent.setText(getContent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public String getContent() {
        // Returns null when the extra is absent, and the title getter below does the same.
        return getIntent().getStringExtra("content");
    }

    @Override
    public String title() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
