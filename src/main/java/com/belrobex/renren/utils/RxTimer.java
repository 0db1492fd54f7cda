/*
 * Holds at most one running subscription. interval() disposes any previous one before starting,
 * and cancel() disposes it. Ticks are emitted off the main thread and delivered on it.
 */
package com.belrobex.renren.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * A repeating tick on the main thread: action(n) runs every period with n = 0, 1, 2 … until
 * cancel().
 */
public class RxTimer {
    private Disposable disposable;

    public void interval(long milliseconds, final RxAction action) {
        cancel();
        // The first tick arrives after one full period, not immediately, and carries the value 0.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract static class RxAction {
        public abstract void action(long number);
    }
}
