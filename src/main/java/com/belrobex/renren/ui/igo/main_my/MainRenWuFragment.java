/*
 * Runs the task-and-sign-in tab: it fills three lists (sign-in days in a seven-column grid, goods
 * in a three-column grid, tasks in a single column) and wires buttons that either open account
 * screens or fire the "IGO广告" event through EventEmit. Three of those click paths share one
 * isButtonClicked flag as a 3-second debounce. On each resume the presenter is asked for data,
 * which comes back through setMineData and setQYData. A sign-in confirmation through qianDaoType
 * shows a dialog with the jfNum value worked out in setMineData. EventBus "postSign" messages are
 * forwarded to the presenter, and a full-screen video ad is loaded into a static field and shown
 * at most once.
 */
package com.belrobex.renren.ui.igo.main_my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentMainTabRenwuBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.adapter.ShopContentListAdapter;
import com.belrobex.renren.ui.bean.GoodBean;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.bean.SignInListBean;
import com.belrobex.renren.ui.bean.TaskListBean;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.igo.main_my.activity.InviteFriendsListActivity;
import com.belrobex.renren.ui.igo.main_my.request.MainRenWuContract;
import com.belrobex.renren.ui.igo.main_my.request.MainRenWuPresenter;
import com.belrobex.renren.ui.igo.main_shequ.SQContentList1Adapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog2;
import com.belrobex.renren.utils.dialog.QianDaoBtnDialog1;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.csjad.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing MainRenWuContract.View lets the presenter created in createPresenter push screen
 * data and sign-in results back into this fragment.
 */
public class MainRenWuFragment extends BaseBindingFragment<FragmentMainTabRenwuBinding, MainRenWuPresenter> implements MainRenWuContract.View {

    public MainRenWuFragment() {
    }

    private SQContentList1Adapter myList2Adapter;
    List<GoodBean> shopList = new ArrayList<>();
    List<MainShopKillListBean> fyList = new ArrayList<>();
    List<SignInListBean> qdList = new ArrayList<>();

    private MyContentList4Adapter l4Adapter;
    private ShopContentListAdapter myListAdapter;
    private MainMyJiFenContentAdapter jfAdapter;

    private MainMyQDContentAdapter qdAdapter;

    /**
     * Shared by the tv323 click, the tvZhuanQian click and task items of type 0. Once any of them
     * sets it, all three ignore taps until the 3000 ms reset posted at that moment runs.
     */
    private boolean isButtonClicked = false;

    @Override
    public FragmentMainTabRenwuBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainTabRenwuBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        mBinding.tv323.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    // Set before the debounce check, so it changes even when the tap itself is
                    // ignored; tvZhuanQian sets it to false, so the last of the two buttons tapped
                    // decides its value. This button needs only a presenter, not a login token.
                    MainAiGouActivity.postSign = true;
                    if (!isButtonClicked) {
                        isButtonClicked = true;
                        // A Handler built without a Looper binds to the calling thread's looper,
                        // which is the main thread inside onClick, so the reset runs there after
                        // 3000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonClicked = false;
                            }
                        }, 3000);

                        // The same argument map and event name are sent at every ad trigger in
                        // this class: these clicks, task type 0, the missing-ad path in
                        // showInterstitialFullAd, and onAdClose.
                        ArrayMap<String, String> argumentsMap = new ArrayMap<>();
                        argumentsMap.put("msg", "初始化成功");
                        new EventEmit().ggRun("IGO广告", argumentsMap);
                    }

                }
            }
        });

        mBinding.tv313.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the tap does nothing here, whereas tvZhuanQian sends the user to
                // login instead.
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), ExchangeManagementActivity.class));
                }
            }
        });

        mBinding.tv52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), InviteFriendsListActivity.class));
                }
            }
        });

        mBinding.tvZhuanQian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    MainAiGouActivity.postSign = false;
                    if (!isButtonClicked) {
                        isButtonClicked = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonClicked = false;
                            }
                        }, 3000);

                        ArrayMap<String, String> argumentsMap = new ArrayMap<>();
                        argumentsMap.put("msg", "初始化成功");
                        new EventEmit().ggRun("IGO广告", argumentsMap);
                    }


                } else {
                    // Logged-out taps go to login and never touch the debounce flag or postSign.
                    AccountUtils.toLogin(getActivity());
                }
            }
        });


        // The adapter starts on the empty qdList; setMineData later swaps in the server's sign-in
        // list through setList.
        qdAdapter = new MainMyQDContentAdapter(qdList, getActivity());
        qdAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<SignInListBean>() {
            @Override
            public void onItemClicked(int position, SignInListBean bean) {

            }
        });


        // Seven spans lay sign-in items seven per row, so for example 14 items fill exactly two
        // rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rv322.setLayoutManager(staggeredGridLayoutManager);
        // 移除Adapter默认的动画
        mBinding.rv322.setItemAnimator(null);
        // Both spacings are 0 dp, so the decoration adds no gap between cells.
        mBinding.rv322.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv322.setAdapter(qdAdapter);


        jfAdapter = new MainMyJiFenContentAdapter(shopList, getActivity());
        jfAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean>() {
            @Override
            public void onItemClicked(int position, GoodBean model) {
            }
        });

        // Three spans put goods three per row; 7 items would give rows of 3, 3 and 1.
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rv333.setLayoutManager(staggeredGridLayoutManager3);
        // 移除Adapter默认的动画
        mBinding.rv333.setItemAnimator(null);
        mBinding.rv333.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv333.setAdapter(jfAdapter);


        // taskList is declared further down, but field initializers run at construction, before
        // initData, so it is already a non-null empty list here.
        l4Adapter = new MyContentList4Adapter(taskList, getContext());
        l4Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<TaskListBean>() {
            @Override
            public void onItemClicked(int position, TaskListBean bean) {
                if (bean != null) {
                    try {
                        // Type 0 goes through the same debounce and ad event as the buttons; types
                        // 1 and 3 post "homeSetPage" with 0; any other type does nothing.
                        if (bean.getType() == 0) {
                            //签赚广告
                            if (!isButtonClicked) {
                                isButtonClicked = true;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isButtonClicked = false;
                                    }
                                }, 3000);

                                ArrayMap<String, String> argumentsMap = new ArrayMap<>();
                                argumentsMap.put("msg", "初始化成功");
                                new EventEmit().ggRun("IGO广告", argumentsMap);
                            }

                        } else if (bean.getType() == 1) {
                            //首页
                            EventBus.getDefault().post(new MessageEventBus("homeSetPage", 0));
                        } else if (bean.getType() == 3) {
                            EventBus.getDefault().post(new MessageEventBus("homeSetPage", 0));

                        }
                    } catch (Exception e) {
                        // Anything thrown while reading the bean or posting the event is printed
                        // and swallowed, so a bad item cannot crash the click handler.
                        e.printStackTrace();
                    }
                }
            }
        });
        mBinding.rv334.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv334.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv334.setAdapter(l4Adapter);


        // EventBus throws if the same subscriber is registered twice, so the check keeps repeated
        // initData calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Data is requested on every resume, so values shown here are refreshed when returning
            // from the exchange or invite screens.
            mPresenter.getData();
        }
        // clContent3 is shown only while a login token exists, and is hidden again after logout on
        // the next resume.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            Log.e("监听", "====" + AccountUtils.getToken());
            mBinding.clContent3.setVisibility(View.GONE);
        } else {
            mBinding.clContent3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MainRenWuPresenter createPresenter() {
        return new MainRenWuPresenter(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it EventBus would keep a reference to
        // the destroyed fragment and keep delivering to it.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN mode delivers on the UI thread. Only the "postSign" type is handled, other types are
     * ignored, and mPresenter is used without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus message) {
        switch (message.getMessageType()) {
            case "postSign":
                mPresenter.postSign();
                break;
        }
    }


    @Override
    public void setWxString(String wxString) {

    }

    @Override
    public void setMineData(MineBean bean) {
        // A non-empty money value gates both the proportion text and the integral on tv313; when
        // it is empty both views keep whatever they showed before.
        if (!TextUtils.isEmpty(bean.getMoney())) {
            mBinding.tvProportion.setVisibility(View.VISIBLE);
            mBinding.tvProportion.setText("≈" + bean.getMoney());
            mBinding.tv313.setText(bean.getIntegral() + "");

        }
        mBinding.tv3211.setText(bean.getSignInNum() + "");
        if (bean.getSignInList() != null && bean.getSignInList().size() > 0) {
            qdAdapter.setList(bean.getSignInList());
            // Picks the integral of the first entry whose status is not 1, with lq capping it to
            // one pick. Statuses 1,1,0,0 with integrals 5,10,15,20 give jfNum "15". If every
            // status is 1, jfNum keeps its previous value.
            int lq = 0;
            for (int i = 0; i < bean.getSignInList().size(); i++) {
                if (bean.getSignInList().get(i).getStatus() != 1) {
                    if (lq < 1) {
                        jfNum = bean.getSignInList().get(i).getIntegral() + "";
                        lq = lq + 1;
                    }
                }
            }
        }

        // Lists are replaced only when non-empty, so an empty or null list from the server leaves
        // the old rows on screen.
        if (bean.getTaskList() != null && bean.getTaskList().size() > 0) {
            l4Adapter.setList(bean.getTaskList());
        }
    }

    private List<TaskListBean> taskList = new ArrayList<>();

    /**
     * Holds the integral of the next sign-in; setMineData fills it, qianDaoType shows it, and the
     * dialog button resets it to "".
     */
    private String jfNum = "";

    @Override
    public void qianDaoType(boolean type) {
        // A false result shows nothing, and jfNum stays as it is for a later call.
        if (type) {
            setDialog(jfNum, getActivity());
        }
    }

    @Override
    public void setQYData(MineBean bean) {
        mBinding.tv411.setText(bean.getNowNum() + "");
        // The leading "/" makes tv411 and tv412 read together as a fraction, e.g. "3" and "/10".
        mBinding.tv412.setText("/" + bean.getLimitNum());
        mBinding.tv421.setText(bean.getTotalNum() + "");
        mBinding.tv511.setText(bean.getNote());
    }

    private void setDialog(String num, Activity activity) {
        // Both dialog buttons take the same path, since isPositive is not checked.
        QianDaoBtnDialog1.showDialog(activity, num, new QianDaoBtnDialog1.OnButtonClicked() {
            @Override
            public void onClicked(boolean isPositive, QianDaoBtnDialog1 dialog) {
                //签到
                jfNum = "";
                // jfNum is cleared before dismissal, so a later dialog shows "" unless setMineData
                // has run again in between.
                dialog.dismiss();

            }
        });
    }

    /**
     * The dialog currently open through setHBDialog, or null when none has been created or after
     * it was replaced.
     */
    HongBaoBtnDialog2 dialog = null;

    private void setHBDialog(String num, Activity activity) {
        // The first call starts the ad load and shows the dialog; any button click then tries to
        // show the ad and dismisses. A second call dismisses the old dialog, clears the field and
        // calls itself, which then takes this branch and loads a fresh ad.
        if (dialog == null) {
            Log.e("弹窗", "创建弹窗");
            loadInterstitialFullAd();
            dialog = HongBaoBtnDialog2.showDialog(activity, num, new HongBaoBtnDialog2.OnButtonClicked() {
                @Override
                public void onClicked(boolean isPositive, HongBaoBtnDialog2 dialog) {
                    showInterstitialFullAd();
                    dialog.dismiss();
                }
            });
        } else {
            Log.e("弹窗", "创建弹窗已存在");
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
                setHBDialog(num, activity);
            }
        }
    }


    /**
     * This field is static, so a loaded ad is shared by every instance of this fragment. It is
     * cleared once shown, and by a later load error.
     */
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;

    /**
     * Both listener fields are recreated by initListeners before each load, so every load gets new
     * listener instances.
     */
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;//全屏视频加载监听
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;//全屏视频 交互监听

    // 展示插屏全屏广告
    private void showInterstitialFullAd() {
        // The load is asynchronous, so a tap can arrive before onFullScreenVideoAdLoad has stored
        // an ad; in that case the ad event is fired instead and the method returns.
        if (mTTFullScreenVideoAd == null) {
            Log.d("插屏", "请先加载广告或等待广告加载完毕后再调用show方法");

            ArrayMap<String, String> argumentsMap = new ArrayMap<>();
            argumentsMap.put("msg", "初始化成功");
            new EventEmit().ggRun("IGO广告", argumentsMap);
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(getActivity());
        // The static field is cleared right after showing, so the same ad object is never shown
        // twice by any instance.
        mTTFullScreenVideoAd = null;
    }

    /**
     * 加载全屏视频广告
     */
    private void loadInterstitialFullAd() {

        //创建TT广告对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(App.csjChaQuanPing)
                .setUserID(AccountUtils.getUserId())//用户id
                .setOrientation(1) //竖屏
                .build();
        //加载全屏视频广告
        initListeners();
        // initListeners must run first, or a null listener would be passed here; the result
        // arrives later through mFullScreenVideoListener, which stores the ad in the static field.
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * Builds the load listener, which owns the static ad field, and the interaction listener,
     * which showInterstitialFullAd attaches just before showing.
     */
    private void initListeners() {
        //创建全屏视频监听器
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("插屏", "InterstitialFull onError code = " + code + " msg = " + message);
                // An error also drops any ad loaded by an earlier request, so a following show
                // falls back to the ad event.
                mTTFullScreenVideoAd = null;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Both cached overloads only log; the ad becomes available to show only through
                // onFullScreenVideoAdLoad.
                Log.d("插屏", "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("插屏", "InterstitialFull onFullScreenVideoLoaded");
                // Stored in the static field, so whichever instance of this fragment calls
                // showInterstitialFullAd next will use it.
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("插屏", "InterstitialFull onFullScreenVideoCached");
            }
        };

        //创建全屏视频交互监听器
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

                // Closing the ad fires the same event as the missing-ad path, so the flow
                // continues the same way whether an ad was shown or not.
                ArrayMap<String, String> argumentsMap = new ArrayMap<>();
                argumentsMap.put("msg", "初始化成功");
                new EventEmit().ggRun("IGO广告", argumentsMap);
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
