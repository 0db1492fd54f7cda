/*
 * Loads and shows ads for one Activity through the com.bytedance.sdk.openadsdk SDK: reward videos
 * that report their outcome as events, and express feed ads drawn inside a FrameLayout. Every
 * public ad entry point first calls Init, which creates the shared TTAdNative once per instance,
 * and every later load needs that object. Events go out through EventEmit.ggRun under the name
 * held in mTypeName, which the latest getRewardVideo call or named createExpressAd call sets, so
 * all ads on one instance report to one name. The feed methods share frameLayout and mTTAd: a load
 * stores the ad, bindAdListener renders it, and the render callbacks put its view into the frame.
 */
package com.belrobex.renren.zwyt.csjad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.login.SplashActivity;

import java.util.List;

public class CsjModule {
    private String TAG = "激励";
    private final String moduleName="csjad";
    public Activity mContext;
    /**
     * adType is "0" and goes under the "adType" key in every reward-video event map.
     */
    public final String SCUUESS="onSuccess";public final String ERROR="onError";public final String LOAD="onLoad";public final String adType="0";
    private TTAdNative mTTAdNative;
    /**
     * Event name passed to EventEmit.ggRun by the reward callbacks and the dislike callbacks; it
     * holds whichever name was set last.
     */
    private String mTypeName;
    /**
     * Container that the feed ad's view is put into; the load, render and dislike callbacks all
     * read it, so they act on the frame of the most recent createExpressAd call.
     */
    private FrameLayout frameLayout;
    /**
     * ecpm doubles as a flag: it is non-empty once getEcpm has reported the current reward ad, and
     * onAdClose clears it for the next ad; transID holds the reward callback's "transId".
     */
    String ecpm,transID;
    private String myCombinedId;
    /**
     * The constructor also sets the static EventEmit.myContext, so the most recently built
     * CsjModule supplies the Activity for EventEmit.
     */
    public CsjModule(Activity activity) {
        mContext = activity;
        EventEmit.myContext = activity;
    }

    /**
     * Entry step for every load; errors are logged and swallowed, so a failed setup only shows up
     * later as a null mTTAdNative.
     */
    public void Init(){
        try {
            // init1 and start1 run on every call, before the iInt check; only the TTAdNative
            // creation below is guarded.
            TTAdManagerHolder.init1(mContext);
            TTAdManagerHolder.start1(mContext);
            Log.d(TAG, "开始判断是否初始化");
            if(iInt){
                Log.d(TAG, "已经初始化过");
                return;
            }
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
            mTTAdNative = ttAdManager.createAdNative(mContext);
            // Set only after createAdNative returns, so an exception leaves iInt false and the
            // next call tries again, while mTTAdNative stays null.
            iInt=true;
        }catch (Exception e){
            Log.e(TAG, "初始化失败", e);
        }

    }

    /**
     * Events from this reward ad go to typeName. combinedId is passed to the mediation networks as
     * extra data.
     */
    public void getRewardVideo(String userId, String codeId, String typeName,String combinedId) {
        // The event name and the combined id are stored first because loadAd reads both from
        // fields instead of from parameters.
        mTypeName=typeName;myCombinedId=combinedId;
        Log.d(TAG, "getRewardVideo: "+userId);
        Init();
        loadAd(codeId, userId);
    }
    /**
     * Unlike getRewardVideo, this leaves myCombinedId unchanged, so loadAd sends the value from an
     * earlier call, or null if none was set.
     */
    public void getRewardVideo1(String userId, String codeId, String typeName) {

        mTypeName=typeName;
        Log.d(TAG, "getRewardVideo: "+userId);
        Init();
        loadAd(codeId, userId);
    }

    /**
     * With a null layout a bottom-aligned frame is built and attached to the content view, then
     * loaded with an 800 by 200 slot; with a given layout, that layout is filled using a 230-wide
     * slot.
     */
    public void createExpressAd(FrameLayout xxLayout) {
        Log.d(TAG, "开始加载信息流");
        Init();
        Activity activity = mContext;
        Log.d(TAG, String.valueOf(activity));
        if (activity == null) {
            return;
        }
        Log.d(TAG, "当前的activity不为null");
        if (xxLayout == null) {
            // New frame: full width, content height, bottom gravity, and 16 pixels of padding on
            // each side.
            frameLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams_new = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_new.gravity = Gravity.BOTTOM;
            frameLayout.setLayoutParams(layoutParams_new);
            frameLayout.setPadding(16, 16, 16, 16);
            FrameLayout adFrame = frameLayout;
            // The add and the load run on the UI thread, posted to the content view so the frame
            // is attached only after that view's queued work, and the load starts only once the
            // frame is in place.
            activity.runOnUiThread(() -> {
                View decorView = activity.getWindow().getDecorView().getRootView();
                decorView.findViewById(android.R.id.content).post(() -> {
                    FrameLayout contentView = activity.findViewById(android.R.id.content);
                    contentView.addView(adFrame);
                    loadExpressAd(App.csjXinXiLiu);
                });
            });
        } else {
            // The caller's layout replaces frameLayout, so later callbacks from an earlier feed ad
            // also act on this layout.
            frameLayout=xxLayout;
            loadExpressAd1(App.csjXinXiLiu);
        }
    }
    /**
     * Same flow as the overload above, except a given layout uses the caller's width for the slot
     * and the frame starts hidden until a load succeeds.
     */
    public void createExpressAd(FrameLayout xxLayout, int width) {
        Log.d(TAG, "开始加载信息流");
        Init();
        Activity activity = mContext;
        Log.d(TAG, String.valueOf(activity));
        if (activity == null) {
            return;
        }
        Log.d(TAG, "当前的activity不为null");
        if (xxLayout == null) {
            frameLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams_new = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_new.gravity = Gravity.BOTTOM;
            frameLayout.setLayoutParams(layoutParams_new);
            frameLayout.setPadding(16, 16, 16, 16);
            FrameLayout adFrame = frameLayout;
            activity.runOnUiThread(() -> {
                View decorView = activity.getWindow().getDecorView().getRootView();
                decorView.findViewById(android.R.id.content).post(() -> {
                    FrameLayout contentView = activity.findViewById(android.R.id.content);
                    contentView.addView(adFrame);
                    loadExpressAd(App.csjXinXiLiu);
                });
            });
        } else {
            frameLayout=xxLayout;
            loadExpressAd1(App.csjXinXiLiu, width);
        }
        // This runs right after the UI work is posted, so a new frame is hidden before it is
        // attached and only becomes visible in the load callback.
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Requests one feed ad sized 230 by 0; the ad is stored in mTTAd and rendered, and the render
     * callback fills the frame.
     */
    private void loadExpressAd1(String id) {
        int widthPixels = this.mContext.getResources().getDisplayMetrics().widthPixels;
       int height=0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setExpressViewAcceptedSize(230, height)
                .build();
        Log.d(TAG, "开始加载广告信息流" + id);
        // If Init failed there is no native loader; this returns without an event, so the frame
        // stays as it was.
        if (this.mTTAdNative == null) {
            return;
        }
        this.mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int i, String str) {
                Log.d(TAG, "信息流加载失败");
                // On a load error the frame is emptied but its visibility is left as it was.
                frameLayout.removeAllViews();

            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d(TAG, "信息流加载成功");
                if (list == null || list.size() == 0) {
                    return;
                }
                // The frame is shown before rendering, so it is visible but empty until
                // onRenderSuccess adds the view.
                frameLayout.setVisibility(View.VISIBLE);
                // Only the first ad is used; because the slot asks for one ad, the list normally
                // has just that entry.
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();

            }

        });
    }
    /**
     * 动态加载信息流广告
     */
    private void loadExpressAd(String id) {
        // Used for frames this class builds itself: one ad at 800 by 200.
        int widthPixels = this.mContext.getResources().getDisplayMetrics().widthPixels;
        int height = 200;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setExpressViewAcceptedSize(800, height)
                .build();
        Log.d(TAG, "开始加载广告信息流" + id);
        if (this.mTTAdNative == null) {
            return;
        }
        this.mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int i, String str) {
                Log.d(TAG, "信息流加载失败");
                frameLayout.removeAllViews();

            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d(TAG, "信息流加载成功");
                if (list == null || list.size() == 0) {
                    return;
                }
                // Null check here, because this callback can run for a frame built inside the
                // posted UI task.
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }

        });
    }

    /**
     * 动态加载信息流广告
     */
    private void loadExpressAd1(String id, int width) {
        // The caller's width becomes the slot width with height 0; for example, width 300 requests
        // a 300 by 0 express view.
        int widthPixels = this.mContext.getResources().getDisplayMetrics().widthPixels;

        int height = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        Log.d(TAG, "开始加载广告信息流" + id);
        if (this.mTTAdNative == null) {
            return;
        }
        this.mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int i, String str) {
                Log.d(TAG, "信息流加载失败");
                // This variant also hides the frame on error, matching the GONE state that
                // createExpressAd set before the load.
                frameLayout.setVisibility(View.GONE);
                frameLayout.removeAllViews();
            }
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d(TAG, "信息流加载成功");
                // Visibility is set before the empty-list check, so an empty result leaves a
                // visible frame with no ad view.
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }
    /**
     * Latest loaded feed ad; each new load replaces it, and onRenderSuccess falls back to its
     * view.
     */
    private TTNativeExpressAd mTTAd;
    //广告交互事件动作
    private void bindAdListener(TTNativeExpressAd ad) {
        // Render success swaps the ad view into the frame, render failure clears it, and clicks
        // and shows are only logged.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "信息流广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "信息流广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "信息流广告渲染失败");
                frameLayout.removeAllViews();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                // Clearing first means a new render replaces the previous ad view instead of
                // stacking under it.
                frameLayout.removeAllViews();
                if (view == null) {
                    // 回调未给出view时，改用广告对象自身的view
                    if (mTTAd != null) {
                        View adView = mTTAd.getExpressAdView();
                        Log.d(TAG, "信息流广告渲染成功" + adView);
                        frameLayout.addView(adView);
                    }
                } else {
                    frameLayout.addView(view);
                    Log.d(TAG, "信息流广告渲染成功" + view);
                }
            }
        });

        // Dislike is bound for every ad; the download listener below is attached only for
        // download-type ads.
        bindDislike(ad);

        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Each download callback is empty, so progress is neither reported nor shown.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }

    //Dislike 回调：关闭信息流并通知事件
    private void bindDislike(TTNativeExpressAd ad) {
        // Both choosing a dislike reason and cancelling send the same "信息流关闭" event and empty the
        // frame.
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "用户点击不惜喜欢" + mTypeName);
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("msg", "信息流关闭");
                // The event goes to mTypeName, which only the sendName overload sets for feed ads;
                // the other overloads reuse the name from an earlier call, or null.
                new EventEmit().ggRun(mTypeName , map);
                frameLayout.removeAllViews();

            }

            @Override
            public void onCancel() {
                Log.d(TAG, "用户迪点击取消" + mTypeName);
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("msg", "信息流关闭");
                new EventEmit().ggRun(mTypeName , map);
                frameLayout.removeAllViews();
            }

            @Override
            public void onShow() {

            }
        });
    }


    /**
     * 加载并展示激励视频广告
     */
    private void loadAd(String codeId, String userId) {

        // Builds a reward slot with the user id, a 414 by 890 image size, the reward name, and
        // myCombinedId as extra data under "gdt" and "pangle", then loads it and shows it as soon
        // as it arrives.
        Log.d(TAG, "激励广告位id" + codeId);
        // transID is cleared so a report for this ad never carries the previous ad's id.
        transID="";
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setImageAcceptedSize(414,890)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID(userId) //用户id
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gdt", myCombinedId)
                        .setExtraObject("pangle", myCombinedId)
                        .build())
                .setRewardName("金币") //奖励的名称
                .build();
        //请求激励视频广告
        if (mTTAdNative == null) {
            // Without a native loader the caller still gets one "激励报错" event, the same one a load
            // error produces.
            ArrayMap<String, Object> errMap = new ArrayMap<>();
            errMap.put("adType", adType);
            errMap.put("msg", "激励报错");
            new EventEmit().ggRun(mTypeName, errMap);
            return;
        }
        // Result events: load error gives "激励报错", a reward or close gives a getEcpm report, and
        // close also gives "整体关闭".
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("激励报错", code + message);
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "激励报错");
                new EventEmit().ggRun(mTypeName, map);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "初始化成功");
                //展示广告
                ad.showRewardVideoAd(mContext);
                // The interaction listener is attached right after showRewardVideoAd, so it must
                // be set before any callback fires for it to be received.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "广告显示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "广告中产生了点击行为");
                    }

                    @Override
                    public void onAdClose() {
                        // When the reward callback did not already report (ecpm is null or empty),
                        // the price is reported at close, so each shown ad reports once; transID
                        // is still empty in that case.
                        if (TextUtils.isEmpty(ecpm)){
                            getEcpm(ad);
                        }
                        Log.d(TAG, "广告整体关闭");
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("adType", adType);
                        map.put("msg", "整体关闭");
                        new EventEmit().ggRun(mTypeName, map);
                        // Clearing ecpm resets the flag, so the next reward ad on this instance is
                        // reported again.
                        ecpm="";
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "广告播放完成");

                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "广告播放时出错");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Reads "transId" from the extra bundle; a missing key gives null, and a
                        // value that is not a String throws here.
                        transID = (String) extraInfo.get("transId");
                        // Reports right away and sets ecpm, which stops onAdClose from reporting a
                        // second time.
                        getEcpm(ad);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                Log.d(TAG, String.valueOf(ad.getExpirationTimestamp()));
            }
        });
    }
    /**
     * Sends "广告播放完成" with the mediation layer's shown eCPM, network name and transID; if the
     * manager or its eCPM info is null, nothing is sent and ecpm stays unchanged.
     */
    private void getEcpm(TTRewardVideoAd ad){
        MediationBaseManager mediationManager =  ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                //打印价格和adn的名称
                ecpm = showEcpm.getEcpm();
                String sdkName = showEcpm.getSdkName();
                showEcpm.getSlotId();
                Log.d(TAG, mTypeName+"展示广告的代码位ID=="+transID+"展示广告的adn名称=="+sdkName+"展示广告的价格=="+ecpm);
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("adType", adType);
                map.put("msg", "广告播放完成");
                map.put("ecpm", ecpm);
                map.put("requestId", transID);
                map.put("sdkName", sdkName);
                new EventEmit().ggRun(mTypeName, map);
            }
        }
    }
    /**
     * Opens SplashActivity and finishes the current Activity; any exception is printed and the
     * Activity stays open.
     */
    public void startActivity(){
        try {
            Log.d(TAG, "开始跳转");
            Intent intent = new Intent(mContext, SplashActivity.class);
            mContext.startActivity(intent);
            mContext.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fixed module name "csjad".
     */
    public String getName() {
        return moduleName;
    }

    /**
     * Per-instance flag set by Init; a new CsjModule always starts uninitialised and creates its
     * own TTAdNative.
     */
    public boolean iInt=false;

    /**
     * Returns a dislike callback whose methods do nothing.
     */
    private TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override public void onShow() {}
            @Override public void onSelected(int position, String value, boolean enforce) {

            }
            @Override public void onCancel() {}

        };

    }
    /**
     * Same as the one-argument overload, but sets mTypeName first so dislike events from this feed
     * ad go to sendName, and the frame starts hidden.
     */
    public void createExpressAd(FrameLayout xxLayout,String sendName) {
        mTypeName=sendName;
        Log.d(TAG, "开始加载信息流");
        Init();
        Activity activity = mContext;
        Log.d(TAG, String.valueOf(activity));
        if (activity == null) {
            return;
        }
        Log.d(TAG, "当前的activity不为null");
        if (xxLayout == null) {
            frameLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams_new = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_new.gravity = Gravity.BOTTOM;
            frameLayout.setLayoutParams(layoutParams_new);
            frameLayout.setPadding(16, 16, 16, 16);
            FrameLayout adFrame = frameLayout;
            activity.runOnUiThread(() -> {
                View decorView = activity.getWindow().getDecorView().getRootView();
                decorView.findViewById(android.R.id.content).post(() -> {
                    FrameLayout contentView = activity.findViewById(android.R.id.content);
                    contentView.addView(adFrame);
                    loadExpressAd(App.csjXinXiLiu);
                });
            });
        } else {
            frameLayout=xxLayout;
            loadExpressAd1(App.csjXinXiLiu);
        }
        // As in the width overload, this hides a new frame before the posted UI task attaches it;
        // a successful load makes it visible again.
        frameLayout.setVisibility(View.GONE);
    }
}
