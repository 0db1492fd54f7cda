/*
 * Pairs a presenter of type T with the activity lifecycle. The presenter is created, given this
 * activity and create()d in onCreate, start()ed on every onStart, and cleared in onDestroy. When
 * clearPresenterWhenStop is true, onStop clears it and the next onStart builds a fresh one.
 * IBaseView calls are forwarded to toasts, intents and RxLifecycle.
 */
package com.belrobex.renren.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.belrobex.renren.utils.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class MVPBaseActivity <T extends BasePresenter> extends CommonBaseActivity implements  IBaseView{
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created only after super.onCreate has already run init(), so init must
        // not use mPresenter.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.setActivity(this);
        mPresenter.create();
    }

    protected abstract T createPresenter();

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the presenter after onStop cleared it.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.setActivity(this);
            mPresenter.create();
        }
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(clearPresenterWhenStop){
            mPresenter.clearPresenter();
            mPresenter = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the presenter may already have been cleared in onStop
        if (mPresenter != null) {
            mPresenter.clearPresenter();
            mPresenter = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mPresenter.clearPresenter();
        mPresenter = null;
    }

    private boolean clearPresenterWhenStop = false;

    public void setClearPresenterWhenStop(boolean clearPresenterWhenStop) {
        this.clearPresenterWhenStop = clearPresenterWhenStop;
    }

    @Override
    public void toast(String text){
        ToastUtils.toastShort(this,text,getLayoutInflater());
    }

    /**
     * Points the given intent at activityClass, overwriting any component the intent already
     * names.
     */
    public void startActivity(Intent intent, Class activityClass){
        intent.setClass(this,activityClass);
        this.startActivity(intent);
    }

    public LifecycleTransformer getLifecycleBinder(){
        // RxLifecycle's transformer ends the bound stream at the lifecycle event that matches the
        // one it was bound in.
        return this.bindToLifecycle();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public Intent getStartIntent(){
        return this.getIntent();
    }

    @Override
    public void toastError(String msg) {
        toast(msg);
    }
}
