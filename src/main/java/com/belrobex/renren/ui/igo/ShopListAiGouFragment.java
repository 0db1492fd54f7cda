/*
 * A shopping tab screen that shows a banner, a hot-item card, a timed seckill strip, a sortable
 * product list and a red-packet button that plays a full-screen video ad. initData wires the click
 * handlers and the three RecyclerViews, then setCheckListDate builds the three sort tabs and
 * starts a reload through the shared IdleRefresh. getContentList turns the selected tab and its
 * tap counter into the sort1/sort2 flags sent to the presenter. The presenter reports back through
 * the ShopContract.View setters, and onResume asks for header data and the list again. The
 * red-packet path starts an ad load when its dialog is created and shows the ad when the dialog
 * button is pressed.
 */
package com.belrobex.renren.ui.igo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.belrobex.renren.R;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.IdleRefresh;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentMainTabShopAgBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.adapter.MainBannerAdapter;
import com.belrobex.renren.ui.adapter.ShopContentListAdapter;
import com.belrobex.renren.ui.igo.main_my.activity.MessageListActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IntegralList1Activity;
import com.belrobex.renren.ui.igo.main_shop.activity.MiaoShaDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopEquityActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopHotDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopRankingListActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopSeckilListActivity;
import com.belrobex.renren.ui.igo.main_shop.adapter.MainShopMZContentAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.TitlePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopHotBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.ui.request.ShopContract;
import com.belrobex.renren.ui.request.ShopPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;
import com.belrobex.renren.zwyt.csjad.TTAdManagerHolder;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the binding host and as the View that ShopPresenter reports to; createPresenter
 * hands the presenter this fragment.
 */
public class ShopListAiGouFragment extends BaseBindingFragment<FragmentMainTabShopAgBinding, ShopPresenter> implements ShopContract.View {
    private ArrayMap<String, String> paramsMap;
    List<String> bannerList = new ArrayList<>();
    List<NewsTitleBean> titleList = new ArrayList<>();
    List<MainShopKillListBean> shopList = new ArrayList<>();
    private MainShopMZContentAdapter mzmsAdapter;
    private TitlePageAdapter myTitleAdapter;
    private ShopContentListAdapter myListAdapter;
    private     int type ;
    /**
     * Index of the selected sort tab, 0 to 2, written by setCheckListDate before each reload and
     * read by getContentList.
     */
    private     int typeId ;
    /**
     * Both flags are recomputed on every getContentList call, so they only hold the last request's
     * values.
     */
    private     int sort1 ;
    private     int sort2 ;
    /**
     * Tap counters for the two sortable tabs; only their value modulo 3 affects the tab icon and
     * the request.
     */
    private   int   sort1Type ;
    /**
     * Final, so the tab taps and onResume all reload through the same instance.
     */
    private final IdleRefresh idleRefresh = new IdleRefresh();
    private   int   sort2Type ;
    /**
     * Replaced wholesale by setGoodsDate with the server's item list, which is then handed to the
     * adapter.
     */
    private  List<MainShopKillListBean> mzmsList=new ArrayList<>();     //秒杀商品
    /**
     * Debounce flag for the red-packet button; while true, taps are ignored.
     */
    private    boolean isButtonClicked = false;
    private   CountDownTimer countDownTimer;
    /**
     * End time parsed from the seckill data; the countdown length is this minus the parsed server
     * "now".
     */
    private  long    mzxsmsTime=0;              //秒杀时间
    /**
     * Stays null when the server sends no hot item, which makes the ivMenuList tap a no-op.
     */
    private  MainShopHotBean hotBean =null;   //热门商品
    Handler   handler = new  Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
        }
    };



    @Override
    public FragmentMainTabShopAgBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainTabShopAgBinding.inflate(inflater);
    }
    @Override
    protected void initData() {
        PageClickListener pageClickListener = new PageClickListener();
        MainBannerAdapter   bannerViewAdapter=new MainBannerAdapter(getActivity());
        mBinding.bannerView.setAdapter(bannerViewAdapter);
        mBinding.bannerView.setScrollDuration(2000);//设置切换页面的动画时长
        mBinding.bannerView.setOnPageClickListener(pageClickListener); //轮播点击事件
        // create() is called after the adapter, scroll duration and click listener are set; pages
        // arrive later through setBannerList, which calls refreshData.
        mBinding.bannerView.create();
        mBinding.bannerView.setIndicatorVisibility(View.GONE);  //小圆点
        //礼物页面点击事件
        mBinding.ivLiwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent(), MessageListActivity.class);
            }
        });
        mBinding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left and right arrows move the banner by one index from the current page.
                mBinding.bannerView.setCurrentItem(mBinding.bannerView.getCurrentItem() - 1);
            }
        });
        //热销商品
        mBinding.ivZjf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent(), IntegralList1Activity.class);
            }
        });
        mBinding.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.bannerView.setCurrentItem(mBinding.bannerView.getCurrentItem() + 1);
            }
        });
        mBinding.ivMenuList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until setGoodsDate has stored a hot item.
                if (hotBean!=null){
                    startActivity(getStartIntent().putExtra("id",hotBean.getId()), ShopHotDetailsActivity.class);
                }
            }
        });
        //秒杀商品点击二级页面
        mBinding.ivGdms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent(), ShopSeckilListActivity.class);//秒杀列表
            }
        });
        //优享特权
        mBinding.ivYk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent().putExtra("equityType",1), ShopEquityActivity.class);
            }
        });
        //折享特权
        mBinding.ivZk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getStartIntent().putExtra("equityType",0), ShopEquityActivity.class);
            }
        });
        mBinding.ivMenuList2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login token only a toast appears and no dialog or ad load happens.
                if (TextUtils.isEmpty(AccountUtils.getToken())) {
                   toast("请登陆后再进行看广告");
                } else {
                    if (!isButtonClicked) { //程序开始时的初始返回值为false
                        //弹出弹框
                        isButtonClicked = true;//设置为点击

                        // The flag is cleared 3000 ms later on the main looper; a tap at 0 s opens
                        // the dialog, a tap at 1 s is ignored, a tap at 3.1 s opens it again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonClicked = false;
                            }
                        }, 3000); //设置重试点击时间
                        setDialog("点击领取红包", getActivity());
                    }
                }
            }
        });
        //秒杀商品列表
        mzmsAdapter =new MainShopMZContentAdapter(mzmsList,getActivity());
        mzmsAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean data) {
                if (data!=null){
                    // Seckill items pass getItemId as the id, while the main list at rvContentList
                    // passes getId.
                    startActivity(getStartIntent().putExtra("id",data.getItemId()).putExtra("time",2).putExtra("inletType", "2"), MiaoShaDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager mWchatLayoutManager = new LinearLayoutManager(getContext());
        mWchatLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向布局
        mBinding.rvContentMzms.setLayoutManager(mWchatLayoutManager);
        mBinding.rvContentMzms.setAdapter(mzmsAdapter);
        // The horizontal strip gets 8dp as the first decoration value and 0 as the second; the
        // vertical list below swaps them.
        mBinding.rvContentMzms.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 8), ScreenUtil.dip2px(getContext(), 0)));

        //标题菜单列表
        myTitleAdapter = new TitlePageAdapter(titleList,getActivity());
        myTitleAdapter.setShowRight(1);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean data) {
                //切换排序
                type = data.getType();
                // Re-running setCheckListDate with the tapped id rebuilds all three tabs and bumps
                // that tab's counter, so tapping the same sortable tab again advances its order.
                setCheckListDate(data.getId());
            }
        });
        LinearLayoutManager mVaueLayoutManager = new LinearLayoutManager(getContext());
        mVaueLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向布局
        mBinding.rvContent.setLayoutManager(mVaueLayoutManager);
        mBinding.rvContent.setAdapter(myTitleAdapter);
        // Must run after myTitleAdapter is built, because setCheckListDate calls its setList.
        setCheckListDate(0);


        //商品列表
        myListAdapter = new ShopContentListAdapter(shopList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean data) {
                if (data!=null) startActivity(getStartIntent().putExtra("id",data.getId()), IgoShopDetailsActivity.class);
            }
        });
        LinearLayoutManager mOrderLayoutManager = new LinearLayoutManager(getContext());
        mOrderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为竖向布局
        mBinding.rvContentList.setLayoutManager(mOrderLayoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0), ScreenUtil.dip2px(getContext(), 8)));
        // Binds the refresh layout to the list adapter and to shopList as its backing list.
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, shopList);
        mBinding.ivZjf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.create();
            }
        });
        //我要上热销
        mBinding.ivZjf3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getContext(), ShopRankingListActivity.class));
            }
        });
    }



    //设置标题数据的排序1和排序2
    private void setCheckListDate(int id) {
        // A fresh list of three tabs is built on every call instead of editing the old one; an id
        // outside 0 to 2 leaves no tab selected.
        List<NewsTitleBean> list = new ArrayList<>();
        NewsTitleBean newsTitleBean0 = new NewsTitleBean();
        // Tab 0 never gets a pxType, so choosing it always sends both sort flags as 0.
        newsTitleBean0.setSelect(id == 0);
        newsTitleBean0.setId(0);
        newsTitleBean0.setType(0);
        newsTitleBean0.setSubject("默认");
        list.add(newsTitleBean0);
        NewsTitleBean newsTitleBean1 = new NewsTitleBean();
        newsTitleBean1.setSelect(id == 1);
        newsTitleBean1.setId(1);
        newsTitleBean1.setType(0);
        // Each tap on this tab bumps sort1Type, and pxType cycles with % 3: taps 1, 2, 3 give 1,
        // 2, 0. sort1Type is never reset, but the request reads it only while this tab is selected.
        if (id == 1) newsTitleBean1.setPxType(++sort1Type % 3);else{ newsTitleBean1.setPxType(0);}
        newsTitleBean1.setSubject("开奖进度");
        list.add(newsTitleBean1);

        NewsTitleBean newsTitleBean2 = new NewsTitleBean();
        newsTitleBean2.setSelect(id == 2);
        newsTitleBean2.setId(2);
        newsTitleBean2.setType(0);
        // Example: with sort2Type at 0, tapping tab 2 makes it 1, so tab 2 shows pxType 1 and tab
        // 1 is reset to pxType 0.
        if (id == 2) newsTitleBean2.setPxType(++sort2Type % 3);else{ newsTitleBean2.setPxType(0); }
        newsTitleBean2.setSubject("参与名额");
        list.add(newsTitleBean2);
        // Set before refresh() so the request built by getContentList sees the newly chosen tab.
        typeId=id;
        myTitleAdapter.setList(list);
        refresh();
    }

    private void refresh() {
        // One shared reload, which reads the sort when it starts.
        idleRefresh.request(mBinding.srl);
    }


    @Override
    public Observable<List> getContentList(int pager, int rawSize) {
        if (mPresenter != null) {
            // Only the selected tab's counter reaches the request, and only when its pxType is 1:
            // sort1Type 3 gives 0, and 4 gives 1.
            if (typeId==1&&sort1Type%3==1)sort1=1;else sort1=0;
            // Example: tab 2 selected with sort2Type 1 gives sort2 = 1 and sort1 = 0, whatever
            // sort1Type holds.
            if (typeId==2&&sort2Type%3==1)sort2=1;else sort2=0;
            Log.e("数据传参","sort1==="+sort1+"sort2==="+sort2);
            // The paging values pass straight through; the last argument is always 0 here.
            return mPresenter.getContentList(pager, rawSize,sort1,sort2,0);
        } else {
            // Without a presenter the returned Observable emits nothing to its observer and only
            // ends the refresh animation.
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {
                    mBinding.srl.finishRefresh();
                }
            };
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setBannerList(List<String> list) {
        // Keeps the same list the banner shows, so PageClickListener checks positions against it.
        bannerList = list;
        mBinding.bannerView.refreshData(list);
    }
    // 商品
    @Override
    public void setGoodsDate(MainShopBean shopBean) {
        //热销商品
        hotBean = shopBean != null ? shopBean.getHot() : null;
        if (shopBean!=null&&shopBean.getHot() != null) {
            mBinding.ivJinbi.setVisibility(View.VISIBLE);
            mBinding.tvIntegral.setVisibility(View.VISIBLE);
            mBinding.ivMenuList11.setVisibility(View.VISIBLE);
            mBinding.tvHotGoodsName.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(shopBean.getHot().getImageUrl()).into(mBinding.ivMenuList11);
            mBinding.tvHotGoodsName.setText(shopBean.getHot().getGoodsName());
            mBinding.tvIntegral.setText(shopBean.getHot().getIntegral() + "");
        } else {
            mBinding.ivJinbi.setVisibility(View.GONE);
            mBinding.tvIntegral.setVisibility(View.GONE);
            mBinding.ivMenuList11.setVisibility(View.GONE);
            mBinding.tvHotGoodsName.setVisibility(View.GONE);
        }
        //秒杀列表
        if (shopBean==null||shopBean.getKill()==null||shopBean.getKill().getItemList()==null||mzmsAdapter==null){
            mBinding.clMzms.setVisibility(View.GONE);
        }else{
            mzmsList =shopBean.getKill().getItemList();
            mzmsAdapter.setList(mzmsList);
            mBinding.clMzms.setVisibility(View.VISIBLE);
            // Both times are strings; a non-numeric value throws, is caught and printed, and
            // leaves the strip visible with any earlier timer still running.
            try {
                long nowTime=Long.parseLong(shopBean.getKill().getNowTime());
                mzxsmsTime=Long.parseLong(shopBean.getKill().getEndTime());
                // Example: now 1000 and end 61000 give 60000 ms, a 60 s countdown; an end at or
                // before now hides the strip.
                long time=mzxsmsTime-nowTime;
                if (time>0L){
                    orderPayTime(time);
                }else{
                    mBinding.clMzms.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setConfigs(CYLoginBean bean) {
        // Copies the two counters from the config bean into AccountUtils.
        AccountUtils.saveFree_visit_number(bean.getFreeNum());
        AccountUtils.saveVisit_ad_unlock_number(bean.getUnlockNum());
    }

    @Override
    public void setLotteryMsg(LotteryMsgBean bean) {
        // The gift icon uses its "on" background whenever a lottery message exists, and its "off"
        // one when the bean is null.
        if (bean!=null){
            mBinding.ivLiwu.setBackgroundResource(R.mipmap.ic_main_liwu_bg);
        }else{
            mBinding.ivLiwu.setBackgroundResource(R.mipmap.ic_main_liwu_bg_off);
        }
    }

    @Override
    public void setHYData(ShopEquityBean bean) {
        if (bean!=null){
            // Each card's text changes only when that card is present; otherwise the previous text
            // stays. The week card fills the tvZk views (ivZk opens equityType 0) and the month
            // card fills the tvYk views (ivYk opens equityType 1).
            if (bean.getWeekCard()!=null){
                mBinding.tvZkTitle1.setText("立即解锁短剧"+bean.getWeekCard().getNum()+"集");
                mBinding.tvZkTitle2.setText("共可获得"+bean.getWeekCard().getTotalIntegral()+"积分");
            }
            if (bean.getMonthCard()!=null){
                mBinding.tvYkTitle1.setText("立即解锁短剧"+bean.getMonthCard().getNum()+"集");
                mBinding.tvYkTitle2.setText("共可获得"+bean.getMonthCard().getTotalIntegral()+"积分");
            }
        }
    }


    public class PageClickListener implements BannerViewPager.OnPageClickListener {
        @Override
        public void onPageClick(View clickedView, int position) {
            // The page's string is read only when position is inside bannerList; the position is
            // logged either way.
            if (bannerList!=null&&bannerList.size()>position){
                String url= bannerList.get(position);
            }
            Log.d("Banner点击", "点击了第==" + position);
        }
    }

    /**
     * 秒杀倒计时
     * @param time 剩余毫秒数
     */
    private  void orderPayTime(long time) {
        // 已有倒计时则先取消再重新创建
        if (countDownTimer != null) {
            // Cancelling first keeps one timer writing the four TextViews when setGoodsDate runs
            // again, as it can after each onResume.
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // 在每一秒钟回调一次 onTick 方法
                int t,h,m,s;
                // Example: 90061000 ms gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and
                // 90061 % 60 = 1 second; values are shown without zero padding.
                t=(int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                h=(int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                m=(int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                s=(int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                mBinding.tvTian.setText(""+t);      //天
                mBinding.tvShi.setText(""+h);      //时
                mBinding.tvFen.setText(""+m);      //分
                mBinding.tvMiao.setText(""+s);      //秒
            }

            // The last tick's values stay on screen after the timer ends.
            public void onFinish() {
                // 当倒计时结束时回调 onFinish 方法
                if (countDownTimer!=null) countDownTimer.cancel();
            }
        }.start();
    }

    public static void start(NavController controller) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //首页获取数据
        if (mPresenter!= null ) {
            // The header data and the list reload together each time the tab resumes.
            mPresenter.getData();
            // Ends any refresh still running before asking for a new one.
            baseSrl.finishRefresh();
            refresh(); // 重新加载列表
        }
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer !=null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //订阅方法
    public void EventBusListen(MessageEventBus messageEventBus) {
        switch (messageEventBus.getMessageType()) {
            //不处理事件
        }
    }

    //红包弹窗，点击后展示插全屏广告
    private    HongBaoBtnDialog dialog=null;
    /**
     * The dialog field stays set after its button dismisses it, so every later call takes the else
     * branch, which dismisses it, clears the field and recurses once into the creating branch,
     * starting a new ad load.
     */
    private void setDialog(String tip, Activity activity) {
        if (dialog==null){
            Log.e("弹窗","创建弹窗");
            // The load starts as the dialog opens; if the button is pressed before
            // onFullScreenVideoAdLoad stores the ad, showInterstitialFullAd only logs and returns.
            loadInterstitialFullAd();
            dialog = HongBaoBtnDialog.showDialog(activity,tip, new HongBaoBtnDialog.OnButtonClicked() {
                @Override
                public void onClicked(boolean isConfirm, HongBaoBtnDialog dialog) {
                    // The callback's dialog parameter shadows the field, so dismiss acts on the
                    // dialog passed in.
                    showInterstitialFullAd();
                    dialog.dismiss();
               }
            });
        }else{
            Log.e("弹窗", "创建弹窗已存在");
            if (dialog!=null){
                dialog.dismiss();
                dialog=null;
                setDialog(tip,activity);
            }
        }
    }
    /**
     * 展示插全屏广告
     */
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;
    private  void showInterstitialFullAd() {
        if (mTTFullScreenVideoAd == null) {
            Log.d("插屏", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(getActivity());
        // Cleared after showing, so each loaded ad plays at most once and the next show needs a
        // new load.
        mTTFullScreenVideoAd = null;
    }
    private    TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    /**
     * 加载插屏广告
     */
    private   void loadInterstitialFullAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(App.csjChaQuanPing)   //穿山甲插全屏
                .setUserID(AccountUtils.getUserId())
                .setOrientation(1)   //竖屏
                .build();
        // Cleared before loading so a show between now and the load callback finds no ad rather
        // than an earlier one.
        mTTFullScreenVideoAd = null;
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        // Fresh listeners are built before each load; the interaction listener is attached only
        // when the ad is shown.
        initListeners();
        ttAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }
    private  String csjEcpm="";
    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("插屏", "InterstitialFull onError code = " + code + " msg = " + message);
                ArrayMap map=new ArrayMap<>();
                map.put("msg","初始化成功");
                // onError and onAdClose send the same EventEmit event with the same map, so its
                // receivers get it whether the load failed or the ad was closed.
                new EventEmit().ggRun("IGO广告",map);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("插屏", "InterstitialFull onFullScreenVideoLoaded");
                // The only place the ad is stored; showInterstitialFullAd reads it from here.
                mTTFullScreenVideoAd = ad;
            }

            // Both cached callbacks only log; the ad is usable from onFullScreenVideoAdLoad
            // onward.
            @Override
            public void onFullScreenVideoCached() {
                Log.d("插屏", "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("插屏", "InterstitialFull onFullScreenVideoCached");
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                // The show, bar-click, complete and skip callbacks only log; only onAdClose emits
                // an event.
                Log.d("插屏", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("插屏", "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d("插屏", "InterstitialFull onAdClose");
                ArrayMap map=new ArrayMap<>();
                map.put("msg","初始化成功");
                new EventEmit().ggRun("IGO广告",map);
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
