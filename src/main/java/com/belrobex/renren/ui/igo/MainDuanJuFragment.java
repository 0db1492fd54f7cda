/*
 * Runs the short-drama home tab, which has three parts: a two-column grid of watch history, a
 * horizontal row of category tabs, and a three-column drama grid that pages through a local
 * buffer. Drama data comes from the DJX SDK. When the SDK has not started yet, each loader first
 * starts the ad SDK and then DJX, and on success it clears the buffer and reloads the selected
 * tab. Fetches request twice the page width and append unseen dramas to ZDjList. The refresh
 * layout's paging calls getContentList, which slices that buffer and asks for the next fetch when
 * a slice reaches the buffer's end. selectType, djPage and ZDjList are shared by every loader, and
 * fetch callbacks drop answers for a tab that is no longer selected.
 */
package com.belrobex.renren.ui.igo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentMainDuanJuBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.duanju.DJSearchActivity;
import com.belrobex.renren.ui.igo.duanju.DramaApiActivity;
import com.belrobex.renren.ui.igo.duanju.DramaDetailActivity;
import com.belrobex.renren.ui.igo.duanju.LSDuanJuActivity;
import com.belrobex.renren.ui.igo.duanju.bus.Bus;
import com.belrobex.renren.ui.igo.duanju.bus.event.DJXStartEvent;
import com.belrobex.renren.ui.igo.duanju.utils.CsjAdHolder;
import com.belrobex.renren.ui.igo.duanju.utils.DJXHolder;
import com.belrobex.renren.ui.igo.duanju.utils.DemoLog;
import com.belrobex.renren.ui.igo.main_zjf.adapter.DJTitlePageAdapter;
import com.belrobex.renren.ui.igo.main_zjf.adapter.LS_DJList1Adapter;
import com.belrobex.renren.ui.igo.main_zjf.adapter.ZJF_DJList2Adapter;
import com.belrobex.renren.ui.igo.main_zjf.request.MainDuanJuContract;
import com.belrobex.renren.ui.igo.main_zjf.request.MainDuanJuPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.DealerBean;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;
import com.belrobex.renren.zwyt.main_my.activity.MyWithdrawalActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies mBinding, mPresenter, toast, the startActivity overload taking a class,
 * and initSimpleSmartRefreshLayout; this fragment hands the presenter itself as the view.
 */
public class MainDuanJuFragment extends BaseBindingFragment<FragmentMainDuanJuBinding, MainDuanJuPresenter> implements MainDuanJuContract.View{

    //历史短剧
    private List<DJXDrama> lsList = new ArrayList<>();
    /**
     * Adapter for the history grid; tapping an item fetches that drama by id through requestDrama.
     */
    private LS_DJList1Adapter lsListAdapter;

    //短剧分类标题
    List<NewsTitleBean> ntList =new ArrayList<NewsTitleBean>();
    /**
     * setCheckListDate gives this adapter a freshly built list on each selection instead of
     * editing ntList.
     */
    private DJTitlePageAdapter myTitleAdapter;

    /**
     * Backs myListAdapter and is passed with it to initSimpleSmartRefreshLayout; the slices from
     * getContentList are what reach it.
     */
    private List<DJXDrama> djList = new ArrayList<>();
    private ZJF_DJList2Adapter myListAdapter;
    /**
     * Tab captions; each caption's index becomes its tab id, so index 0 is the recommendation tab
     * and every other caption is sent to the SDK as a category name.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * djPage counts the SDK pages used to fill the buffer from 0; the SDK's pages start at 1, so
     * requests ask for djPage + 1. It is separate from the page number the refresh layout passes
     * to getContentList.
     */
    private int djPage =0;
    /**
     * Width of one slice handed to the grid; each SDK request asks for djSize*2, that is 40
     * dramas.
     */
    private int djSize =20;
    /**
     * Buffer of fetched dramas for the selected tab, kept free of repeated ids by addNew. It is
     * cleared on tab changes and on each SDK start, and getDJList reads its slices from it.
     */
    private List<DJXDrama> ZDjList = new ArrayList<>();
    /**
     * Caption of the last tapped tab, sent as the category by getList_GDLXDJ; it stays empty until
     * a tab is tapped.
     */
    private String djFLName = "";

    /**
     * 0 means the recommendation feed; any other value is the tab id of the category being shown,
     * and fetch callbacks compare against it to drop stale answers.
     */
    private int selectType =0;//来判断现在展示的是 绿色的 还是 橙色的数据

    @Override
    public FragmentMainDuanJuBinding getBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentMainDuanJuBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Wires the buttons and three lists in order, then starts the history and feed loads; the
     * EventBus registration at the end is undone in onDestroyView.
     */
    @Override
    protected void initData() {
        //搜索
        mBinding.clContent321.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DJSearchActivity.class));
            }
        });
        //历史页面
        mBinding.tv322.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen needs a started DJX SDK; until then the user only gets a
                // toast asking them to wait.
                if (DJXSdk.isStartSuccess()) {
                    startActivity(getStartIntent(), LSDuanJuActivity.class);
                }else {
                    toast("穿山甲正在初始化，请稍后点击");
                }
            }
        });
        //历史列表
        lsListAdapter = new LS_DJList1Adapter(lsList, getActivity());
        lsListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama>() {
            @Override
            public void onItemClicked(int position, DJXDrama drama) {
                if (drama!=null){
                    requestDrama(drama.id);
                }
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rv322.setLayoutManager(layoutManager);
        mBinding.rv322.setAdapter(lsListAdapter);
        // Loads history once here; onResume reloads it on every resume.
        getList_LSDJ();


        //橙色区域的  标题和列表的展示
        myTitleAdapter = new DJTitlePageAdapter(ntList, getActivity());
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean bean) {
                // The caption must be stored before getList_GDLXDJ runs, because that call sends
                // djFLName as the category.
                djFLName = bean.getSubject();
                setCheckListDate(bean.getId());
                // Tab 0 always resets the buffer and page, so tapping it again restarts the feed
                // from page 1. A category tab resets only when it differs from the current
                // selectType, and that check happens inside getList_GDLXDJ.
                if (bean.getId()==0){
                    selectType = 0;
                    ZDjList.clear();
                    djPage=0;
                    getList_JQDJ();
                }else {
                    getList_GDLXDJ(bean.getId());
                }
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rv332.setLayoutManager(layoutManager2);
        mBinding.rv332.setAdapter(myTitleAdapter);
        // getTitleList must fill titleList before setCheckListDate(0) builds the tabs from it and
        // marks tab 0 selected.
        getTitleList();

        setCheckListDate(0);
        myListAdapter = new ZJF_DJList2Adapter(djList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama>() {
            @Override
            public void onItemClicked(int position, DJXDrama drama) {
                if (drama!=null){
                    requestDrama(drama.id);
                }
            }
        });
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(layoutManager3);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 10), ScreenUtil.dip2px(getActivity(), 2)));
        mBinding.rvContentList.setAdapter(myListAdapter);

        // getContentList is the override that supplies each page for this adapter and list.
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, djList);

        //短剧的积分余额
        mBinding.tvJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyWithdrawalActivity.class));
            }
        });
        //短剧红包
        mBinding.tvHongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DramaApiActivity.class));
            }
        });

        // Starts the first recommendation fetch; with selectType still 0, its answer fills the
        // buffer and calls refresh().
        getList_JQDJ();
        EventBus.getDefault().register(this);// 这个页面作为订阅者记得注册
    }
    private void refresh() {
        // Any state other than idle makes this return at once, so calls that arrive while a
        // refresh or load is running are dropped, not queued.
        if (mBinding.srl.getState() != RefreshState.None) {//当前正在刷新，不可刷新。
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);//延迟400ms
    }
    /**
     * 选择具体的哪个标题
     * @param position
     */
    private void setCheckListDate(int position){
        // Builds every tab from titleList with an id equal to its index; only the tab whose index
        // equals position is marked selected, so a position out of range marks none.
        List<NewsTitleBean> tempList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            NewsTitleBean bean =new NewsTitleBean();
            bean.setSelect(position == i);
            bean.setId(i);
            bean.setSubject(titleList.get(i));
            tempList.add(bean);
        }
        myTitleAdapter.setList(tempList);
    }

    /**
     * 橙色区域的标题
     */
    private void getTitleList(){
        // Clearing first means a second call replaces the captions instead of appending another
        // set.
        titleList.clear();
        titleList.add("推荐");
        titleList.add("都市");
        titleList.add("现言");
        titleList.add("玄幻");
        titleList.add("热血");
        titleList.add("古言");
        titleList.add("悬疑");
        titleList.add("玄幻");
        titleList.add("其他剧情");
    }

    /**
     * 滑动加载数据
     * 加载页面到底部自动加载下一页的列表数据
     * true 当下面的长度大于0的时候，才会加载更多，否则不加载
     *
     * @param page     页码
     * @param pageSize 分页大小
     * @return
     */
    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        // Single & binds tighter than &&, so the test reads: buffer not null, and (buffer
        // non-empty and presenter present). When it fails, the returned Observable never calls its
        // observer, so that page adds nothing and sends no completion.
        if (ZDjList != null && ZDjList.size() > 0 & mPresenter != null) {
            return getDJList(page, pageSize);
        }
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {

            }
        };
    }


    /**
     * 滚动获取新的数据
     * 假设数据有 60个， 每页是20个，那就需要滚动3次完毕
     *
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<List> getDJList(int page, int pageSize) {
        // Slices the buffer synchronously and returns it through Observable.just. A fetch started
        // below fills the buffer only later, so a short slice is not topped up. Example: 40
        // buffered and page 3 gives page 2, start 40 and end 60, an empty slice, and, since 60 >=
        // 40, another fetch.
        if (page > 0) {
            page = page - 1;
        }
        List list = new ArrayList<>();
        Log.e(TAG, "滑动数据---page:" + page + "pageSize" + pageSize);
        // The incoming page is shifted down by one, so pages 0 and 1 both read the first slice.
        // Slices are djSize wide: page 2 gives start 20 and end 40.
        int startIndex = page * djSize;
        int endIndex = startIndex + djSize;
        for (int i = startIndex; i < ZDjList.size(); i++) {
            if (i < endIndex) {
                list.add(ZDjList.get(i));
            }
        }
        // The next fetch starts only when this slice reaches or passes the buffer's end. Each fetch
        // adds up to djSize*2 items, so with 40 buffered, the slice 20..40 triggers it.
        if (endIndex >= ZDjList.size()) {
            // djPage is raised before the request so that the fetch asks for the following SDK
            // page, djPage + 1.
            djPage += 1;
            getSelectedList();
        }
        return Observable.just(list);
    }


    /**
     * Appends the dramas the buffer does not hold yet: the same page is asked for again on
     * resume and on every SDK start.
     */
    private void addNew(List<? extends DJXDrama> data) {
        // Each new drama is compared with every buffered one by id. Because the buffer grows
        // inside the loop, a repeated id within the same answer is also skipped after its first
        // copy is added.
        for (DJXDrama drama : data) {
            boolean known = false;
            for (DJXDrama old : ZDjList) {
                known |= old.id == drama.id;
            }
            if (!known) {
                ZDjList.add(drama);
            }
        }
    }

    /**
     * 获取历史列表
     */
    private void getList_LSDJ(){
        // Without a login token no history is requested and the adapter keeps its current items.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            return;
        }
        if (DJXSdk.isStartSuccess()) {
            // On success the adapter gets a fresh copy of the answer; a null answer leaves its
            // items unchanged.
            DJXSdk.service().getDramaHistory(0, 2, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                    List<DJXDrama> xsList =new ArrayList<>();
                    if (data != null) {
                        for (DJXDrama demoHomeDrama : data) {
                            xsList.add(demoHomeDrama);
                        }
                        lsListAdapter.setList(xsList);
                    }
                }
                @Override
                public void onError(DJXError error) {
                    toast("请进入系统->应用授予[定位、读取、存储]权限");
                }
            });
        }else {
            // When DJX has not started, the ad SDK is started first and DJX after it. The empty
            // fail callback means a failed ad start loads nothing until the next call.
            CsjAdHolder.init(DJXHolder.SITE_ID, App.getInstance(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                        @Override
                        public void onSuccess(boolean success) {
                            // These steps run whatever the success flag holds. The repeated
                            // getList_LSDJ call takes the history branch once isStartSuccess
                            // returns true.
                            Bus.getInstance().sendEvent(new DJXStartEvent(success));
                            getList_LSDJ();

                            ZDjList.clear();
                            djPage=0;
                            getSelectedList();
                        }
                    });
                }
                @Override
                public void fail(int i, String s) {
                }
            });
        }
    }


    // The next page of the selected tab: the recommendation feed (0) or that category.
    private void getSelectedList() {
        if (selectType == 0) {
            getList_JQDJ();
        } else {
            getList_GDLXDJ(selectType);
        }
    }

    /**
     * 获取短剧的列表
     */
    private void getList_JQDJ() {
        if (DJXSdk.isStartSuccess()) {
            AccountUtils.CSJLogin();
            // Requests SDK page djPage + 1 with 40 items; djPage 0 gives page 1.
            DJXSdk.service().requestAllDramaByRecommend(djPage + 1, djSize*2, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                    List list = new ArrayList<>();
                    // An answer that comes after the user switched to a category is dropped.
                    if (data != null && selectType == 0) {
                        int i=0;
                        for (DJXDrama demoHomeDrama : data) {
                            if (i<djSize){
                                list.add(demoHomeDrama);
                            }
                            i++;
                        }
                        // The check runs before addNew so it sees whether the buffer was empty.
                        // refresh() waits 400 ms, so the items are added before the auto-refresh
                        // reads the buffer.
                        if (ZDjList != null && ZDjList.size() == 0 && mPresenter != null) {
                            refresh();
                        }
                        addNew(data);
                    }
                }

                @Override
                public void onError(DJXError error) {
                    Log.d(TAG, error.msg);
                }
            });
        }else {
            // On first start this chain resets the buffer and page before loading the selected
            // tab's feed, so the first feed request begins at page 0.
            CsjAdHolder.init(DJXHolder.SITE_ID, App.getInstance(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                        @Override
                        public void onSuccess(boolean success) {
                            Bus.getInstance().sendEvent(new DJXStartEvent(success));

                            ZDjList.clear();
                            djPage=0;
                            getSelectedList();
                        }
                    });
                }
                @Override
                public void fail(int i, String s) {
                }
            });
        }
    }

    /**
     * 请求短剧并打开详情页
     * @param dramaId
     */
    private void requestDrama(long dramaId) {
        // A missing token opens the login flow and nothing is fetched.
        if (TextUtils.isEmpty(AccountUtils.getToken())){
            AccountUtils.toLogin(getActivity());
            return;
        }
        DJXSdk.service().requestDrama(Arrays.asList(dramaId),
                new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                    @Override
                    public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                        // getActivity() is checked because the answer can arrive after the
                        // fragment has detached; an empty answer opens nothing.
                        if (data != null && !data.isEmpty() && getActivity() != null){
                            DJXDrama drama = data.get(0);
                            Intent intent = new Intent(getActivity(), DramaDetailActivity.class);
                            // The drama and its entry source travel through static fields on
                            // DramaDetailActivity rather than the intent, so they must be set
                            // before startActivity; the margins and offsets are sent as -1 extras.
                            DramaDetailActivity.outerDrama = drama;
                            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;
                            intent.putExtra(DramaDetailActivity.KEY_DRAMA_AD_MODE, DJXDramaUnlockAdMode.MODE_SPECIFIC);
                            intent.putExtra(DramaDetailActivity.KEY_DRAMA_SCRIPT_TOP_MARGIN, -1);
                            intent.putExtra(DramaDetailActivity.KEY_DRAMA_ICP_BOTTOM_MARGIN, -1);
                            intent.putExtra(DramaDetailActivity.KEY_DRAMA_TOP_OFFSET,-1);
                            intent.putExtra(DramaDetailActivity.KEY_DRAMA_BOTTOM_OFFSET, -1);
                            getActivity().startActivity(intent);

                        }
                    }

                    @Override
                    public void onError(DJXError error) {
                        // A failed fetch logs the SDK error code and shows the permission toast.
                        DemoLog.d(TAG, "request failed, code = " + error.code); toast("请进入系统->应用授予[定位、读取、存储]权限");

                    }
                });
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Each resume reloads history and calls the presenter's create when a presenter exists, then
     * asks for the three permissions.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            getList_LSDJ();
            if (mPresenter != null) {
                mPresenter.create();
            }
        }
        //请求权限
        RxPermissions rxPermissions3 = new RxPermissions(getActivity());
        rxPermissions3.request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A refusal only shows a toast. A grant starts a recommendation fetch for
                        // the current djPage; with a category tab selected and the SDK started,
                        // that answer is then dropped by the selectType check.
                        if (!aBoolean) {
                            toast("请进入系统->应用授予[定位、读取、存储]权限");
                        }else {
                            getList_JQDJ();

                        }
                    }
                });


    }

    private void getList_GDLXDJ(int type) {
        // Switching to a different type clears the buffer and page before selectType changes.
        // Calling again with the same type keeps both, which is how getSelectedList keeps paging a
        // category.
        if (selectType!= type) {
            ZDjList.clear();
            djPage=0;
        }
        selectType = type;
        if (DJXSdk.isStartSuccess()) {
            // The category sent is djFLName, the caption of the last tapped tab, while the page
            // comes from djPage shared with the feed.
            DJXSdk.service().requestDramaByCategory(djFLName, djPage + 1, djSize*2,
            new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                    List list = new ArrayList<>();
                    // type is captured by this callback, so an answer for a tab the user has since
                    // left is ignored.
                    if (data != null && selectType == type) {
                        int i=0;
                        for (DJXDrama demoHomeDrama : data) {
                            if (i<djSize){
                                list.add(demoHomeDrama);
                            }
                            i++;
                        }
                        if (ZDjList != null && ZDjList.size() == 0 && mPresenter != null) {
                            refresh();
                        }
                        addNew(data);
                    }
                }

                @Override
                public void onError(DJXError error) {
                    // A failed category fetch shows the permission toast and logs both the code
                    // and the message.
                    Toast.makeText(getContext(), "请进入系统->应用授予[定位、读取、存储]权限", Toast.LENGTH_SHORT).show();
                    DemoLog.d(TAG, "request failed, code = " + error.code+"错误信息："+error.msg);
                }
            });
        }else {
            // A successful SDK start loads the feed of the tab selected by then: the
            // recommendation feed or the category.
            CsjAdHolder.init(DJXHolder.SITE_ID, App.getInstance(), new TTAdSdk.Callback() {
                @Override
                public void success() {
                    DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                        @Override
                        public void onSuccess(boolean success) {
                            Bus.getInstance().sendEvent(new DJXStartEvent(success));

                            ZDjList.clear();
                            djPage=0;
                            getSelectedList();
                        }
                    });
                }
                @Override
                public void fail(int i, String s) {
                    // A failed ad SDK start here shows the message the callback receives, unlike
                    // the other two loaders.
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    //MVP  presenter
    @Override
    protected MainDuanJuPresenter createPresenter() {
        // The presenter is built with this fragment's context and with the fragment itself as its
        // view.
        return new MainDuanJuPresenter(getContext(),this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, matching the registration at the end of
        // initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * 获取积分和红包的数值
     * @param data
     */
    public void setData(CYLoginBean data) {
        // Shows the dealer's money on the red-packet button; missing data, user info or dealer
        // leaves the text unchanged.
        if (data != null) {
            if (data.getUserInfo()!= null&&data.getUserInfo().getDealer()!=null) {
                DealerBean bean = data.getUserInfo().getDealer();
                mBinding.tvHongbao.setText(bean.getMoney());
            }
        }
    }


    // This method will be called when a MessageEvent is posted (in the UI thread for Toast)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus event){

        // Runs on the main thread for each MessageEventBus posted while the fragment is
        // registered, between initData and onDestroyView; events are told apart by
        // getMessageType().
        switch (event.getMessageType()){
            case "领取奖励":

                break;
        }
    }
}
