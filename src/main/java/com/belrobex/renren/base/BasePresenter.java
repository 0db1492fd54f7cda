/*
 * Gives a presenter the context and view it was built with, plus an activity. The activity is
 * taken from the context when that is a CommonBaseActivity, or given by the three-argument
 * constructor, or replaced later through setActivity.
 */
package com.belrobex.renren.base;

import android.content.Context;

/**
 * Holds the context, the view and the host activity of a presenter. create, start and destroy do
 * nothing unless a presenter overrides them.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    private final Context context;
    private final V view;
    private CommonBaseActivity activity;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
        // With any other context, such as an application context, activity stays null until
        // setActivity or the three-argument constructor sets it.
        if (context instanceof CommonBaseActivity) {
            this.activity = (CommonBaseActivity) context;
        }
    }

    public BasePresenter(Context context, V view, CommonBaseActivity activity) {
        this(context, view);
        this.activity = activity;
    }

    public V getAttachedView() {
        return view;
    }

    public CommonBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(CommonBaseActivity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
    }

    /**
     * clearPresenter only forwards to destroy, so an override of destroy also runs here.
     */
    public void clearPresenter() {
        destroy();
    }
}
