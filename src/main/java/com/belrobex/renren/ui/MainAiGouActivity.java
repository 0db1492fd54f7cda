/*
 * Hosts the app's five-tab main screen and runs its reward-ad flow, which is driven by events from
 * the ad SDKs and by results coming back from the presenter. init builds the view, registers for
 * EventBus, sets up the tabs, starts the Bugly, Taku and Umeng SDKs, starts an ad-cooldown timer
 * and initialises the drama SDKs. onResume asks the presenter for configs, data and ad lists.
 * "IGO广告" bus messages carry ad SDK events: an init success asks the presenter to check the ad
 * quota, and setLotteryMsg starts a CSJ or Taku rewarded video depending on the static postSign
 * flag. A finished video leads to a points request or a postSign event, plus a preloaded CSJ
 * full-screen ad that the reward dialog's button or a feed close then shows. The fields
 * ggStart/ggNum, dialog, postSign and csjEcpm carry state between these callbacks.
 */
package com.belrobex.renren.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityMainAigouBinding;
import com.belrobex.renren.ui.bean.TakuBean;
import com.belrobex.renren.ui.igo.MainDuanJuFragment;
import com.belrobex.renren.ui.igo.duanju.MyDramaDrawFragment;
import com.belrobex.renren.ui.igo.duanju.bus.Bus;
import com.belrobex.renren.ui.igo.duanju.bus.event.DJXStartEvent;
import com.belrobex.renren.ui.igo.duanju.utils.DJXHolder;
import com.belrobex.renren.ui.igo.duanju.utils.DPHolder;
import com.belrobex.renren.ui.igo.main_my.MainRenWuFragment;
import com.belrobex.renren.ui.igo.main_my.MainWoDeFragment1;
import com.belrobex.renren.ui.igo.main_my.fragment.YuLeFragment;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.request.MainIGOContract;
import com.belrobex.renren.ui.request.MainIGOPresenter;
import com.belrobex.renren.utils.ForegroundCallbacks;
import com.belrobex.renren.utils.RxTimer;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.belrobex.renren.utils.dialog.LotteryMsgDialog;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;
import com.belrobex.renren.zwyt.csjad.TTAdManagerHolder;
import com.belrobex.renren.zwyt.taku.TakuModule;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract (setData, setLotteryMsg, setSettingData, setTakuEcpm
 * and others), the tab adapter's show listener and the foreground/background listener.
 */
public class MainAiGouActivity extends MVPViewBindingBaseActivity<ActivityMainAigouBinding, MainIGOPresenter> implements MainIGOContract.View, MainTabAdapter.OnTabFragmentShowListener, ForegroundCallbacks.Listener {

    /**
     * Holds the binding inflated in init and passed to setContentView, so binding.btnX are the
     * buttons actually on screen.
     */
    private ActivityMainAigouBinding binding;
    /**
     * Parses the "takuData" JSON string of a finished Taku video into a TakuBean.
     */
    Gson gson = new Gson();

    private MainTabAdapter mTabAdapter;
    private RadioGroup mTabGroup;
    private RxTimer rxTimer;//计时
    private boolean isTakuAd = true;
    /**
     * Last ad-callback map received on the bus; read again only within the same event.
     */
    private ArrayMap<String, String> paramsMap;
    /**
     * ecpm reported with the last finished video; cleared after the postSign event is posted or
     * when setData shows a reward.
     */
    private String csjEcpm = "";
    /**
     * OAID from Umeng, fetched only while no login token exists; stays null until the asynchronous
     * callback arrives, and is then handed to TakuModule.setYMID.
     */
    private String ymOid;

    @Override
    protected ActivityMainAigouBinding bindView() {
        return ActivityMainAigouBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // init inflates and installs its own binding so that the binding field and findViewById
        // work on the same view tree.
        binding = ActivityMainAigouBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with removeListener in onDestroy so the shared ForegroundCallbacks does not keep
        // this activity alive.
        ForegroundCallbacks.get(this).addListener(this);
        //注册广播（EventBus）
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }
        // Must run after setContentView because it looks up views and uses binding.
        setMain();
        getContentView(this).setFitsSystemWindows(false);
        // Creates rxTimer, which onDestroy cancels without a null check, so this call must not be
        // skipped.
        startAdCooldownTimer();
        setDJId();
    }


    /**
     * 主函数
     */
    private void setMain() {
        mTabGroup = findViewById(R.id.main_tab_group);
        // homeSetPage pairs index 0 with btn_hh and index 2 with btn_zjf before calling showTab,
        // so the order of these classes must stay in step with that mapping.
        mTabAdapter = new MainTabAdapter(
                this,
                R.id.main_content_holder,
                mTabGroup,
                MyDramaDrawFragment.class,
                MainDuanJuFragment.class,//短剧
                YuLeFragment.class,//娱乐
                MainRenWuFragment.class,//任务
                MainWoDeFragment1.class
        );
        mTabAdapter.setOnTabFragmentShowListener(this);

        // Each radio button gets its selector drawable as a top icon, so the icon follows the
        // checked state.
        setDT(R.drawable.selector_tab_2, binding.btnHh);
        setDT(R.drawable.selector_tab_1, binding.btnShop);
        setDT(R.drawable.selector_tab_3, binding.btnZjf);
        setDT(R.drawable.selector_tab_4, binding.btnSq);
        setDT(R.drawable.selector_tab_5, binding.btnMine);

        //异常信息收集--初始化Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        //初始化Taku
        new TakuModule(this);
        //友盟初始化
        setYMSDK();
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * the drawable's intrinsic size first.
     */
    private void setDT(int R_draw, RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(R_draw);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        radioButton.setCompoundDrawables(null, drawable, null, null);
    }


    @Override
    protected void onViewBound() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches configs, data and the TaKu ad list; the GroMore list follows 1000
        // ms later on the main-thread handler.
        if (mPresenter != null) {
            mPresenter.getConfigs();
            mPresenter.getData();
            mPresenter.getAdvertAdList("TaKu");
            getYMOID();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getAdvertAdList("GroMore");
                }
            },1000);
        }
    }

    /**
     * UMConfigure.getOaid answers asynchronously; a null OAID is stored as an empty string so
     * later uses never see null from this path.
     */
    private void getYMOID() {
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            UMConfigure.getOaid(this, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    ymOid = oaid == null ? "" : oaid;
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForegroundCallbacks.get(this).removeListener(this);
        // Assumes init ran; rxTimer is created only in startAdCooldownTimer.
        rxTimer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected MainIGOPresenter createPresenter() {
        return new MainIGOPresenter(this, this, this);
    }

    /**
     * Delivered on the main thread, so dialogs, toasts and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus bus) {
        switch (bus.getMessageType()) {
            case "IGO广告":
                // The message must be an ArrayMap<String, String>; the "msg" key selects the
                // branch.
                paramsMap = (ArrayMap<String, String>) bus.getMessage();
                if (paramsMap != null && paramsMap.size() > 0) {
                    Log.d("广告回调==", paramsMap.get("msg"));
                    // With no cooldown running, shows a loading message and asks the presenter to
                    // check the ad quota for this version code; during cooldown, ggNum gives the
                    // seconds left to the user.
                    if ("初始化成功".equals(paramsMap.get("msg"))) {
                        if (!ggStart) {
                            showLoading("正在拉起广告，请稍等");
                            getYMOID();
                            mPresenter.getCheckAdNum(getAppVersion(this));
                        } else {
                            toast("正在加载广告，请" + ggNum + "秒后重试");
                        }
                    } else if ("广告播放完成".equals(paramsMap.get("msg"))) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        hideLoading();
                        Log.e("激励广告回调", "发起");
                        this.csjEcpm = paramsMap.get("ecpm");
                        if (!TextUtils.isEmpty(paramsMap.get("takuData"))) {
                            TakuBean takuBean = gson.fromJson(paramsMap.get("takuData"), TakuBean.class);
                            mPresenter.getTaKuPoints(paramsMap.get("requestId"),takuBean);
                        } else {
                            if(postSign){
                                bus = new MessageEventBus("postSign",2);//post获取金币
                                EventBus.getDefault().post(bus);
                                postSign = false;
                                this.csjEcpm = "";
                            }
                            isTakuAd = false;
                        }
                        //加载插屏广告
                        loadInterstitialFullAd();
                    } else if ("Taku激励报错".equals(paramsMap.get("msg"))) {
                        if (!ggStart) {
                            toast("暂无广告,请稍后重试");
                        }
                        ggStart = true;
                        hideLoading();
                    } else if ("激励报错".equals(paramsMap.get("msg"))) {
                        if (!ggStart) {
                            toast("暂无广告,请稍后重试");
                        }
                        ggStart = true;
                        hideLoading();
                    } else if ("信息流关闭".equals(paramsMap.get("msg"))) {
                        hideLoading();
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        showInterstitialFullAd();//显示插屏
                    } else if ("整体关闭".equals(paramsMap.get("msg"))) {
                    } else {
                        //未知广告回调
                        Log.d("广告回调==关闭", paramsMap.get("msg"));
                        hideLoading();
                    }
                }
                break;
            // Stores the tab type and swaps the icons of four buttons; btnSq keeps its icon.
            case "getTabType":
                tabType = (int) bus.getMessage();
                //切换图片
                setDT(R.drawable.selector_tab_task, binding.btnShop);
                setDT(R.drawable.selector_tab_record, binding.btnHh);
                setDT(R.drawable.selector_tab_3, binding.btnZjf);
                setDT(R.drawable.selector_tab_5, binding.btnMine);
                break;
            // Only types 0 and 2 move the radio selection; showTab is called for any type.
            case "homeSetPage":
                int type = (int) bus.getMessage();
                if (type == 2) {
                    mTabGroup.check(R.id.btn_zjf);
                } else if (type == 0) {
                    mTabGroup.check(R.id.btn_hh);
                }
                mTabAdapter.showTab(type);
                break;
        }
    }

    /**
     * The one reward dialog currently shown; null means none is showing.
     */
    HongBaoBtnDialog dialog = null;

    /**
     * An existing dialog is dismissed and nulled, then the recursive call finds null and creates a
     * new one, so at most one reward dialog is open; its button shows the preloaded full-screen
     * ad.
     */
    private void setDialog(String money, Activity activity) {
        if (dialog == null) {
            Log.e("弹窗", "创建弹窗");
            dialog = HongBaoBtnDialog.showDialog(activity, money, new HongBaoBtnDialog.OnButtonClicked() {
                @Override
                public void onClicked(boolean confirm, HongBaoBtnDialog myDialog) {
                    showInterstitialFullAd();//显示插屏
                    myDialog.dismiss();
                }
            });
        } else {
            Log.e("弹窗", "创建弹窗已存在");
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
                setDialog(money, activity);
            }
        }
    }

    /**
     * Counts back presses within the 3-second window that starts at the first press.
     */
    private int backPressCount = 0; // 计数器，记录连续点击的次数
    private Handler handler = new Handler();
    /**
     * Runs 3 seconds after each press: if three presses were counted by then, the app exits,
     * otherwise the count goes back to 0.
     */
    private Runnable backRunnable = new Runnable() {
        @Override
        public void run() {
            if (backPressCount >= 3) {
                App.getInstance().exitApp();
            } else {
                backPressCount = 0; // 重置计数器
            }
        }
    };

    /**
     * Example: three presses within 3 s give a count of 3, and the first runnable then exits the
     * app; a fourth press before that falls through to super.onBackPressed. Two presses only give
     * 2, and the first runnable resets the count.
     */
    @Override
    public void onBackPressed() {
        // 在这里处理返回键点击事件
        if (backPressCount < 3) {
            backPressCount++;
            toast("再按一次退出应用");
            handler.postDelayed(backRunnable, 3000); // 设置3秒内连续点击的判断时间
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTabFragmentShow(Fragment fragment, int index) {
        Log.d("点击事件", "按钮为===" + index);
    }

    @Override
    public void onBackground() {
        Log.d("桌面图标", "===");
    }

    @Override
    public void setAdData(CYLoginBean integer) {

    }

    /**
     * Shows the reward amount from the presenter, then clears postSign and csjEcpm so the next
     * video starts fresh.
     */
    @Override
    public void setData(Integer integer) {
        setDialog(integer + "", this);
        //重置签到
        postSign = false;
        csjEcpm = "";
    }

    /**
     * Static and public so other classes can set it; true selects the CSJ rewarded video in
     * setLotteryMsg, false selects Taku.
     */
    public static boolean postSign = false;

    /**
     * Both branches tag the video with "IGO广告", so its callbacks come back through EventBusListen;
     * Taku also gets the OAID, which may still be null.
     */
    @Override
    public void setLotteryMsg(LotteryMsgBean bean) {
        //激励视频
        if (postSign) {
            CsjModule csjModule = new CsjModule(this);
            csjModule.getRewardVideo(AccountUtils.getUserId(), App.csjJiLiShiPing, "IGO广告", bean.getCombinedId());
        } else {
            TakuModule takuModule = new TakuModule(this);
            takuModule.setYMID(ymOid);
            takuModule.getRewardVideo(AccountUtils.getUserId(), App.takuJiLiShiPing, "IGO广告", bean);
        }
    }

    @Override
    public void setOpAd(String integer) {

    }

    @Override
    public void setData(CYLoginBean integer, IDJXDramaUnlockListener.CustomAdCallback callback) {

    }

    private int tabType;

    /**
     * An update dialog appears only when the server's version is greater than the installed
     * versionCode; a lookup failure yields 0, which also prompts.
     */
    @Override
    public void setSettingData(CYLoginBean adSettingBean) {
        if (adSettingBean != null) {
            //获取当前版本号
            int version = getAppVersion(this);
            if (version < adSettingBean.getVersion()) {
                setExitDialog("提示", "有新版本需要更新", "取消更新", "立即更新", adSettingBean.getApkUrl(), this);
            }
        }
    }

    /**
     * The Taku ecpm value is shown as the amount text of the reward dialog.
     */
    @Override
    public void setTakuEcpm(long ecpm) {
        setDialog(ecpm + "", this);
    }


    //短剧SDK初始化
    private void setDJId() {
        DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
            @Override
            public void onSuccess(boolean isInitSuc) {
                //初始化结果 isInitSuc true 初始化成功
                Bus.getInstance().sendEvent(new DJXStartEvent(isInitSuc));
            }
        });
        DPHolder.init(App.getInstance());
    }

    /**
     * ggStart marks an active ad cooldown; ggNum holds its seconds left and restarts from 11.
     */
    private boolean ggStart = false;
    private long ggNum = 11;

    /**
     * Ticks every 1000 ms; only while ggStart is set does it count ggNum down, and at 0 it ends
     * the cooldown and restores 11.
     */
    private void startAdCooldownTimer() {
        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if (ggStart) {
                    if (ggNum == 0) {
                        ggStart = false;
                        ggNum = 11;
                    } else {
                        ggNum--;
                    }

                }
            }// end action
        });
    }

    /**
     * Shows the lottery message on the activity from App.getOneActivity; confirming submits the
     * dialog bean's id, and one second later the shown bean's id is submitted anyway to mark it
     * read.
     */
    private void setExitDialog(LotteryMsgBean bean) {
        LotteryMsgDialog.ShowLotteryMsg(App.getOneActivity(), bean, new LotteryMsgDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirm, LotteryMsgDialog myDialog) {
                if (confirm) {
                    mPresenter.messageSubmit(myDialog.getMyBean().getId());
                }
                myDialog.dismiss();
            }
        });
        //已阅
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.messageSubmit(bean.getId());
            }
        }, 1000);
    }

    /**
     * The Umeng pre-init runs now and the full init 3 seconds later on a one-thread executor;
     * shutdown still lets that delayed task run, because delayed tasks are kept after shutdown by
     * default.
     */
    private void setYMSDK() {
        // 开启日志
        UMConfigure.setLogEnabled(true);
        // 预初始化
        UMConfigure.preInit(this, App.ymAppId, "UMENG");
        ScheduledThreadPoolExecutor sch = new ScheduledThreadPoolExecutor(1);
        sch.schedule(new Runnable() {
            @Override
            public void run() {
                // 延迟3秒正式初始化
                UMConfigure.init(MainAiGouActivity.this, App.ymAppId, "UMENG", 1, null);
                // 按登录账号统计
                MobclickAgent.onProfileSignIn(AccountUtils.getUserId());
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                Log.e("友盟", "umZID==" + UMConfigure.getUmengZID(MainAiGouActivity.this));
            }
        }, 3, TimeUnit.SECONDS);
        sch.shutdown();
    }

    //    获取IMEI
    private void getImId() {
        // The IMEI is read only below Android 10 and only when READ_PHONE_STATE is already
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // 可以直接读取IMEI（在启用权限后）
                Log.i("[nns_demo]", "当前Android系统低于 10，尝试读取IMEI");
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    telephonyManager.getImei();
                }
            }
        } else {
            // Android 10 或更高版本中不读取IMEI
            Log.i("[nns_demo]", "当前Android系统高于或等于 10，不读取IMEI");
        }
    }

    @Override
    public void onForeground() {
    }

    /**
     * Returns 0 when the package lookup fails; setSettingData compares this number with the server
     * version.
     */
    public int getAppVersion(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Confirm opens appUrl in a browser; the dialog is dismissed only when a left-button label was
     * given.
     */
    private void setExitDialog(
            String title, String contents, String
            lBtn, String rBtn, final String appUrl, final Context context) {

        UpdateBtnDialog.showDialog(context, title, contents, lBtn, rBtn, new UpdateBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirm, UpdateBtnDialog myDialog) {
                if (confirm) {
                    openBrowserUpdate(appUrl);
                }
                if (!TextUtils.isEmpty(lBtn)) myDialog.dismiss();

            }
        });
    }

    //打开浏览器
    private void openBrowserUpdate(String appUrl) {
        // Uses a generic VIEW intent, so any installed app that handles the URL scheme can open
        // the download link.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(appUrl);
        intent.setData(content_url);
        startActivity(intent);
    }


    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    /**
     * 穿山甲全屏广告
     */
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    /**
     * 展示插屏广告
     */
    private void showInterstitialFullAd() {

        if (mTTFullScreenVideoAd == null) {
            Log.d("插屏", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(this);
        mTTFullScreenVideoAd = null;
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialFullAd() {

        //创建全屏广告请求参数AdSlot（竖屏）
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(App.csjChaQuanPing)
                .setUserID(AccountUtils.getUserId())
                .setOrientation(1)
                .build();
        //加载广告
        TTAdNative ttan = TTAdManagerHolder.get().createAdNative(this);
        initListeners();
        ttan.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * 插屏广告
     */
    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("插屏", "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("插屏", "InterstitialFull onFullScreenVideoLoaded");
                // From here showInterstitialFullAd can display the ad; errors leave the field
                // unchanged.
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("插屏", "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d("插屏", "InterstitialFull onFullScreenVideoCached");
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("插屏", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("插屏", "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("插屏", "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d("插屏", "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("插屏", "InterstitialFull onSkippedVideo");
            }
        };
    }
}
