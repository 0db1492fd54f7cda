/*
 * Loads and shows one rewarded video through the GDT ad SDK and reports the outcome through
 * EventEmit. getYlhRewardVideo picks a "posId,appId" pair. setYlhAd initializes and starts the
 * SDK, and on a successful start getGG creates and loads the ad, which onADLoad shows at once.
 * onReward records the transaction id, and onADClose reports either a signed reward or a no-reward
 * message, then clears that id. Start failures and ad errors are reported under the same type
 * name, kept in mTypeName.
 */
package com.belrobex.renren.zwyt.ylhad;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.HashUtil;

import java.util.Map;

public class YlhModule implements RewardVideoADListener {
    private final String moduleName = "ylhad";
    private final String TAG = "优量汇广告";
    public Boolean isInit = false;
    public Activity mContext;
    public RewardVideoAD rvad;
    public final String SCUUESS = "onSuccess";
    public final String ERROR = "onError";

    public final String LOAD = "onLoad";

    public final String adType = "1";

    /**
     * Set by onReward and cleared on every close, so a close with no reward callback since the
     * last close reports no reward.
     */
    public String transId = null;
    private String mTypeName;

    //构造函数
    public YlhModule(Activity context) {
        this.mContext = context;
        // EventEmit.myContext is assigned through the class, so it is static and holds the
        // activity of the most recently constructed module.
        EventEmit.myContext = context;
    }

    public void getYlhRewardVideo(String targetid, String adId, String typeName) {
        Log.d(TAG, "优量汇广告位id:" + adId);
        mTypeName = typeName;
        Log.d(TAG, "优量汇广告位id:" + targetid + "adId:" + adId);
        // An id containing a comma is used as a full "posId,appId" pair; any other id is ignored,
        // and the default position id is paired with App.ylhAppId.
        if (adId.contains(",")) {
            setYlhAd(adId);
        }  else {
            setYlhAd("YOUR_YLH_POS_ID"+","+App.ylhAppId);
        }
    }


    // 设置优量汇广告，参数格式为 "广告位id,appId"
    private void setYlhAd(String adId) {
        String ggId = "";
        String ggID2 = "";
        // With no activity, nothing is requested and no event is emitted, so callers get no
        // callback at all.
        if (mContext != null) {
            try {
                // For example, "123,456" gives posId "123" and appId "456"; a string without a
                // comma gives its whole text as posId and leaves appId empty.
                String[] arrayid = adId.split(",");
                if (arrayid != null && arrayid.length > 0) {
                    ggId = arrayid[0];
                }
                if (arrayid != null && arrayid.length > 1) {
                    ggID2 = arrayid[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // initWithoutStart must run before start, and the ad is only requested once start
            // succeeds; a failed start reports an error.
            GDTAdSdk.initWithoutStart(mContext, ggID2);
            final String finalGgId = ggId;
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    Log.d(TAG, "优量汇广告初始化成功");
                    isInit = true;
                    getGG(finalGgId);
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.d(TAG, "优量汇广告初始化失败：" + e.toString());
                    ArrayMap<String,Object> map = new ArrayMap<>();
                    map.put("adType", adType);
                    map.put("msg", "激励报错");
                    new EventEmit().ggRun(mTypeName, map);
                }
            });
        }
    }


    /**
     * 加载激励视频，加载成功后在 onADLoad 中展示
     */
    public void getGG(String posId) {
       rvad = new RewardVideoAD(mContext, posId, this);
        rvad.loadAD();
    }

    @Override
    public void onADLoad() {
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("adType", adType);
        new EventEmit().run(LOAD, map, "success");
        // The ad is shown as soon as it loads, so each getGG call leads straight to playback.
        rvad.showAD();
    }



    @Override
    public void onVideoCached() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward(Map<String, Object> map) {
        // String.valueOf turns a missing transId key into the text "null" rather than null, so any
        // reward callback counts as a reward in onADClose.
        transId = String.valueOf(map.get("transId"));
        Log.d(TAG, "获取到奖励:"+transId);
    }

    @Override
    public void onADClick() {

    }

    /**
     * 视频界面关闭
     */

    @Override
    public void onADClose() {
        Log.d(TAG, "广告点击关闭");
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("adType", adType);
        if (transId == null) {
            Log.d(TAG, "广告观看完成未获得奖励");
            map.put("msg", "广告观看完成未获得奖励");
            new EventEmit().ggRun(mTypeName, map);
        } else {
            // The signature is the SHA-256 of transId, the signing key, a colon and the eCPM; for
            // transId "t1" and eCPM 50, the hashed text is "t1" + key + ":50".
            String sig = HashUtil.sha256(transId + App.ylhSinKey + ":" + rvad.getECPM());
            map.put("transid", transId);
            map.put("sig", sig);
            map.put("ecpm", String.valueOf(rvad.getECPM()));
            Log.d(TAG, "激励广告===" + App.getOneActivity().getComponentName().getClassName());
            map.put("msg", "广告播放完成");
            new EventEmit().ggRun(mTypeName, map);
        }
        // Clearing the id here stops one ad's reward from being reported again for the next ad.
        transId = null;
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onError(AdError adError) {
        Log.d(TAG, "激励广告获取失败：" + adError.getErrorCode() + "-" + adError.getErrorMsg());
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("adType", adType);
        map.put("msg", "激励报错");
        // Load and play errors send the same message as a failed SDK start, so listeners cannot
        // tell the two apart by msg.
        new EventEmit().ggRun(mTypeName, map);
    }
    public String getName() {
        return moduleName;
    }
}
