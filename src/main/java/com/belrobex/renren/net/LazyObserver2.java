package com.belrobex.renren.net;

import com.belrobex.renren.base.IBaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each answer to onRequestSuccess and, on failure, hides the loading view
 * and toasts the failure message. With showLoading true, the view's loading dialog shows while the
 * request runs.
 */
public abstract class LazyObserver2<T> implements Observer<T> {
    protected final String failMsg;
    protected final IBaseView view;
    protected final boolean showLoading;

    public LazyObserver2(String failMsg, IBaseView view, boolean showLoading) {
        this.failMsg = failMsg;
        this.view = view;
        this.showLoading = showLoading;
    }

    public abstract void onRequestSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            view.showLoading("");
        }
    }

    @Override
    public void onNext(T data) {
        if (showLoading) {
            view.hideLoading();
        }
        onRequestSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoading();
        view.toast(failMsg);
    }

    @Override
    public void onComplete() {
    }
}
