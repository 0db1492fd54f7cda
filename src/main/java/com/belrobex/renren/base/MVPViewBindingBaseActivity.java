package com.belrobex.renren.base;

import androidx.viewbinding.ViewBinding;

import com.belrobex.renren.ui.AccountUtils;

/**
 * A presenter activity whose content view comes from a view binding: init() sets the binding's
 * root as the content and then calls onViewBound().
 */
public abstract class MVPViewBindingBaseActivity<VB extends ViewBinding, P extends BasePresenter> extends MVPBaseActivity<P> {
    protected VB mBinding;

    protected abstract VB bindView();

    protected abstract void onViewBound();

    @Override
    protected int getLayoutId() {
        return CUSTOM_LAYOUT;
    }

    @Override
    protected void init() {
        mBinding = bindView();
        setContentView(mBinding.getRoot());
        onViewBound();
    }

    /**
     * Ends the session on this device: the saved login is cleared and the login screen opens.
     */
    public void exit() {
        AccountUtils.toLogin(this);
    }
}
