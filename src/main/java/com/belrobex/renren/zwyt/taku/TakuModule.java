/*
 * Wraps the ad SDK's rewarded video for one activity. It starts the SDK once, loads or shows an ad
 * for a placement, and reports each ad event through EventEmit.ggRun under the caller's type name.
 * getRewardVideo stores the type name and the lottery bean, then loadAd either shows an ad that is
 * already ready or loads one. The listener shows a loaded ad at once unless one is already
 * playing, and the close callback carries the ecpm, the show id and a taku string built from the
 * stored bean.
 */
package com.belrobex.renren.zwyt.taku;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.Gson;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.zwyt.EventEmit;

import java.util.HashMap;
import java.util.Map;

public class TakuModule {
    private final String moduleName = "autoad";
    /**
     * Set only after both SDK calls succeed, so an init that throws is tried again on the next
     * getRewardVideo.
     */
    public boolean iInt;
    private String mTypeName, YMID;
    private LotteryMsgBean myVo;
    public Activity mContext;
    private ATRewardVideoAd mRewardVideoAd;
    Gson gson = new Gson();

    private String TAG = "auto广告";

    /**
     * True from play start until close. It stops onRewardedVideoAdLoaded from showing a second ad
     * over one that is playing.
     */
    private boolean isGK = false;

    public TakuModule(Activity con) {
        mContext = con;
        // EventEmit.myContext is static, so it holds the activity of the most recently constructed
        // module.
        EventEmit.myContext = con;
        Init();
    }

    public void Init() {
        try {
            Log.d(TAG, "开始判断是否初始化");
            if (!iInt) {
                ATSDK.init(mContext, App.takuAppId, App.takuAppKey);

                ATSDK.start();
                iInt = true;
            }else {
                Log.d(TAG, "已经初始化过");
            }
        } catch (Exception e) {

        }

    }

    /**
     * userId is reported as user_id and typeName becomes the event type for every callback.
     * lotteryMsgBean must be non-null, since loadAd reads its combined id.
     */
    public void getRewardVideo(String userId, String placementId, String typeName,LotteryMsgBean lotteryMsgBean) {
        mTypeName = typeName;
        myVo = lotteryMsgBean;
        Log.d(TAG, "getRewardVideo: " + userId);
        Init();
        loadAd(placementId, userId);
    }

    public void setYMID(String ymid) {
        YMID = ymid;
    }

    private void loadAd(String rewardVideoId, String userId) {
        Log.d(TAG, "激励广告位id" + rewardVideoId + "combinedId" + myVo.getCombinedId());
        // A ready ad is shown at once without a new load. Otherwise the ad object is created only
        // on the first call, so that call's placement id is kept for this instance.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mContext);
        } else {
            if (mRewardVideoAd == null) {
                mRewardVideoAd = new ATRewardVideoAd(mContext, rewardVideoId);
            }

            // The local extra is set before every load, so user_id and the current bean's combined
            // id go with that request.
            Map<String, Object> localMap = new HashMap<>();
            //上报给服务器的key，用于告诉服务器是哪个用户看的
            localMap.put("user_id", userId);
            //透传给服务器的自定义参数
            localMap.put("user_custom_data", myVo.getCombinedId());
            mRewardVideoAd.setLocalExtra(localMap);
            mRewardVideoAd.load(mContext);
        }

        //设置监听回调
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d(TAG, "广告加载成功");
                //加载成功后，若当前没有正在播放的广告则立即展示
                if (!isGK) mRewardVideoAd.show(mContext);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("msg", "Taku激励报错");
                new EventEmit().ggRun(mTypeName, map);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                String pingtai = "";
                // Four network firm ids are given a platform label used only in the log below; any
                // other id leaves it empty.
                if (adInfo.getNetworkFirmId() == 8)
                    pingtai = "腾讯广告(优量汇)";
                else if (adInfo.getNetworkFirmId() == 15)
                    pingtai = "穿山甲（CSJ）";
                else if (adInfo.getNetworkFirmId() == 28)
                    pingtai = "快手";
                else if (adInfo.getNetworkFirmId() == 22)
                    pingtai = "百度（Baidu）";
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("msg", "拉起成功");
                new EventEmit().ggRun(mTypeName, map);
                Log.d(TAG, "广告平台===" + pingtai + "货币单位==" + adInfo.getCurrency() + "," + adInfo.getPublisherRevenue() +
                        "广告位Id==" + adInfo.getNetworkPlacementId());
                isGK = true;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                //激励广告视频播放结束
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {
                //激励广告视频播放失败
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("msg", "Taku激励报错");
                new EventEmit().ggRun(mTypeName, map);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                //激励广告关闭
                isGK = false;
                Log.d(TAG, "ecpm===" + adInfo.toString());
                // The ecpm is sent in its string form, alongside the show id as requestId.
                String ecpmLevel = adInfo.getEcpm() + "";
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("msg", "广告播放完成");
                map.put("ecpm", ecpmLevel);
                map.put("requestId", adInfo.getShowId());
                map.put("takuData", AccountUtils.getTakuString(adInfo, myVo));
                isGK = false;
                new EventEmit().ggRun(mTypeName, map);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                //激励广告点击
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                //激励广告视频播放结束，到达可以给奖励的条件
            }
        });
    }

    /**
     * Reads the device's ANDROID_ID from secure settings through the given context's content
     * resolver.
     */
    public static String getAndroidId(Context cr) {
        return Settings.Secure.getString(cr.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * Shows a two-button dialog with a fixed cancel label. Confirming passes the dialog's title
     * string and the context to AccountUtils.CopyText, and either button dismisses the dialog.
     */
    private void setExitDialog(String titleString, String content, String yesText, Context myCon) {
        HintBtnDialog.showDialog(myCon, titleString, content, "取消", yesText, new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isConfirm, HintBtnDialog dialog) {
                if (isConfirm) AccountUtils.CopyText(dialog.getTitleString(), myCon);
                dialog.dismiss();
            }
        });
    }


    public String getName() {
        return moduleName;
    }
}
