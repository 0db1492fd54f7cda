/*
 * Hosts a short-drama player widget from the DJX SDK and unlocks locked episodes with a rewarded
 * video ad. onViewBound reads launch extras and the static outerDrama, builds the widget through
 * initWidget1, and swaps its fragment into the container. When the SDK starts an unlock, the
 * presenter is given the SDK callback together with the app version code, and setOpAd shows an
 * UnlockDialog whose confirm tells the SDK to unlock by ad. showCustomAd then loads and shows a
 * rewarded video, keeps eCPM data from onRewardArrived in shared fields, and on close sends it to
 * the presenter, and setData(Integer, callback) reports the reward back to the SDK. showCustomAd
 * reads myBean, which only setOpAd assigns, so setOpAd has to run first.
 */
package com.belrobex.renren.ui.igo.duanju;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.DramaActivityDetailBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.duanju.bean.DJAdBean;
import com.belrobex.renren.ui.igo.duanju.utils.DefaultAdListener;
import com.belrobex.renren.ui.igo.duanju.utils.DefaultDramaListener;
import com.belrobex.renren.ui.igo.duanju.utils.DemoLog;
import com.belrobex.renren.ui.igo.duanju.views.UnlockDialog;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.request.DramaContract;
import com.belrobex.renren.ui.request.DramaPresenter;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.csjad.TTAdManagerHolder;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DramaDetailActivity extends MVPViewBindingBaseActivity<DramaActivityDetailBinding, DramaPresenter> implements DramaContract.View {

    private static final String TAG = "DramaDetailActivity";

    /**
     * Static, so every instance shares it; a caller sets it before launching, and initWidget1
     * passes it to the widget params through from().
     */
    public static DJXWidgetDramaDetailParams.DJXDramaEnterFrom enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;
    /**
     * Stays null until initWidget1 runs with a non-null djDrama; the debug buttons are wired only
     * when it is set.
     */
    private IDJXWidget dpWidget = null;
    /**
     * Stops onViewBound from building the widget and replacing the fragment a second time.
     */
    private boolean isInited = false;

    /**
     * Static handoff. The launcher sets it before starting this screen, and onViewBound copies it
     * into djDrama; if it is null, no title is shown and no widget is created.
     */
    public static DJXDrama outerDrama;
    /**
     * Starts as outerDrama, then unlockFlowStart replaces it with the drama being unlocked, whose
     * id setOpAd puts into the unlock request.
     */
    private DJXDrama djDrama = null;
    private List<Integer> adPositions = new ArrayList<>();
    /**
     * Number of free episodes passed to DJXDramaDetailConfig.obtain; onViewBound overwrites it
     * from the intent or AccountUtils.
     */
    private int freeSet = 5;
    private int lockSet = 2;
    /**
     * Starting position in milliseconds; it is cast to int when handed to the widget params.
     */
    private long playDuration = 0L;
    /**
     * Intent extra keys read in onViewBound and initWidget1; each key falls back to its own
     * default when the extra is absent.
     */
    public static String KEY_DRAMA_AD_MODE = "key_drama_ad_mode";
    public static String KEY_DRAMA_FREE_SET = "key_drama_free_set";
    public static String KEY_DRAMA_LOCK_SET = "key_drama_lock_set";
    public static String KEY_DRAMA_ENABLE_INFINITY = "key_drama_enable_infinity";
    public static String KEY_DRAMA_PLAY_DURATION = "key_drama_play_duration";
    public static String KEY_CUSTOM_REPORT_PAGE = "key_custom_report_page";
    public static String KEY_FROM_GID = "from_gid";
    public static String KEY_DRAMA_HIDE_LIKE_BUTTON = "key_drama_hide_like_button";
    public static String KEY_DRAMA_HIDE_FAVOR_BUTTON = "key_drama_hide_favor_button";
    public static String KEY_DRAMA_HIDE_REWARD_DIALOG = "key_drama_hide_reward_dialog";
    public static String KEY_DRAMA_HIDE_BACK = "key_drama_hide_back";
    public static String KEY_DRAMA_HIDE_TOP_INFO = "key_drama_hide_top_info";
    public static String KEY_DRAMA_HIDE_BOTTOM_INFO = "key_drama_hide_bottom_info";
    public static String KEY_DRAMA_HIDE_MORE = "key_drama_hide_more";
    public static String KEY_DRAMA_HIDE_CELLULAR_TOAST = "key_drama_hide_cellular_toast";
    public static String KEY_DRAMA_SCRIPT_TOP_MARGIN = "key_drama_script_top_margin";
    public static String KEY_DRAMA_ICP_BOTTOM_MARGIN = "key_drama_icp_bottom_margin";
    public static String KEY_DRAMA_TOP_OFFSET = "key_drama_top_offset";
    public static String KEY_DRAMA_BOTTOM_OFFSET = "key_drama_bottom_offset";
    public static String KEY_DRAMA_INSERT_CUSTOM_VIEW = "key_drama_insert_custom_view";
    public static String KEY_DRAMA_INSERT_DRAW_AD = "key_drama_insert_draw_ad";
    public static String KEY_DRAMA_INSERT_DRAW_AD_CONFIG = "key_drama_insert_draw_ad_config";
    public static String KEY_DRAMA_ENABLE_CONTINUES_UNLOCK = "key_drama_enable_continues_unlock";
    /**
     * Used when the launch intent carries no ad mode extra.
     */
    private DJXDramaUnlockAdMode adMode = DJXDramaUnlockAdMode.MODE_SPECIFIC;
    /**
     * -1 when no source id is passed; it is sent to the widget as the string "-1".
     */
    private long fromGid = -1L;
    private boolean insertDrawAd = false;
    private String insertDrawAdConfigStr = null;

    /**
     * Made clickable in onViewBound so it absorbs taps while visible; it starts hidden.
     */
    private LinearLayout blockView; // 广告拦截层

    private boolean enableInfiniteScroll = true;
    private boolean enableContinuesUnlock = true;
    private boolean enableCustomReport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Resetting beginTime here means the watch interval logged by EventBusListen starts from the
     * latest resume. The ad list is requested again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
        if (mPresenter != null) {
            mPresenter.getAdvertAdList("GroMore");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onViewBound, so this screen is unregistered only if it
        // was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    /**
     * Wrapped by DefaultDramaListener in initWidget1. It adds a title overlay only when the launch
     * intent sets KEY_DRAMA_INSERT_CUSTOM_VIEW.
     */
    private IDJXDramaListener dramaDetailListener = new IDJXDramaListener() {
        @Override
        public View createCustomView(ViewGroup parent, Map<String, Object> paramsMap) {
            boolean insertCustomView = getIntent().getBooleanExtra(KEY_DRAMA_INSERT_CUSTOM_VIEW, false);
            if (insertCustomView) {
                // With no parent or no params map, no overlay view is returned.
                if (parent == null || paramsMap == null) {
                    return null;
                }
                Log.d(TAG, "详情: map=" + paramsMap);
                TextView tv = new TextView(parent.getContext());
                // Shows an empty string when the map has no "title" entry.
                tv.setText(paramsMap.get("title") != null ? paramsMap.get("title").toString() : "");
                tv.setTextColor(Color.parseColor("#f1f1f1"));
                tv.setTextSize(20);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Layout margins are in raw pixels, so this offset is not scaled for screen
                // density.
                params.topMargin = 300;
                params.gravity = Gravity.CENTER_HORIZONTAL;
                tv.setLayoutParams(params);
                FrameLayout wrapper = new FrameLayout(parent.getContext());
                wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                wrapper.addView(tv);
                return wrapper;

            }
            // When no overlay is requested, the inherited implementation decides.
            return super.createCustomView(parent, paramsMap);
        }

    };


    /**
     * Debug controls that jump to an episode, seek, leave, or open the gallery; they are wired
     * only once the widget exists.
     */
    private Button btn_go, btn_go_msec, btn_leave, btn_open_drama_gallery;
    private EditText et_drama_index, et_drama_msec;

    @Override
    protected DramaPresenter createPresenter() {
        return new DramaPresenter(this, this, DramaDetailActivity.this);
    }

    @Override
    protected DramaActivityDetailBinding bindView() {
        return DramaActivityDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call safe from that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//　注册　EventBus
            Log.e("注册EventBus", "=====");
        }
        TTAdManagerHolder.init1(this);
        TTAdManagerHolder.start1(this);
        mBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cl2.setVisibility(View.GONE);
            }
        });
        // With no token, this opens phone login. Otherwise a 1000 ms debounce applies: clicks at t
        // and t+600 ms send only one visit_over("20"), and a third at t+1200 ms sends another.
        mBinding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountUtils.getToken())) {
                    startActivity(new Intent(InnerManager.getContext(), PhoneLoginActivity.class));
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 1000) {
                        lastClickTime = currentTime;
                        mPresenter.visit_over("20");
                    }
                }
            }
        });
        mBinding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cl1.setVisibility(View.GONE);
            }
        });
        mBinding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cl1.setVisibility(View.GONE);
            }
        });

        btn_go = findViewById(R.id.btn_go);
        btn_go_msec = findViewById(R.id.btn_go_msec);
        blockView = findViewById(R.id.block_view);
        et_drama_index = findViewById(R.id.et_drama_index);
        et_drama_msec = findViewById(R.id.et_drama_msec);
        btn_leave = findViewById(R.id.btn_leave);
        btn_open_drama_gallery = findViewById(R.id.btn_open_drama_gallery);
        // An extra passed at launch overrides the per-account number of free episodes.
        freeSet = getIntent().getIntExtra(KEY_DRAMA_FREE_SET, AccountUtils.getFree_visit_number());
        lockSet = getIntent().getIntExtra(KEY_DRAMA_LOCK_SET, AccountUtils.getVisit_ad_unlock_number());
        // Converts seconds to milliseconds. For example, 90 becomes 90000, and an absent extra
        // gives 0.
        playDuration = getIntent().getIntExtra(KEY_DRAMA_PLAY_DURATION, 0) * 1000;
        enableInfiniteScroll = getIntent().getBooleanExtra(KEY_DRAMA_ENABLE_INFINITY, true);
        // With no extra this is false, which replaces the field's initial true.
        enableContinuesUnlock = getIntent().getBooleanExtra(KEY_DRAMA_ENABLE_CONTINUES_UNLOCK, false);
        enableCustomReport = getIntent().getBooleanExtra(KEY_CUSTOM_REPORT_PAGE, false);
        // getSerializableExtra returns null when the key is missing, so the next lines fall back
        // to MODE_SPECIFIC.
        adMode = (DJXDramaUnlockAdMode) getIntent().getSerializableExtra(KEY_DRAMA_AD_MODE);
        if (adMode == null) {
            adMode = DJXDramaUnlockAdMode.MODE_SPECIFIC;
        }
        fromGid = getIntent().getLongExtra(KEY_FROM_GID, -1L);
        insertDrawAd = getIntent().getBooleanExtra(KEY_DRAMA_INSERT_DRAW_AD, false);
        insertDrawAdConfigStr = getIntent().getStringExtra(KEY_DRAMA_INSERT_DRAW_AD_CONFIG);
        blockView.setClickable(true);
        blockView.setVisibility(View.GONE);

        djDrama = outerDrama;
        if (djDrama != null) {
            TextView textView = findViewById(R.id.tv_info);
            // With title "A" and total 80, the text is 《A》共80集, with a zero-width non-joiner
            // placed after each opening and closing mark.
            textView.setText(String.format("《\u200c%s》\u200c共%d集", djDrama.title, djDrama.total));
        }
        // If the SDK has not started successfully, nothing is built and the container stays empty.
        if (DJXSdk.isStartSuccess()) {
            if (isInited) {
                return;
            }
            initWidget1();
            // dpWidget is null when there is no drama, and the debug buttons then stay unwired.
            if (dpWidget != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, dpWidget.getFragment()).commit();
                btn_go.setOnClickListener(v -> {
                    try {
                        // Blank or non-numeric input throws NumberFormatException, which is logged
                        // and ignored so the current episode stays.
                        dpWidget.setCurrentDramaIndex(Integer.parseInt(et_drama_index.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "invalid drama index", e);
                    }
                });
                btn_go_msec.setOnClickListener(v -> {
                    try {
                        // The position is read as milliseconds; bad input is logged and ignored,
                        // as for the index.
                        dpWidget.seekTo(Long.parseLong(et_drama_msec.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "invalid seek position", e);
                    }
                });

                btn_leave.setOnClickListener(v -> {finish();});
                btn_open_drama_gallery.setOnClickListener(v -> dpWidget.openDramaGallery());
            }

            // This is set even when no widget was created, so later calls will not retry.
            isInited = true;
        }
    }

    /**
     * Splits on commas with no trimming. "1,3,5" gives [1, 3, 5], null or "" gives an empty list,
     * and a piece such as " 2" makes parseInt throw NumberFormatException out of this method.
     */
    public static List<Integer> toNumberList(String input) {
        List<Integer> numbers = new ArrayList<>();
        if (input == null || input.isEmpty()) {
            return numbers;
        }

        String[] numStrings = input.split(",");
        for (String numStr : numStrings) {
            int num = Integer.parseInt(numStr);
            numbers.add(num);
        }

        return numbers;
    }

    /**
     * Builds the unlock config from adMode, freeSet and the listener below, applies the display
     * flags from the intent, and creates the widget only when djDrama is set.
     */
    private void initWidget1() {
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(adMode, freeSet, new IDJXDramaUnlockListener() {
            @Override
            public void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> map) {
                // Without a presenter, the SDK callback is never answered. Otherwise the drama is
                // recorded and the callback goes to the presenter with the version code, and the
                // confirm in setOpAd is what answers it.
                if (mPresenter != null) {
                    djDrama = drama;
                    mPresenter.getCheckAdNum(getAppVersion(DramaDetailActivity.this), callback);
                }
            }

            @Override
            public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> map) {
                DemoLog.d(TAG, "unlockFlowEnd: " + drama + ", code: " + status + ", map: " + map);
                // A null status is the only case that hides blockView here.
                if (status == null) {
                    blockView.setVisibility(View.GONE);
                }
            }

            @Override
            public void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
                Log.d(TAG, "穿山甲视频ID" + App.csjJiLiShiPing);
                TTAdManagerHolder.init1(DramaDetailActivity.this);
                TTAdManagerHolder.start1(DramaDetailActivity.this);
                // The reward slot uses the ad id from App and the user id. The combinedId from
                // myBean goes in as extra data for both the gdt and pangle mediation sources.
                AdSlot proAdSlot = new AdSlot.Builder()
                        .setCodeId(App.csjJiLiShiPing)  //激励视频广告Id
                        .setUserID("" + AccountUtils.getUserId()) //用户id
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setExtraObject("gdt", myBean.getCombinedId())
                                .setExtraObject("pangle", myBean.getCombinedId())
                                .build())
                        .setExt("10")
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();

                // Cleared before each load so a reward from an earlier ad cannot count.
                // onRewardArrived sets it, and onAdClose and onSkippedVideo read it.
                myRewardValid = false;
                // The loading dialog is taken down in onError, onAdClose, onVideoComplete,
                // onVideoError and onSkippedVideo whenever tipDialog is showing.
                showLoading("正在加载广告,请稍等");
                TTAdNative.RewardVideoAdListener adListener = new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Reports load failure to the SDK through callback.onError, so the episode
                        // stays locked.
                        Log.e("激励报错", code + message);
                        //回调给短剧,点击广告发放视频时长失败
                        callback.onError();
                        if (null != tipDialog && tipDialog.isShowing()) {
                            hideLoading();
                        }
                        toast("暂无广告，请稍后重试");
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        if (ad != null) {
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    // Tells the SDK that the ad is on screen.
                                    callback.onShow("");
                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onAdClose() {
                                    //发奖励
                                    if (null != tipDialog && tipDialog.isShowing()) {
                                        hideLoading();
                                    }
                                    // Reward data goes to the presenter only after onRewardArrived
                                    // marked the reward valid; the SDK callback travels with it so
                                    // setData(Integer, callback) can confirm. In any other case,
                                    // the SDK gets a failed result.
                                    if (mPresenter != null && myRewardValid) {
                                        mPresenter.csjGetEcpm(myBean.getCombinedId(), ecpm, sdkName, myBean.getSecret(), transID, slotId, callback);
                                    } else {
                                        //回调给短剧,发放视频时长失败
                                        callback.onRewardVerify(new DJXRewardAdResult(false, null));
                                        toast("视频观看无效请重新解锁");
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    if (null != tipDialog && tipDialog.isShowing()) {
                                        hideLoading();
                                    }
                                    Log.d("穿山甲广告", "广告播放完成");
                                }

                                @Override
                                public void onVideoError() {
                                    //回调给短剧,点击广告发放视频时长失败
                                    callback.onRewardVerify(new DJXRewardAdResult(false, null));
                                    if (null != tipDialog && tipDialog.isShowing()) {
                                        hideLoading();
                                    }
                                }

                                @Override
                                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                                }

                                @Override
                                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                    // Fields are updated only when the mediation manager reports a
                                    // shown eCPM. If it does not, myRewardValid stays false from
                                    // the reset before loading, and onAdClose reports failure.
                                    MediationBaseManager manager = ad.getMediationManager();
                                    if (manager != null && manager.getShowEcpm() != null) {
                                        MediationAdEcpmInfo bestEcpm = manager.getShowEcpm();
                                        ecpm = bestEcpm.getEcpm();
                                        sdkName = bestEcpm.getSdkName();
                                        transID = "";
                                        slotId = bestEcpm.getSlotId();
                                        myRewardValid = isRewardValid;
                                        if (extraInfo != null) {
                                            // transID stays "" when there are no extras.
                                            transID = (String) extraInfo.get("transId");
                                        }
                                        // Kept apart from ecpm so that onSkippedVideo and showEcpm
                                        // can check it; setData(Integer, callback) clears it after
                                        // a reward.
                                        csjEcpm = ecpm;
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    if (null != tipDialog && tipDialog.isShowing()) {
                                        hideLoading();
                                    }
                                    // The exit prompt appears only when there is no valid reward
                                    // and no eCPM has been recorded; confirming it reports a
                                    // failed reward.
                                    if (!myRewardValid) {
                                        if (TextUtils.isEmpty(csjEcpm)) {
                                            setExitDialog("奖励还未领取，您确定要跳过吗？", "", "确定", DramaDetailActivity.this, callback);
                                        }
                                    }
                                }
                            });
                            ad.showRewardVideoAd(DramaDetailActivity.this);
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }
                };

                // Loads asynchronously, and the result arrives in adListener above.
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(DramaDetailActivity.this);
                mTTAdNative.loadRewardVideoAd(proAdSlot, adListener);
            }


        });
        config.infiniteScrollEnabled(enableInfiniteScroll);
        config.listener(new DefaultDramaListener(this.dramaDetailListener));
        config.adListener(new DefaultAdListener(null));
        config.hideLikeButton(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_LIKE_BUTTON, false));
        config.hideFavorButton(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_FAVOR_BUTTON, false));
        // Unlike the other flags, this one defaults to true, so the reward dialog is hidden unless
        // the intent says otherwise.
        config.hideRewardDialog(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_REWARD_DIALOG, true));
        config.hideBack(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_BACK, false), null);
        config.hideTopInfo(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_TOP_INFO, false));
        config.hideBottomInfo(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_BOTTOM_INFO, false));
        config.hideMore(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_MORE, false));
        config.hideCellularToast(getIntent().getBooleanExtra(KEY_DRAMA_HIDE_CELLULAR_TOAST, false));
        if (djDrama != null) {
            // Starts at the drama's own episode index, at playDuration milliseconds into it, with
            // fromGid as text and the shared enterFrom value.
            dpWidget = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(djDrama.id, djDrama.index, config)
                    .currentDuration((int) playDuration)
                    .fromGid("" + fromGid)
                    .from(enterFrom));
        }
    }

    private void enterCustomReport(Context context, long gid) {
    }

    /**
     * Only the confirm button reports a failed reward. Cancel just dismisses the dialog and leaves
     * the callback unanswered, so the ad flow can continue.
     */
    private void setExitDialog(String message, String title1, String title2, Context context, IDJXDramaUnlockListener.CustomAdCallback callback) {
        HintBtnDialog.showDialog(context, message, title1, "取消", title2, new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirm, HintBtnDialog dialog) {
                if (confirm) {
                    //回调给短剧,点击广告发放视频时长失败
                    callback.onRewardVerify(new DJXRewardAdResult(false, null));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The presenter's reply, set in setOpAd; showCustomAd and onAdClose read its combinedId, and
     * onAdClose also reads its secret.
     */
    private LotteryMsgBean myBean;
    private boolean myRewardValid;

    /**
     * Keeps the presenter's reply for the ad flow, then shows the unlock dialog. Confirm tells the
     * SDK to unlock by ad, and cancel only hides the dialog.
     */
    @Override
    public void setOpAd(IDJXDramaUnlockListener.UnlockCallback callback, LotteryMsgBean bean1) {
        myBean = bean1;
        UnlockDialog unlockDialog = new UnlockDialog(DramaDetailActivity.this);
        unlockDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number of episodes to unlock comes from AccountUtils, not from the lockSet
                // extra.
                DJXDramaUnlockInfo unlockItem = new DJXDramaUnlockInfo(djDrama.id, AccountUtils.getVisit_ad_unlock_number(), DJXDramaUnlockMethod.METHOD_AD, false, "", false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
                callback.onConfirm(unlockItem);
            }


        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockDialog.hide();
            }
        });
        unlockDialog.show();
        // The data is set after show(), using the drama recorded by unlockFlowStart.
        unlockDialog.setData(djDrama, this);
    }

    /**
     * Shows HongBaoBtnDialog with the amount as text; its button only dismisses it.
     */
    private void setDialog(String price, Activity activity) {
        HongBaoBtnDialog.showDialog(activity, price, new HongBaoBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirm, HongBaoBtnDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setData(CYLoginBean bean) {

    }

    /**
     * Start of the current watch interval, set in onResume and restarted after each
     * finished-episode event.
     */
    private long beginTime;

    /**
     * Runs on the main thread. Only the "短剧观看完毕" message is handled: it logs the episode and the
     * interval end, then restarts the interval. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {
        String type = messageEventBus.getMessageType();
        switch (type) {
            case "短剧观看完毕":
                // The message payload is expected to be a DJAdBean for this type; any other
                // payload makes the cast throw.
                DJAdBean bean = (DJAdBean) messageEventBus.getMessage();
                long endTime = System.currentTimeMillis();
                Log.e("短剧光看时间endTime", "endTime=====" + endTime);
                Log.e("短剧光看时间beginTime", beginTime + "短剧ID=====" + bean.getDrama_id() + "===短剧集数" + bean.getIndex());
                beginTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the manifest versionCode, or 0 if the package lookup fails.
     */
    public int getAppVersion(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Shows the amount from the presenter, then reports a successful reward so the SDK unlocks the
     * episode. csjEcpm is cleared so the next skip check starts fresh.
     */
    @Override
    public void setData(Integer bean, IDJXDramaUnlockListener.CustomAdCallback callback) {
        setDialog(bean + "", this);
        callback.onRewardVerify(new DJXRewardAdResult(true, null));
        csjEcpm = "";
    }

    /**
     * Starting at 1000 means the first click always passes the 1000 ms debounce, since the current
     * time is far larger.
     */
    private long lastClickTime = 1000; // 记录上一次点击时间
    private String csjEcpm = "";
    /**
     * Filled in onRewardArrived and sent to the presenter in onAdClose. They are package-visible
     * and shared across ad shows.
     */
    String ecpm = "";
    String sdkName = "";
    String transID = "";
    String slotId = "";

    /**
     * Parses csjEcpm and shows it in the reward dialog, or shows a toast when it is empty. Either
     * way it clears csjEcpm afterward, and text that is not a number makes parseDouble throw
     * first.
     */
    private void showEcpm() {
        if (!TextUtils.isEmpty(csjEcpm)) {
            double csjEcpmValue = Double.parseDouble(csjEcpm);
            Log.e("广告余额0", "===" + csjEcpmValue);
            setDialog(AccountUtils.divide(csjEcpmValue, 1.0) + "", this);
        } else {
            toast("奖励失效");
        }
        csjEcpm = "";
    }

}
