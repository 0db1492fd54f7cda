/*
 * Loads and shows a rewarded video through the KsAdSDK and reports the outcome to the app through
 * EventEmit. A call to getKsRewardVideo stores the user and event type, then initKSSDK configures
 * and starts the SDK, and its start callback calls requestRewardAd. That request's load listener
 * shows the first returned ad and attaches the playback listeners in setRewardListener. The reward
 * callback stores the eCPM in a field; the close callback reads it to choose between a signed
 * completion event and a not-finished event, then clears it. Start and load failures emit an error
 * map through ggRun under the stored type name.
 */
package com.belrobex.renren.zwyt.ksad;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.belrobex.renren.R;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.HashUtil;

import java.util.HashMap;
import java.util.List;

public class KsModule {

    private final String moduleName = "ksad";
    private final String TAG = "快手广告";
    /**
     * Holds the eCPM of the playing ad and is set only in onRewardVerify. A null value at close
     * means no reward was granted, and onPageDismiss resets it after every close so a reward
     * cannot carry over to the next ad.
     */
    private String ecpm = null;
    private String userId;

    public final String adType;
    public final String SCUUESS;
    public final String ERROR;
    public final String LOAD;
    public final String FAIL;
    public Activity mContext;
    public KsRewardVideoAd mRewardVideoAd;

    /**
     * The event name passed to ggRun. Like userId it is overwritten on each getKsRewardVideo call,
     * and callbacks read the field when they fire, so an older request's callbacks report under
     * the latest value.
     */
    private String mTypeName ;

    public KsModule(Activity context) {
        adType = "2";
        SCUUESS="onSuccess";
        ERROR="onError";
        LOAD="onLoad";
        FAIL="onFail";
        this.mContext = context;
        // Assigns a static field, so EventEmit sees the activity of the most recently constructed
        // module.
        EventEmit.myContext = context;
    }

    public String getName() {
        return moduleName;
    }


    /***
     * 获取激励视频：id 为 "广告位ID,应用ID"，只给广告位ID时使用默认应用ID
     */
    public void getKsRewardVideo(String userId, String id, String typename) {

        Log.d(TAG,"点击获取激励广告:userid:"+userId);
        this.mTypeName=typename;
        this.userId=userId;
        // Example: id "123,456" is passed on unchanged, while id "123" becomes "123," plus
        // App.ksAppId, so initKSSDK gets a slot ID followed by an app ID.
        if(id.contains(",")){
            initKSSDK(mContext, id);
        }else{
            initKSSDK(mContext, id + "," + App.ksAppId);
        }
    }

    public void initKSSDK(Context context, String code) {
        Log.d(TAG,"开始初始化快手SDK");
        String appId = "";
        String ggId="";
        try {
            // Splitting "123,456" gives slot "123" and app "456". If there is no second part,
            // appId stays empty; String.split also drops trailing empty strings, so "123," yields
            // one element.
            String[] appCode = code.split(",");
            ggId = (appCode != null && appCode.length > 0) ? appCode[0] : "";
            appId = (appCode != null && appCode.length > 1) ? appCode[1] : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into an effectively final local so the anonymous start callback can capture it.
        String finalGgId = ggId;
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(context.getResources().getString(R.string.app_name))
                .showNotification(true)    // 是否展示下载合规弹窗
                .debug(true) // 是否开启debug
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "start success");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.i(TAG, "start fail msg: " + msg);
                    }
                })
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onSuccess: ");
                        // The ad is requested from the start callback, so loading follows a
                        // successful SDK start rather than racing it.
                        requestRewardAd(finalGgId);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.d(TAG, "onFail: ");
                        // On a failed start the app gets an error map with the ad type and message
                        // but no eCPM or signature.
                        ArrayMap value= new ArrayMap<>();
                        value.put("adType",adType);
                        value.put("msg","激励报错");
                        new EventEmit().ggRun(mTypeName,value);
                    }
                })
                .build();
        // The SDK is initialized with the config before start is called; the start callbacks above
        // fire after start.
        KsAdSDK.init(context, sdkConfig);
        KsAdSDK.start();
        Log.d(TAG,"快手SDK初始化完成");
    }


    public void requestRewardAd(String codeId) {
        Log.d(TAG+"位ID",codeId);
        // Cleared before loading so a failed load leaves no ad from an earlier request in the
        // field.
        mRewardVideoAd=null;
        HashMap<String, String> map = new HashMap<>();
        // Throws NumberFormatException if the slot ID is not a decimal long, for example "abc" or
        // an empty string.
        long posId = Long.parseLong(codeId);
        // The extra-data map is empty, so no custom values are attached to the reward callback.
        KsScene scene = new KsScene.Builder(posId)
                .rewardCallbackExtraData(map)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                ArrayMap value= new ArrayMap<>();
                value.put("adType",adType);
                value.put("msg","激励报错");
                new EventEmit().ggRun(mTypeName,value);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> rewardVideoAdList) {
                // This event goes through run under the fixed LOAD name ("onLoad"), not through
                // ggRun under mTypeName.
                ArrayMap values= new ArrayMap<>();
                values.put("adType",adType);
                new EventEmit().run(LOAD,values,"广告加载完成");
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list is reported the same way as a load error.
                if (list == null || list.size() <= 0) {
                    ArrayMap value= new ArrayMap<>();
                    value.put("adType",adType);
                    value.put("msg","激励报错");
                    new EventEmit().ggRun(mTypeName,value);
                } else {
                    Log.d(TAG,"激励视频广告数据请求且资源缓存成功");
                    // Only the first ad of the list is kept and shown; any others are ignored.
                    mRewardVideoAd = list.get(0);
                    showRewardVideoAd(list);
                }
            }
        });
    }


    private void showRewardVideoAd(List<KsRewardVideoAd> mRewardVideoAdList) {
        if (mRewardVideoAdList == null || mRewardVideoAdList.isEmpty()) {
            return;
        }
        // This local shadows the field but refers to the same first element stored there.
        KsRewardVideoAd mRewardVideoAd = mRewardVideoAdList.get(0);
        setRewardListener(mRewardVideoAd);

        // showLandscape(false) requests portrait playback.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // Playback is shown on the activity given to the constructor.
        mRewardVideoAd.showRewardVideoAd(mContext, config);
    }

    private void setRewardListener(final KsRewardVideoAd rewardVideoAd) {
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                Log.d(TAG,"广告被点击");
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                Log.d(TAG,"激励视频内部广告曝光："+ksInnerAd.getType());
            }
        });
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            //操作回调接口
            @Override
            public void onAdClicked() {
                Log.d(TAG,"激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.d(TAG,"激励视频广告关闭");

                ArrayMap value= new ArrayMap<>();
                value.put("adType",adType);
                // The eCPM doubles as the reward flag: it is non-null only if onRewardVerify ran
                // during this ad.
                if (ecpm==null){
                    ArrayMap valu= new ArrayMap<>();
                    valu.put("adType",adType);
                    valu.put("msg","广告未观看完成");
                    new EventEmit().ggRun(mTypeName,valu);
                }else{
                    long timestamp = System.currentTimeMillis();
                    // The signature is SHA-256 of userId, App.ksSinKey, ":", ecpm, ":" and the
                    // timestamp joined in that order, for example userId + App.ksSinKey + ":150:"
                    // + timestamp. The same timestamp and ecpm are sent with it so the receiver
                    // can recompute the hash.
                    value.put("sig", HashUtil.sha256(userId+ App.ksSinKey+":"+ecpm+":"+timestamp));
                    value.put("ecpm",ecpm);
                    value.put("timestamp",String.valueOf(timestamp));
                    value.put("msg","广告播放完成");
                    new EventEmit().ggRun(mTypeName,value);
                }
                // Reset after either branch so the next ad starts with no reward recorded.
                ecpm=null;
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.d(TAG,"激励视频广告播放出错"+code+":"+extra);
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d(TAG,"激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Log.d(TAG,"激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.d(TAG,"激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG,"激励视频广告获取激励");
                // The eCPM is stored as a string because it goes into both the signature and the
                // event map.
                ecpm=String.valueOf(rewardVideoAd.getECPM());
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                Log.d(TAG,"激励视频广告分阶段获取激励，当前任务类型为：");
            }

            @Override
            public void onExtraRewardVerify(int rewardType) {
                Log.d(TAG,"激励视频广告获取额外奖励："+rewardType);
            }
        });
    }
}
