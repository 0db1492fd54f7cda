/*
 * Operations that an activity or fragment view exposes, so callers can show toasts and loading,
 * start screens, bind Rx streams to the lifecycle, finish, and read the launching intent through
 * one type.
 */
package com.belrobex.renren.base;

import android.content.Intent;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface IBaseView {
    void toast(String text);
    void toastError(String msg);
    void startActivity(Intent intent, Class activityClass);
    LifecycleTransformer getLifecycleBinder();
    void finish();
    void showLoading(String loadingText);
    void hideLoading();
    Intent getStartIntent();
}
