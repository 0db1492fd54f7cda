/*
 * Shows flash-sale goods grouped by time slot: a horizontal strip of slots, a horizontal content
 * strip and a vertical refreshable list. Choosing a slot stores its id in killId, schedules a
 * refresh, and restarts a countdown that writes hours, minutes and seconds into that slot's row;
 * getContentList passes killId to the presenter, so content requests follow the chosen slot. List
 * rows flagged isGgShow start a reward-ad session instead of opening details. That session moves
 * in steps carried by MessageEventBus messages of type "ShopSeckilListActivity广告", which this
 * activity both sends and handles. A failed ad sets ggStart, and a one-second RxTimer clears it
 * again.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.google.gson.Gson;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentShopSeckilListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.adapter.ShopSeckilContentListAdapter;
import com.belrobex.renren.ui.adapter.ShopSeckilPageListAdapter;
import com.belrobex.renren.ui.bean.TakuBean;
import com.belrobex.renren.ui.igo.main_shop.adapter.ShopRankingListAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.ShopSeckillAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopSeckillBean;
import com.belrobex.renren.ui.request.ShopSeckillContract;
import com.belrobex.renren.ui.request.ShopSeckillPresenter;
import com.belrobex.renren.utils.RxTimer;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.UserInfoBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;
import com.belrobex.renren.zwyt.taku.TakuModule;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of ShopSeckillContract: the callbacks setData, setData1, csjGetEcpm and setLotteryMsg
 * either fill the three lists or carry the ad session forward.
 */
public class ShopSeckilListActivity extends MVPViewBindingBaseActivity<FragmentShopSeckilListBinding, ShopSeckillPresenter> implements ShopSeckillContract.View {

    private List<ShopSeckillBean> titleList = new ArrayList<>();
    private ShopSeckilContentListAdapter mzmsAdapter;
    private ShopSeckilPageListAdapter xsmsAdapter;
    private ShopSeckillAdapter myTitleAdapter;
    private ShopRankingListAdapter myListAdapter;
    /**
     * Id of the selected time slot, set only in setTitleListData; it stays null until a slot has
     * been selected.
     */
    private String killId;
    /**
     * The single live slot countdown; orderPayTime and onDestroy stop it before it is replaced or
     * dropped.
     */
    private CountDownTimer countDownTimer;
    private ArrayMap<String, String> paramsMap;
    Gson gson = new Gson();
    /**
     * eCPM string from the last finished reward video; empty means no reward is pending, and
     * csjGetEcpm empties it after every use.
     */
    private String csjEcpm = "";
    /**
     * Tap guard for ad rows, held true for three seconds after a tap so repeated taps start only
     * one ad session.
     */
    private boolean isButtonClicked = false;
    List<MainShopKillListBean> shopList = new ArrayList<>();
    private int titleType = 1;
    private List<UserInfoBean> userList = new ArrayList<>();
    private List<MainShopKillListBean> mzmsList = new ArrayList<>();

    /**
     * The msg entry of the map picks the step, because one message type carries both the request
     * from a list row and the reports from the ad modules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {
        switch (messageEventBus.getMessageType()) {
            case "ShopSeckilListActivity广告":
                // The message is cast unchecked to a string map; null or empty maps are ignored.
                paramsMap = (ArrayMap<String, String>) messageEventBus.getMessage();
                if (paramsMap != null && paramsMap.size() > 0) {
                    // "初始化成功" is what the reward-ad row posts: it opens an ad session, whose
                    // reward video reports back under this same message type.
                    if ("初始化成功".equals(paramsMap.get("msg"))) {
                        showLoading("正在拉起广告，请稍等");
                        // The ad-count check is sent with the app version; the ad itself starts
                        // later through setLotteryMsg.
                        mPresenter.getCheckAdNum(App.getAppVersion());
                    } else {
                        if ("广告播放完成".equals(paramsMap.get("msg"))) {
                            hideLoading();
                            Log.e("激励广告回调", "发起");
                            csjEcpm = paramsMap.get("ecpm");
                            // takuCallback runs only when the report carries takuData; the JSON is
                            // parsed into TakuBean and its fields are passed one by one.
                            if (!TextUtils.isEmpty(paramsMap.get("takuData"))) {
                                TakuBean takuBean = gson.fromJson(paramsMap.get("takuData"), TakuBean.class);
                                mPresenter.takuCallback(
                                        takuBean.getAdsource_id(),
                                        takuBean.getEcpm(),
                                        takuBean.getNetwork_firm_id(),
                                        takuBean.getPlacement_id(),
                                        takuBean.getScenario_id(),
                                        takuBean.getSign(),
                                        takuBean.getTrans_id(),
                                        takuBean.getUser_id(),
                                        takuBean.getReward_name()
                                );
                            }
                        } else if ("Taku激励报错".equals(paramsMap.get("msg"))) {
                            // When the Taku video fails, the CsjModule reward video is tried under
                            // the same message type, so its report comes back to this handler.
                            new CsjModule(this).getRewardVideo1(AccountUtils.getUserId(), App.csjJiLiShiPing, "ShopSeckilListActivity广告");
                        } else if ("激励报错".equals(paramsMap.get("msg"))) {
                            // The no-ad toast shows only while ggStart is false; the one-second
                            // timer in startAdCooldownTimer clears it again after about twelve ticks.
                            if (!ggStart) {
                                toast("暂无广告,请稍后重试");
                            }
                            ggStart = true;
                            hideLoading();
                        } else {
                            // Any other msg value only closes the loading dialog.
                            hideLoading();
                        }
                    }
                }
                break;

        }
    }


    @Override
    protected ShopSeckillPresenter createPresenter() {
        return new ShopSeckillPresenter(this, this, this);
    }

    @Override
    protected FragmentShopSeckilListBinding bindView() {
        return FragmentShopSeckilListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * When the presenter is missing, the returned Observable's subscribeActual does nothing, so a
     * subscriber gets no item, no completion and no error.
     */
    @Override
    public Observable<List> getContentList(int type, int totalPage) {
        if (mPresenter != null) {
            return mPresenter.getContentList(type, totalPage, killId);
        }
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {
            }
        };
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        // The content strip starts on mzmsList; setData later replaces both the field and the
        // adapter list.
        mzmsAdapter = new ShopSeckilContentListAdapter(mzmsList, this);
        mzmsAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean mainShopKillListBean) {
                if (mainShopKillListBean != null) {
                    startActivity(getStartIntent().putExtra("id", mainShopKillListBean.getItemId()).putExtra("inletType", "2"), MiaoShaDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContentMzms.setLayoutManager(linearLayoutManager);
        mBinding.rvContentMzms.setAdapter(mzmsAdapter);
        mBinding.rvContentMzms.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 8), ScreenUtil.dip2px(InnerManager.getContext(), 0)));

        myTitleAdapter = new ShopSeckillAdapter(titleList, this);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopSeckillBean>() {
            @Override
            public void onItemClicked(int position, ShopSeckillBean shopSeckillBean) {
                if (shopSeckillBean != null) {
                    // Each tap rebuilds the whole slot list from titleList with the tapped
                    // position selected.
                    setTitleListData(titleList, position);
                }
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContentTime.setLayoutManager(linearLayoutManager1);
        mBinding.rvContentTime.setAdapter(myTitleAdapter);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        xsmsAdapter = new ShopSeckilPageListAdapter(shopList, this);
        xsmsAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean teamBean) {
                if (teamBean != null) {
                    // Rows without the ad flag open MiaoShaDetailsActivity with the item id and
                    // inletType "2", the same extras the content strip uses.
                    if (!teamBean.isGgShow()){
                        startActivity(getStartIntent().putExtra("id", teamBean.getItemId()).putExtra("inletType", "2"), MiaoShaDetailsActivity.class);
                    }else {
                        if (!isButtonClicked) {
                            isButtonClicked = true;
                            // 3秒后重置标志
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isButtonClicked = false;
                                }
                            }, 3000);
                            ArrayMap<String, String> params = new ArrayMap<>();
                            params.put("msg", "初始化成功");
                            // Sends the "初始化成功" step under this screen's ad message type;
                            // EventBusListen handles that step by showing loading and checking the
                            // ad count.
                            new EventEmit().ggRun("ShopSeckilListActivity广告", params);
                        }
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager2);
        mBinding.rvContentList.setAdapter(xsmsAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 16)));

        // The refresh layout is bound to the vertical list adapter and shopList.
        initSimpleSmartRefreshLayout(mBinding.srl, xsmsAdapter, shopList);
        // The cooldown timer must exist before onDestroy, which cancels rxTimer without a null
        // check.
        startAdCooldownTimer();
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Checks the refresh layout's state when called, not when the delayed autoRefresh runs; a
     * refresh that is already running makes the call a no-op.
     */
    private void refresh() {
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list whenever the screen returns to the foreground.
        refresh();
    }

    @Override
    public void setData(List<MainShopKillListBean> list) {
        // Replaces the field as well as the adapter list, so mzmsList always matches what the
        // strip shows.
        mzmsList = list;
        mzmsAdapter.setList(list);
    }

    @Override
    public void setData1(List<ShopSeckillBean> list) {
        // A null or empty list still replaces titleList but leaves killId and the running
        // countdown untouched; otherwise the first slot is selected.
        titleList = list;
        if (list != null && list.size() > 0) {
            setTitleListData(titleList, 0);
        }
    }

    @Override
    public void csjGetEcpm(CYLoginBean cyLoginBean) {
        if (!TextUtils.isEmpty(csjEcpm)) {
            double ecpm = Double.parseDouble(csjEcpm);
            // The reward amount comes from csjEcpm and the bean's num through AccountUtils.divide,
            // then from that result and the bean's rate through AccountUtils.multiplication, whose
            // string result is parsed back to a double for the dialog.
            double ad = AccountUtils.divide(ecpm, cyLoginBean.getNum());
            Log.e("广告余额", "===" + ad);
            double carry = Double.parseDouble(AccountUtils.multiplication(ad, cyLoginBean.getRate()));
            Log.e("广告余额1", "===" + carry);
            setDialog(carry + "", ShopSeckilListActivity.this);
        } else {
            toast("奖励失效");
        }
        // Cleared on both branches, so a second call without a new finished video shows "奖励失效".
        csjEcpm = "";
    }

    @Override
    public void setLotteryMsg(LotteryMsgBean bean) {
        // Starts the Taku reward video with the lottery bean; its reports return under this
        // screen's ad message type.
        new TakuModule(this).getRewardVideo(AccountUtils.getUserId(), App.takuJiLiShiPing, "ShopSeckilListActivity广告", bean);
    }

    /**
     * Adapter position of the selected slot, read by setTimeList to find the row that shows the
     * countdown.
     */
    private int ttmeIndex = 0;

    /**
     * Builds fresh beans that copy only id and the three time fields, so the selection flag exists
     * only on position from. nowTime and endTime must parse as longs, and their difference is used
     * as milliseconds.
     */
    private void setTitleListData(List<ShopSeckillBean> list, int from) {
        List<ShopSeckillBean> bList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShopSeckillBean b = new ShopSeckillBean();
            b.setId(list.get(i).getId());
            b.setBeginTime(list.get(i).getBeginTime());
            b.setEndTime(list.get(i).getEndTime());
            b.setNowTime(list.get(i).getNowTime());
            if (i == from) {
                // killId is set before refresh so the delayed reload asks for the newly chosen
                // slot.
                killId = b.getId();
                refresh();
                b.setSelect(true);
                long now = Long.parseLong(b.getNowTime());
                long end = Long.parseLong(b.getEndTime());
                ttmeIndex = i;
                // For example, nowTime 1000000 and endTime 4600000 leave 3600000 ms, a one-hour
                // countdown.
                orderPayTime(end - now);
            }
            bList.add(b);
        }
        // The rebuilt copies go to the adapter; titleList keeps the originals for later taps.
        myTitleAdapter.setList(bList);
    }


    /**
     * Counts down in one-second ticks from the remaining milliseconds; a zero or negative value
     * finishes almost at once.
     */
    private void orderPayTime(long totalTimeCountDown) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The old timer's onFinish is called by hand so the row it was driving is reset before
            // the new timer starts.
            countDownTimer.onFinish();
        }
        countDownTimer = new CountDownTimer(totalTimeCountDown, 1000) {
            public void onTick(long millisUntilFinished) {
                int days = (int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                int hours = (int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                // Days are folded into hours, so 90061000 ms gives days 1 and hours 1, shown as 25
                // h 1 min 1 s.
                int mHours = hours + (days * 24);
                // Each tick hands the split values to setTimeList through the shared main-thread
                // handler.
                handler.post(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        setTimeList(mHours, minutes, seconds);
                    }
                });
            }

            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                handler.post(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        if (myTitleAdapter != null) {
                            // Passes the adapter's getB() value with false to setCLView once the
                            // countdown ends or is cancelled.
                            myTitleAdapter.setCLView(myTitleAdapter.getB(), false);
                        }
                    }
                });
            }
        }.start();

    }

    @SuppressLint("SetTextI18n")
    private void setTimeList(int mHours, int minutes, int seconds) {
        // The row text is written in a posted runnable, after the strip has had a chance to lay
        // out its rows.
        if (mBinding.rvContentTime == null) {
            return;
        }
        mBinding.rvContentTime.post(new Runnable() {
            @Override
            public void run() {
                if (mBinding.rvContentTime.getAdapter() != null) {
                    // findViewByPosition looks up the adapter position, so it finds a row only when
                    // that row is currently laid out.
                    View child = mBinding.rvContentTime.getLayoutManager().findViewByPosition(ttmeIndex);
                    if (child != null) {
                        TextView tvShi = child.findViewById(R.id.tv_shi);
                        TextView tvFen = child.findViewById(R.id.tv_fen);
                        TextView tvMiao = child.findViewById(R.id.tv_miao);
                        ConstraintLayout ccLayout1 = child.findViewById(R.id.cl_1);
                        ConstraintLayout ccLayout2 = child.findViewById(R.id.cl_2);
                        // Rows without tv_shi are left alone; otherwise cl_1 is shown and cl_2
                        // hidden, so the countdown values replace the row's other state.
                        if (tvShi != null) {
                            ccLayout1.setVisibility(View.VISIBLE);
                            ccLayout2.setVisibility(View.GONE);
                            tvShi.setText(mHours + "");
                            tvFen.setText(minutes + "");
                            tvMiao.setText(seconds + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Stops the EventBus subscription, the ad cooldown and the slot countdown; onFinish also
     * resets the slot row.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        rxTimer.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * The dialog shows the reward amount as text, and confirming it only dismisses it.
     */
    private void setDialog(String tips, Activity activity) {
        HongBaoBtnDialog.showDialog(activity, tips, (confirmed, dialog) -> {
            dialog.dismiss();
        });
    }

    private RxTimer rxTimer;
    Handler handler = new Handler();
    private boolean ggStart = false;
    /**
     * Ticks still to wait while ggStart is set; after reaching zero the count goes back to 11.
     */
    private long ggNum=11L;

    /**
     * Each second, while ggStart is set, ggNum is lowered until it reaches 0, and the next tick
     * clears ggStart and sets ggNum back to 11 for the next failure. While ggStart is clear the
     * ticks change nothing.
     */
    private void startAdCooldownTimer() {
        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if (ggStart) {
                    if (ggNum==0) {
                        ggStart=false;
                        ggNum=11L;
                    }else {
                        ggNum--;
                    }
                }
            }
        });
    }


}
