/*
 * Shows a full-screen splash ad at launch, then opens either the phone-login screen or the main
 * screen, depending on whether a saved token exists. onCreate asks the ad SDK to load with a 3500
 * ms timeout and also posts a 4500 ms fallback. Load failure, render failure, ad close and the
 * fallback all call navigateToMainActivity, whichever comes first. The isFinishing guard there
 * makes every later call return without starting anything. Once rendering succeeds, the ad's view
 * is moved into the fl_content container. onDestroy drops the pending fallback and destroys the
 * ad's mediation manager.
 */
package com.belrobex.renren.zwyt.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.UIUtils;
import com.belrobex.renren.zwyt.csjad.TTAdManagerHolder;

public class SplashActivity extends AppCompatActivity {

    /**
     * 穿山甲开屏实例
     */
    private CSJSplashAd mCsjSplashAd;

    /**
     * 用来包装开屏view的容器
     */
    private FrameLayout mSplashContainer;

    /**
     * 请求广告的Listener
     */
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;

    /**
     * 开屏广告的交互Listener
     */
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    /**
     * 超时兜底跳转用的Handler
     */
    private final Handler mTimeoutHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.fl_content);
        // Pads the root view by the system bar insets so the splash content is not drawn under the
        // status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );
            return insets;
        });
        Log.d("启动","启动图创建");
        loadAndShowSplashAd();

    }

    /**
     * Builds a request sized to the full screen in pixels. The code id comes from
     * AccountUtils.getCsjKPId(), which PhoneLoginPresenter.getAdvertAdList feeds with the ad type
     * "3" slot id.
     */
    private void loadAndShowSplashAd() {
        // 穿山甲 SDK
        // 创建广告请求参数 AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(AccountUtils.getCsjKPId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
                .build();
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);

        // Must run before loadSplashAd, because the listener field's current value is what gets
        // passed; called later, the SDK would receive null.
        initListeners();
        // 加载开屏
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
        // 超时兜底，广告未关闭时也跳转
        mTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 1000 ms after the SDK's own 3500 ms timeout, so the app leaves the splash
                // even when an ad is still on screen and never closed.
                navigateToMainActivity();

            }
        }, 4500);
    }
    /**
     * 跳转到主页面
     */
    private void navigateToMainActivity() {
        // 已跳转过则不再重复跳转
        if (isFinishing()) {
            // finish() below makes isFinishing true, so only the first caller navigates. For
            // example, if the ad closes at 4000 ms, the 4500 ms fallback finds the activity
            // finishing and returns.
            return;
        }

        Intent intent;
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing token also sends
            // the user to phone login.
            if(TextUtils.isEmpty(AccountUtils.getToken())){
                intent = new Intent(getApplicationContext(), PhoneLoginActivity.class);
            }else{
                intent = new Intent(getApplicationContext(), MainAiGouActivity.class);
            }
        } catch (Exception e) {
            // Any exception while reading the token falls back to the login screen instead of
            // crashing the splash.
            intent = new Intent(getApplicationContext(), PhoneLoginActivity.class);
            e.printStackTrace();
        }
        startActivity(intent);
        // Removes the splash from the back stack and arms the isFinishing guard for the remaining
        // callbacks.
        finish();
    }
    private void initListeners() {
        //穿山甲 广告监听
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("开屏广告", "开屏广告渲染成功");
                // Stored only so onDestroy can release it; it stays null when loading or rendering
                // fails.
                mCsjSplashAd = csjSplashAd;

                // The interaction listener is attached before the view is shown, so the close
                // callback can navigate away.
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View view = csjSplashAd.getSplashView();
                //先将SplashView从原父容器移除，再放入mSplashContainer
                UIUtils.removeFromParent(view);
                // A View can have only one parent, and addView throws if it still has one. The
                // view is therefore detached first and the container cleared.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                //虽然加载成功，但此时还不能进行展示，一定要在onSplashRenderSuccess回调接口后，才能进行开屏广告的展示。
                Log.d("开屏广告", "csjSplashAd");

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Navigation happens before logging; the error only goes to the log.
                navigateToMainActivity();
                Log.d("开屏广告", "开屏广告加载失败" + csjAdError.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                navigateToMainActivity();
                Log.d("STAG", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }
        };

        //穿山甲广告 互动监听回调
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("STAG", "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("STAG", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                // Close types 1, 2 and 3 differ only in the log line; every close, including other
                // values, navigates.
                if (i == 1) {
                    Log.d("STAG", "开屏广告点击跳过");
                } else if (i == 2) {
                    Log.d("STAG", "开屏广告点击倒计时结束");
                } else if (i == 3) {
                    Log.d("STAG", "点击跳转");
                }
                navigateToMainActivity();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so the fallback cannot start a screen after
        // the activity is destroyed.
        mTimeoutHandler.removeCallbacksAndMessages(null);
        // Null until rendering succeeded, so nothing is destroyed when no ad was shown.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
