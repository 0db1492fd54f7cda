/*
 * Sets up a transparent, edge-to-edge status bar, registers receivers for city and location
 * broadcasts, registers the activity with App, and then hands off to the subclass through
 * getLayoutId and init. It also provides a loading tip dialog, toasts, a confirm dialog and a
 * paged-list helper. After initSimpleSmartRefreshLayout wires a SmartRefreshLayout, adapter and
 * backing list, pull-to-refresh and load-more both fetch pages from getContentList, which
 * subclasses override to return an Observable of one page. Receivers registered in onCreate are
 * unregistered in onDestroy. Analytics resume and pause calls run only while AccountUtils holds a
 * non-empty token.
 */
package com.belrobex.renren.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.utils.StatusBarUtil;
import com.belrobex.renren.utils.StringUtils;
import com.belrobex.renren.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseActivity extends RxAppCompatActivity implements OnRefreshLoadMoreListener,
        LifecycleOwner {

    /**
     * Intent actions the receivers filter on; a broadcast with ACTION_NEW_LOC is treated as a
     * success only when it carries the boolean extra "success" set to true.
     */
    public static final String ACTION_NEW_CITY="ACTION_NEW_CITY";
    public static final String ACTION_NEW_LOC="ACTION_NEW_LOC";

    /**
     * Return this from getLayoutId to skip setContentView, so the subclass sets its own content,
     * for example inside init.
     */
    public static final int CUSTOM_LAYOUT =-1;
    /**
     * Paging state: baseCurrentPage is the last page loaded. A refresh resets it to startPage, and
     * load-more requests baseCurrentPage + 1. For example, after a refresh with these defaults,
     * the first load-more asks for page 2 with 10 items.
     */
    public int basePageSize = 10;
    public int baseCurrentPage = 1;
    public int startPage=1;
    private static ArrayList <CommonBaseActivity> activities=new ArrayList<CommonBaseActivity>();
    /**
     * Refresh and load-more change this list in place, so the adapter only shows the new items if
     * it reads this same list instance.
     */
    public List simpleContentList;
    public SmartRefreshLayout baseSrl;
    public RecyclerView.Adapter baseAdapter;
    protected QMUITipDialog tipDialog;
    /**
     * Optional; showEmptyView does nothing while this is null.
     */
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the inflated layout uses this
        // theme.
        setTheme(R.style.SplashTheme);
        initStatusBar(); //初始化状态栏
        initBroadcastReceiver();
        // getLayoutId is called twice here, so it must return the same value each time.
        if (getLayoutId() != CUSTOM_LAYOUT) {
            setContentView(getLayoutId());
        }
        App.addActivity(this);
        // Runs after the content view is set, so the subclass can look up its views here.
        init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //全局不锁屏
    }

    private BroadcastReceiver cityReceiver;
    private BroadcastReceiver locReceiver;

    /**
     * Return a layout resource id, or CUSTOM_LAYOUT to set the content yourself.
     */
    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Both receivers must be registered by the time onDestroy runs, because it unregisters them
     * without checking; an override that skips super breaks that.
     */
    protected void initBroadcastReceiver(){
        cityReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                OnNewCity();
            }
        };
        IntentFilter intentFilter = new IntentFilter(ACTION_NEW_CITY);
        registerReceiver(cityReceiver, intentFilter);

        locReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "success" extra counts as a failure and routes to OnNewLocFailed.
                if(intent.getBooleanExtra("success",false)) {
                    OnNewLoc();
                }else{
                    OnNewLocFailed();
                }
            }
        };
        IntentFilter locIntentFilter = new IntentFilter(ACTION_NEW_LOC);
        registerReceiver(locReceiver, locIntentFilter);

    }

    /**
     * Empty hooks for subclasses; receivers registered this way deliver on the main thread, so
     * these may touch views.
     */
    protected void OnNewCity(){

    }

    protected void OnNewLoc(){

    }

    protected void OnNewLocFailed(){

    }

    /**
     * Each setSystemUiVisibility call replaces the whole flag set, so the later
     * setTextColor(false) leaves only LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR, dropping the
     * HIDE_NAVIGATION and STABLE layout flags set just before. statusBarGradient then runs last
     * and sets the icon colour through StatusBarUtil.
     */
    private void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        //设置状态栏图标颜色
        StatusBarUtil.setIsLightColor(this,true);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setTextColor(false);
        //从新设置为全透明
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
        statusBarGradient();
    }

    /**
     * Sticky immersive mode with both the status bar and the navigation bar hidden.
     */
    public void hideNavigationBar1(Activity activity) {
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Replaces all system UI flags with FULLSCREEN only, then hides the framework action bar if
     * there is one.
     */
    public void hideStatusBar(Activity act) {
        act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);// 隐藏状态栏
        ActionBar actionBar = act.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void hideNavigationBar(Activity activity) {
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );

    }

    /**
     * true sets flags without SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false adds that flag, which
     * asks for dark status bar icons; both keep LAYOUT_FULLSCREEN.
     */
    public void setTextColor(boolean dartTextColor){
        final Window window = getWindow();
        final View decorView = window.getDecorView();
        if(dartTextColor) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else{
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Returns the root view passed to setContentView, the first child of the android.R.id.content
     * frame; it is null if no content has been set yet.
     */
    public static View getContentView(Activity activity) {
        FrameLayout content = (FrameLayout) ((ViewGroup) activity.getWindow().getDecorView()).findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Lets the layout root draw under the transparent status bar set up in initStatusBar
        // instead of being padded below it.
        getContentView(this).setFitsSystemWindows(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getContentView(this).setFitsSystemWindows(false);
    }

    public void statusBarGradient() {
        statusBarGradient(true);
    }

    public void statusBarGradient(boolean isVisible) {
        StatusBarUtil.setStatusBarBackgroundRes(this, android.R.color.transparent, isVisible);
        StatusBarUtil.setIsLightColor(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These three calls each overwrite the flag set, so the last one, hideNavigationBar,
        // decides the final flags; only the action bar hiding from hideStatusBar has a lasting
        // effect.
        hideNavigationBar1(this);
        hideStatusBar(this);
        hideNavigationBar(this);
        // Analytics sessions are tracked only for a logged-in user; onPause uses the same token
        // check so calls stay paired.
        if(!TextUtils.isEmpty(AccountUtils.getToken())) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(AccountUtils.getToken())) {
            MobclickAgent.onPause(this);
        }
    }

    protected void showDialog(String msg){
        showDialog(msg, true);
    }

    /**
     * A dialog that is still showing is cancelled before being replaced, so at most one loading
     * dialog from this activity is on screen and tipDialog always points to the newest one.
     */
    public void showDialog(String msg, boolean isCancelable){
        if(tipDialog!=null&&tipDialog.isShowing()){
            tipDialog.cancel();
        }

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipDialog.setCancelable(isCancelable);
        tipDialog.show();
    }

    /**
     * Dismisses the dialog but keeps the reference; showDialog builds a new one on its next call
     * anyway.
     */
    protected void closeDialog(){
        if(tipDialog!=null){
            tipDialog.dismiss();
        }
    }

    public void showLoading(String loadingText) {
        showDialog(loadingText);
    }

    public void hideLoading() {
        closeDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog from outliving its window.
        if(tipDialog!=null){
            tipDialog.dismiss();
            tipDialog=null;
        }
        unregisterReceiver(cityReceiver);
        unregisterReceiver(locReceiver);
        activities.remove(this);

        App.delActivity(this);
    }

    public void toast(String text){
        shortToast(text);
    }

    protected void shortToast(String text){
        ToastUtils.toastShort(this,text,getLayoutInflater());
    }

    protected void longToast(String text){
        ToastUtils.toastLong(this,text);
    }

    public void showConfirmMessageDialog(String message, QMUIDialogAction.ActionListener confirmAction,
                                         QMUIDialogAction.ActionListener cancelAction) {
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(this);
        messageDialogBuilder.setMessage(message);
        messageDialogBuilder.addAction("确认", confirmAction);
        messageDialogBuilder.addAction("取消", cancelAction);
        messageDialogBuilder.show();
    }

    /**
     * If the page has fewer than basePageSize items, the layout is marked as having no more data.
     * For example, with baseCurrentPage 1 and page size 10, a page of 7 items ends loading with no
     * more data, and baseCurrentPage still becomes 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike onRefresh, there is no null check here, so getContentList must be overridden
        // before load-more can fire.
        Observable <List> listObservable = getContentList(baseCurrentPage + 1, basePageSize);
        // Subscribed without a scheduler, so the callbacks run on whatever thread the Observable
        // emits on; it must emit on the main thread for the adapter and layout calls.
        listObservable.subscribe(new Observer <List>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List listInfo) {
                if (listInfo != null) {
                    simpleContentList.addAll(listInfo);
                    if (listInfo.size()<basePageSize){
                        baseSrl.finishLoadMoreWithNoMoreData();
                    } else {
                        baseSrl.finishLoadMore(true);
                    }
                    baseAdapter.notifyDataSetChanged();
                    // Advanced only after the page is appended, so a failed or null page is
                    // requested again on the next load-more.
                    baseCurrentPage++;
                } else {
                    baseSrl.finishLoadMore(false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                baseSrl.finishLoadMore(false);
            }

            @Override
            public void onComplete() {
                // RxJava calls onComplete only on normal termination, so onLoadMoreFinished does
                // not run after onError.
                onLoadMoreFinished();
            }
        });
    }

    protected void onLoadMoreFinished(){}

    protected void onRefreshFinished(){}

    /**
     * Must be called before the user can pull, because both listener callbacks use these fields;
     * it also makes this activity the layout's refresh and load-more listener.
     */
    public void initSimpleSmartRefreshLayout(SmartRefreshLayout _baseSrl, RecyclerView.Adapter _baseAdapter, List _simpleContentList){
        baseSrl = _baseSrl;
        baseAdapter = _baseAdapter;
        simpleContentList = _simpleContentList;
        baseSrl.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Observable <List> listObservable = getContentList(startPage, basePageSize);
        // With the default getContentList, nothing is loaded.
        if (listObservable == null) {
            return;
        }
        listObservable.subscribe(new Observer <List>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List listInfo) {
                if (listInfo != null) {
                    // The list is cleared and refilled in place instead of reassigned, to keep the
                    // adapter's reference valid.
                    simpleContentList.clear();
                    simpleContentList.addAll(listInfo);
                    // A short first page, for example 4 items with page size 10, disables further
                    // load-more right away.
                    if (listInfo.size() < basePageSize) {
                        baseSrl.setNoMoreData(true);
                    }
                    baseSrl.finishRefresh(true);
                    baseAdapter.notifyDataSetChanged();
                    // Resets paging so the next load-more asks for startPage + 1.
                    baseCurrentPage = startPage;
                    checkEmpty(simpleContentList,  baseCurrentPage);
                } else {
                    baseSrl.finishRefresh(false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                baseSrl.finishRefresh(false);
            }

            @Override
            public void onComplete() {
                onRefreshFinished();
            }
        });
    }

    /**
     * Acts only on the first page: with startPage 1, a call with currentPage 2 leaves the empty
     * view as it is. A null or empty list shows the view, and anything else hides it.
     */
    public void checkEmpty(List dataList,  int currentPage) {
        if (currentPage <= startPage) {
            if (dataList == null || dataList.size() == 0) {
                showEmptyView(true);
            } else {
                showEmptyView(false);
            }
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void showEmptyView(boolean show) {
        if (emptyView != null) {
            if (show) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    public String empty(String str) {
        return StringUtils.emptyStringReplace(str);
    }

    /**
     * Subclasses override this to return one page of items for the given page number and size; the
     * base version returns null.
     */
    public Observable<List> getContentList(int currentPage, int pageSize) {
        return null;
    }
}
