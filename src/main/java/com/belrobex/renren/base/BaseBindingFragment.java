/*
 * Supplies a fragment's view from a subclass's view binding and then starts the subclass's setup.
 * onCreateView calls getBinding and returns the binding's root. onViewCreated runs the parent's
 * step and then calls initData, so initData can reach the views through mBinding.
 */
package com.belrobex.renren.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A presenter fragment whose view comes from a view binding. initData runs once the view and the
 * presenter exist.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, P extends BasePresenter> extends MVPBaseFragment<P> {
    protected final String TAG = getClass().getSimpleName();
    protected VB mBinding;

    public abstract VB getBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mBinding is set here, before onViewCreated, so it is ready whenever initData runs.
        mBinding = getBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
