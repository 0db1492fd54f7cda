/*
 * Runs the phone login screen. The user ticks the agreement box, requests an SMS code, types it
 * and logs in through the presenter, or signs in with WeChat instead. The presenter answers
 * through sendLoginSms, which starts a one-second countdown on the code button, and through
 * setAdData, which starts the ad and drama SDKs. Text watchers on the three fields call back into
 * onItemClicked, which shows the clear buttons and sets isLogin; the login area checks that flag
 * together with isRead. A "WxLogin" EventBus message passes a string to the presenter's wxLogin,
 * so the activity registers with EventBus in onViewBound and unregisters in onDestroy.
 */
package com.belrobex.renren.zwyt.login;

import android.Manifest;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityPhoneLoginBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.callback.CustomAdapterCallback;
import com.belrobex.renren.ui.igo.duanju.bus.Bus;
import com.belrobex.renren.ui.igo.duanju.bus.event.DJXStartEvent;
import com.belrobex.renren.ui.igo.duanju.utils.CsjAdHolder;
import com.belrobex.renren.ui.igo.duanju.utils.DJXHolder;
import com.belrobex.renren.ui.igo.duanju.utils.DPHolder;
import com.belrobex.renren.ui.util.MyTextWatcher;
import com.belrobex.renren.utils.RxTimer;
import com.belrobex.renren.utils.runtimepermissions.PermissionsManager;
import com.belrobex.renren.utils.runtimepermissions.PermissionsResultAction;
import com.belrobex.renren.wx.uikit.Constants;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.login.request.PhoneLoginContract;
import com.belrobex.renren.zwyt.login.request.PhoneLoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends MVPViewBindingBaseActivity<ActivityPhoneLoginBinding, PhoneLoginPresenter> implements PhoneLoginContract.View, CustomAdapterCallback {
    private static final String TAG = "PhoneLoginActivity";
    private boolean isPwdVisible = false;
    private int hostIndex = 0;
    /**
     * Whether the agreement box is ticked; every action that logs in or requests a code checks it
     * first. onViewBound overwrites this initial value with the "isRead" intent extra, which
     * defaults to false.
     */
    private boolean isRead = true;
    private RxTimer rxTimer;
    private String WYCode;
    private String oaid = "";
    /**
     * Seconds left on the code countdown. The first round starts at 61, but each reset puts it
     * back to 60, so later rounds are one tick shorter.
     */
    private long codeNum = 61;
    /**
     * True while a countdown runs. tvGetCode ignores taps while it is set, and the ticker only
     * counts while it is set.
     */
    private boolean codeStart = false;
    /**
     * Posts the countdown text for startSmsCodeCountdown. It uses the looper of the thread that
     * builds the activity, which is the main thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };

    /**
     * Created on the first WeChat tap and reused after that.
     */
    private IWXAPI wxApi;

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter(this, this, this);
    }

    @Override
    protected ActivityPhoneLoginBinding bindView() {
        return ActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onViewBound() {


        getContentView(this).setFitsSystemWindows(false);
        mBinding.tvLoginHint.setText(App.loginTitle);
        setTextHit(mBinding.tvAgreementUser);

        // A non-empty "WxLogin" extra only relabels the login area as a bind confirmation; the
        // login action itself is unchanged.
        String wxLogin = getIntent().getStringExtra("WxLogin");
        if (!TextUtils.isEmpty(wxLogin)) {
            mBinding.etUsername.setText("确认绑定");
        }

        // Passes the current state so that setCheck flips it.
        mBinding.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheck(isRead);
            }
        });

        // While the agreement is unchecked, tapping the login area shows the agreement sheet; when
        // checked and a code is typed, it logs in with the phone, the code and the invite code.
        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRead) {
                    showAgreement();
                } else if (isLogin) {
                    mPresenter.loginByMobile(getUsername(), getPassword(), mBinding.edCodeYq.getText().toString());
                }
            }
        });

        mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRead) {

                    // The API object is built and registered with the app id only once; later taps
                    // reuse it.
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(PhoneLoginActivity.this, Constants.APP_ID, false);

                        // 将该app注册到微信
                        wxApi.registerApp(Constants.APP_ID);
                    }

                    // Asks WeChat for authorization with the user-info scope, and sends the fixed
                    // state string along with the request.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "com.mcbbfsq.igo";

                    wxApi.sendReq(req);


                } else {
                    showAgreement();
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mBinding.ivCleanPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edPhone.setText("");
            }
        });
        mBinding.ivCleanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edCode.setText("");
            }
        });
        mBinding.ivCleanCodeYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edCodeYq.setText("");
            }
        });
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRead) {
                    showAgreement();
                    return;
                }
                // Only an empty number is rejected here; the text goes to smsSend as typed.
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    toast("请输入手机号码");
                    return;
                }

                // While a countdown runs a tap does nothing, so no new code can be requested until
                // the countdown clears codeStart.
                if (!codeStart) {
                    mPresenter.smsSend(mBinding.edPhone.getText().toString());
                }
            }
        });


        // Each field gets its own watcher with this activity as the callback; onItemClicked tells
        // the fields apart by view id.
        MyTextWatcher usernameWatcher = new MyTextWatcher(mBinding.edPhone, this);
        mBinding.edPhone.addTextChangedListener(usernameWatcher);
        usernameWatcher.setCallback(this);

        MyTextWatcher passwordWatcher = new MyTextWatcher(mBinding.edCode, this);
        mBinding.edCode.addTextChangedListener(passwordWatcher);
        passwordWatcher.setCallback(this);

        MyTextWatcher yqWatcher = new MyTextWatcher(mBinding.edCodeYq, this);
        mBinding.edCodeYq.addTextChangedListener(yqWatcher);
        yqWatcher.setCallback(this);


        // The intent extra sets the starting state. When it is true, permissions are requested at
        // once, the same as ticking the box.
        isRead = getIntent().getBooleanExtra("isRead", false);
        if (isRead) {
            mBinding.ivSelected.setBackground(getResources().getDrawable(R.mipmap.ic_order_check));
            managePermission();
        } else {
            mBinding.ivSelected.setBackground(getResources().getDrawable(R.mipmap.login_unchecked));
        }


        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getUsername() {
        return mBinding.edPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return mBinding.edCode.getText().toString();
    }

    /**
     * Returns the device id from TelephonyManager. It returns null when READ_PHONE_STATE is not
     * granted, when the service is missing, or when the call throws SecurityException.
     */
    public static String getMeid(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                // 通过该方法获取到的是用户手机的IMEI码
                return tm.getDeviceId();
            } catch (SecurityException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 接收传递过来的消息表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus eventBus) {
        // Switching on a String throws NullPointerException when messageType is null. For
        // "WxLogin" the message must be a String or the cast fails. The invite field's current text
        // is sent along with it as the invite code.
        String messageType = eventBus.getMessageType();
        switch (messageType) {
            case "WxLogin":
                mPresenter.wxLogin((String) eventBus.getMessage(), App.applicationIdString, mBinding.edCodeYq.getText().toString());


                break;

        }
    }

    /**
     * Picks the package whose stats have the latest last-used time within the queried window and
     * returns its name, or null when no stats come back. Entries are keyed by that time, so when
     * two entries share a time the later one in the list wins.
     */
    public static String getForegroundAppPackageName(Context context) {
        String topPackageName = null;
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();
        // We get usage stats for the last 1000 seconds
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000000, time);
        // Sort the stats by the last time used
        if (stats != null && stats.size() > 0) {
            SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
            for (UsageStats usageStats : stats) {
                mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if (!mySortedMap.isEmpty()) {
                topPackageName = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
            }
            return topPackageName;
        }
        return null;
    }

    @Override
    public void sendLoginSms(String verifyCode) {
        // Setting codeStart makes tvGetCode ignore further taps while it stays true, and the
        // countdown ticker (started on the first send) counts it down. A non-empty verifyCode is
        // both toasted and logged.
        codeStart = true;
        // Only the first send creates the ticker. It keeps running after a countdown ends, so
        // later sends only set codeStart again and reuse it.
        if (rxTimer == null) startSmsCodeCountdown();


        if (!TextUtils.isEmpty(verifyCode)) {
            toast(verifyCode);
            Log.d("验证码", verifyCode);
        }
    }

    @Override
    public void setAdData(CYLoginBean loginBean) {
        setDJId();
    }

    /**
     * Ticks every 1000 ms. While codeStart is set, each tick either shows codeNum and decrements
     * it, or, when it is zero, resets the counter and the button text and clears codeStart.
     * Example: from 61 the button shows 60s down to 0s, and the tick after that restores the retry
     * label.
     */
    private void startSmsCodeCountdown() {

        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if (codeStart) {
                    if (codeNum == 0) {
                        codeNum = 60;
                        codeStart = false;
                        mBinding.tvGetCode.setText("重新获取验证码");
                    } else {
                        // The text is set 20 ms later, so it normally reads codeNum after the
                        // decrement below; that is why 61 shows as 60s.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.tvGetCode.setText("剩余" + codeNum + "s");
                            }
                        }, 20);
                        codeNum--;
                    }
                }
            }
        });
    }

    /**
     * Returns at once when every manifest permission is held; otherwise it asks for the listed
     * ones. Both result callbacks are empty, so the outcome changes nothing on this screen.
     */
    private void managePermission() {
        PermissionsManager permissionsManager = PermissionsManager.getInstance();
        boolean hasAllPermissions = permissionsManager.hasAllManifestPermisssions(this, this);
        if (hasAllPermissions) {//说明有权限，直接返回
            return;
        } else {
            //说明没有权限，重新请求
            String[] neededPermissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.INTERNET,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.PACKAGE_USAGE_STATS,
            };
            permissionsManager.requestPermissionsIfNecessaryForResult(this, neededPermissions, new PermissionsResultAction() {
                //请求权限结果，有两个回调函数，分别对应成功和失败的处理
                @Override
                public boolean onGranted() {
                    return false;
                }

                @Override
                public void onDenied(String permission) {

                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionsManager, which issued the request in
        // managePermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rxTimer is created only in startSmsCodeCountdown, so it can still be null here.
        if (rxTimer != null) {
            rxTimer.cancel();
        }

        // Pairs with the registration in onViewBound. A destroyed activity left registered would
        // stay referenced by EventBus and keep receiving messages.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged: " + newConfig.orientation);
    }


    @Override
    public void onItemClicked(EditText editText) {

        if (editText.getId() == R.id.ed_code) {
            if (editText != null && editText.getText().toString().length() > 0) {
                mBinding.clLogin.setBackgroundResource(R.drawable.shape_skin_bg);
                mBinding.etUsername.setTextColor(getResources().getColor(R.color.white));
                isLogin = true;
                mBinding.ivCleanCode.setVisibility(View.VISIBLE);
            } else {
                mBinding.clLogin.setBackgroundResource(R.drawable.shape_login_btn_bg);
                mBinding.etUsername.setTextColor(getResources().getColor(R.color.white));
                isLogin = false;
                mBinding.ivCleanCode.setVisibility(View.GONE);
            }
        } else if (editText.getId() == R.id.ed_phone) {
            if (editText != null && editText.getText().toString().length() > 0) {
                mBinding.ivCleanPhone.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivCleanPhone.setVisibility(View.GONE);
            }
        } else if (editText.getId() == R.id.ed_code_yq) {
            if (editText != null && editText.getText().toString().length() > 0) {
                mBinding.ivCleanCodeYq.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivCleanCodeYq.setVisibility(View.GONE);
            }
        }


    }


    boolean isLogin = false;

    /**
     * Shows the agreement text in a bottom sheet. Confirming always marks the agreement as read,
     * because setCheck(false) takes the unread branch and also requests permissions; cancelling
     * only closes the sheet.
     */
    private void showAgreement() {
        final BottomSheetDialog dialog = new BottomSheetDialog(PhoneLoginActivity.this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_cy_mine_ranking_give, null);
        RelativeLayout clOk = (RelativeLayout) contentView.findViewById(R.id.cl_ok);
        RelativeLayout clCancel = (RelativeLayout) contentView.findViewById(R.id.cl_cancel);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        setTextHit(tv_hint);


        clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheck(false);
                dialog.dismiss();
            }
        });
        clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();

    }


    /**
     * 设置协议提示文字
     */
    private void setTextHit(TextView textView) {
        // Builds the agreement sentence with two tappable, coloured names, each opening a web page
        // through AccountUtils. The same text is used on the screen and in the agreement sheet.
        SpannableString spannableString = new SpannableString("我已阅读并同意《平台免责声明》 《平台服务协议》，未注册的将自动创建账号。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到平台免责声明
                AccountUtils.toWebView(PhoneLoginActivity.this, "userAgreement", "平台免责声明");
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到平台服务协议
                AccountUtils.toWebView(PhoneLoginActivity.this, "privacyAgreement", "平台服务协议");
            }
        };
        // Offsets are UTF-16 indexes into the text above. 7 to 15 covers the first bracketed name
        // (《 at 7, 》 at 14), and 16 to 24 covers the second (《 at 16, 》 at 23). Changing the
        // wording means recomputing both ranges.
        spannableString.setSpan(clickableSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans use the same ranges as the click spans. The click spans only receive
        // taps because the view's movement method is set to LinkMovementMethod below.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_bg_color)), 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_bg_color)), 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        //协议部分增加可点击事件，并赋值给控件
        textView.setText(spannableString);
        //点击事件注册
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 设置是否阅读
     */
    private void setCheck(boolean read) {
        // read is the state before the tap. Going from unread to read shows the tick and requests
        // permissions; going from read to unread only swaps the icon.
        if (!read) {
            mBinding.ivSelected.setBackground(getResources().getDrawable(R.mipmap.ic_order_check));
            managePermission();
        } else {
            mBinding.ivSelected.setBackground(getResources().getDrawable(R.mipmap.login_unchecked));
        }
        isRead = !read;
    }


    /**
     * 初始化广告
     */
    private void setDJId() {

        // Runs only while the drama SDK has not started. The ad SDK is initialized first, and only
        // on its success are the drama SDK and DPHolder set up; a DJXStartEvent is posted once the
        // drama SDK reports success. A failed ad init is ignored, so a later call tries the whole
        // chain again.
        if (!DJXSdk.isStartSuccess()) {
            // 1. 穿山甲广告初始化
            CsjAdHolder.init(DJXHolder.SITE_ID, App.getInstance(), new TTAdSdk.Callback() {
                @Override
                public void success() { // 在穿山甲初始化成功后，初始化短剧SDK
                    // 2. 初始化短剧SDK
                    DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                        @Override
                        public void onSuccess(boolean isFirstStart) {
                            Bus.getInstance().sendEvent(new DJXStartEvent(isFirstStart));
                        }
                    });
                    // 3. 初始化DPHolder
                    DPHolder.init(App.getInstance());
                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        }

    }

    /**
     * Pre-initializes analytics at once and finishes the init three seconds later on a one-thread
     * executor. It then records the current user id as the signed-in profile and turns on
     * automatic page collection.
     */
    private void setYMSDK() {
        UMConfigure.setLogEnabled(true);//打开友盟日志
        // 预初始化sdk
        UMConfigure.preInit(PhoneLoginActivity.this, App.ymAppId, "UMENG");
        // 延迟初始化
        ScheduledThreadPoolExecutor scheduled = new ScheduledThreadPoolExecutor(1);
        scheduled.schedule(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(PhoneLoginActivity.this, App.ymAppId, "UMENG", UMConfigure.DEVICE_TYPE_PHONE, null);
                // 统计登录,记录用户的唯一ID，设置ID
                MobclickAgent.onProfileSignIn(AccountUtils.getUserId());
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

                //友盟ID
                Log.e("友盟", "umZID==" + UMConfigure.getUmengZID(PhoneLoginActivity.this));
            }
        }, 3, TimeUnit.SECONDS);
        // By the executor's default policy, shutdown still lets the delayed task already scheduled
        // run, and then lets the thread end.
        scheduled.shutdown();
    }


}
