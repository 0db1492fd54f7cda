/*
 * Runs a two-tab screen that switches one layout between a group of game lists and a group of
 * short-drama lists. initData builds the horizontal tab bar, whose clicks call setCheckListDate to
 * rebuild the two tab items and record typeId, then show one group of RecyclerViews and hide the
 * other. The presenter fills the game lists through setDate. Three DJXSdk requests fill the drama
 * lists; setDJDateView starts them after a tab click or a homeSetPage event with value 2. Tapping
 * a drama item calls requestDrama, which sends a user with no token to login and otherwise opens
 * DramaDetailActivity with the fetched drama.
 */
package com.belrobex.renren.ui.igo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belrobex.renren.R;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentCyMainTabZhuanjifen1Binding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.ConfigsBean;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.bean.GameBean;
import com.belrobex.renren.ui.igo.duanju.DramaDetailActivity;
import com.belrobex.renren.ui.igo.duanju.DuanJuListActivity;
import com.belrobex.renren.ui.igo.duanju.utils.DemoLog;
import com.belrobex.renren.ui.igo.main_shop.adapter.TitlePageAdapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList1Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList1Adapter1;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList2Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList3Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJF_DJList2Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJF_DJList3Adapter;
import com.belrobex.renren.ui.igo.main_zjf.bean.GameListBean;
import com.belrobex.renren.ui.igo.main_zjf.bean.ZJFGameBean;
import com.belrobex.renren.ui.request.SheQuContract;
import com.belrobex.renren.ui.request.SheQuPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the SheQuContract.View that SheQuPresenter reports to; mBinding and the presenter are
 * inherited from BaseBindingFragment.
 */
public class MainZhuanJiFenFragment1 extends BaseBindingFragment<FragmentCyMainTabZhuanjifen1Binding, SheQuPresenter> implements SheQuContract.View {
    /**
     * Tag on every DemoLog line written by this fragment.
     */
    public static final String TAG = "MainZhuanJiFenFragment";

    /**
     * Tab bar adapter; it is created in initData before the first setCheckListDate call, because
     * that method hands it a new list.
     */
    private TitlePageAdapter myTitleAdapter;
    private List<ConfigsBean> myGameList;
    private ZJFContentList2Adapter myList2Adapter;
    private ZJFContentList3Adapter myList3Adapter;
    private ZJFContentList1Adapter myListAdapter;
    private ZJFContentList1Adapter1 myListAdapter1;
    private ZJF_DJList2Adapter myDJList2Adapter;
    private ZJF_DJList3Adapter myDJList3Adapter;
    private String gameUrl = "https://app.example/pages/bridge/bridge";
    /**
     * One empty list shared as the starting data of all three game adapters; setDate later gives
     * each adapter its own list from the presenter.
     */
    private List<GameListBean> shopList = new ArrayList<>();
    /**
     * Starting data of the tab bar only; setCheckListDate replaces the adapter's list on every
     * call.
     */
    private List<NewsTitleBean> titleList = new ArrayList<>();
    private List<GameBean> CList = new ArrayList<>();

    /**
     * Each drama adapter starts from its own empty list; the DJXSdk callbacks replace them with
     * setList.
     */
    private List<GameBean> djList = new ArrayList<>();
    private List<GameBean> djList2 = new ArrayList<>();
    private List<GameBean> djList3 = new ArrayList<>();
    /**
     * Id of the selected tab, written only by setCheckListDate; the two section title clicks act
     * only when it is 2. It starts at 1, which matches the setCheckListDate(1) call in initData.
     */
    private int typeId = 1;

    /**
     * Raised by a homeSetPage event with value 2 and lowered again at the end of setDJDateView, so
     * it is true only while that method is running for the event.
     */
    private boolean isTjf = false;

    @Override
    public FragmentCyMainTabZhuanjifen1Binding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCyMainTabZhuanjifen1Binding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so initData must not run again without an unregister in between.
        EventBus.getDefault().register(this);
        // Both section titles open the drama list screen only on the drama tab; on the game tab
        // (typeId 1) a click does nothing.
        mBinding.tvTitle21.setOnClickListener(view -> {
            if (typeId == 2) {
                getActivity().startActivity(new Intent(getContext(), DuanJuListActivity.class));
            }
        });

        mBinding.tvTitle22.setOnClickListener(view -> {
            if (typeId == 2) {
                getActivity().startActivity(new Intent(getContext(), DuanJuListActivity.class));
            }
        });

        myTitleAdapter = new TitlePageAdapter(titleList, getContext());
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean newsTitleBean) {
                try {
                    // The tab highlight and typeId are updated before any view work. The catch
                    // below prints and swallows any exception, so a failure partway leaves the
                    // views as far as they got.
                    setCheckListDate(newsTitleBean.getId());
                    // Shows the three game lists, hides the three drama lists, and restores the
                    // game section titles and the iv334 image that setDJDateView hides.
                    if (newsTitleBean.getId() == 1) {//在线游戏
                        mBinding.rvContentList1.setVisibility(View.VISIBLE);
                        mBinding.rvContentList11.setVisibility(View.GONE);
                        mBinding.tvTitle1.setText("新游试玩送积分");
                        mBinding.rvContentList2.setVisibility(View.VISIBLE);
                        mBinding.rvContentList22.setVisibility(View.GONE);
                        mBinding.tvTitle2.setText("大家都在玩");
                        mBinding.rvContentList3.setVisibility(View.VISIBLE);
                        mBinding.rvContentList33.setVisibility(View.GONE);
                        mBinding.tvTitle3.setText("在线游戏库");
                        mBinding.iv334.setVisibility(View.VISIBLE);
                        setList1Date();
                        setList2Date();
                        setList3Date();
                    } else if (newsTitleBean.getId() == 2) {//短剧
                        // setDJDateView calls setCheckListDate(2) again, which gives the same
                        // result as the call above.
                        setDJDateView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A single-row horizontal layout, so the tabs sit side by side and scroll sideways; the
        // decoration adds 16dp spacing converted to pixels for the device.
        StaggeredGridLayoutManager numberMarqueeGslm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(numberMarqueeGslm);
        // With the item animator removed, replacing the tab list is drawn at once, with no default
        // change animation on the highlight.
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 16), ScreenUtil.dip2px(getContext(), 0)));
        mBinding.rvContent.setAdapter(myTitleAdapter);

        // Sets the game tab as selected at start-up; the game lists are visible by default, and
        // the drama views are set up afterwards.
        setCheckListDate(1);
        setYxView();
        setDJView();
    }

    /**
     * Sets up the three game lists: a single horizontal row, a plain vertical list, and a
     * four-column vertical grid. All three start from shopList.
     */
    private void setYxView() {
        myListAdapter = new ZJFContentList1Adapter(shopList, getContext());
        StaggeredGridLayoutManager numberMarqueeGslm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mBinding.rvContentList1.setLayoutManager(numberMarqueeGslm);
        mBinding.rvContentList1.setItemAnimator(null);
        mBinding.rvContentList1.setAdapter(myListAdapter);
        mBinding.rvContentList1.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 16), ScreenUtil.dip2px(getContext(), 0)));
        setList1Date();

        myList2Adapter = new ZJFContentList2Adapter(shopList, getContext());
        myList2Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean>() {
            @Override
            public void onItemClicked(int position, GameListBean bean) {
            }
        });
        mBinding.rvContentList2.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvContentList2.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rvContentList2.setAdapter(myList2Adapter);
        setList2Date();

        myList3Adapter = new ZJFContentList3Adapter(shopList, getContext());
        myList3Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean>() {
            @Override
            public void onItemClicked(int position, GameListBean bean) {
            }
        });
        // Four columns in a vertical grid, with 16dp spacing in both directions.
        StaggeredGridLayoutManager numberMarqueeGslm2 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(numberMarqueeGslm2);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 16)));
        mBinding.rvContentList3.setAdapter(myList3Adapter);
        setList3Date();
    }

    /**
     * Sets up the three drama lists: a three-column grid and two two-column grids. A click on any
     * item calls requestDrama with the item's id, which the DJXSdk callbacks copy from
     * DJXDrama.id.
     */
    private void setDJView() {
        myListAdapter1 = new ZJFContentList1Adapter1(djList, getContext());
        myListAdapter1.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean>() {
            @Override
            public void onItemClicked(int position, GameBean gameBean) {
                try {
                    // The exception is printed and swallowed, so a failed request start leaves the
                    // screen unchanged.
                    requestDrama(gameBean.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        StaggeredGridLayoutManager numberMarqueeGslm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList11.setLayoutManager(numberMarqueeGslm);
        mBinding.rvContentList11.setAdapter(myListAdapter1);
        mBinding.rvContentList11.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 16), ScreenUtil.dip2px(getContext(), 16)));

        myDJList2Adapter = new ZJF_DJList2Adapter(djList2, getContext());
        myDJList2Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean>() {
            @Override
            public void onItemClicked(int position, GameBean gameBean) {
                try {
                    requestDrama(gameBean.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        StaggeredGridLayoutManager numberMarqueeGslm2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList22.setLayoutManager(numberMarqueeGslm2);
        mBinding.rvContentList22.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 16)));
        mBinding.rvContentList22.setAdapter(myDJList2Adapter);

        myDJList3Adapter = new ZJF_DJList3Adapter(djList3, getContext());
        myDJList3Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean>() {
            @Override
            public void onItemClicked(int position, GameBean gameBean) {
                try {
                    requestDrama(gameBean.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        StaggeredGridLayoutManager numberMarqueeGslm3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList33.setLayoutManager(numberMarqueeGslm3);
        mBinding.rvContentList33.setAdapter(myDJList3Adapter);
        mBinding.rvContentList33.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 16), ScreenUtil.dip2px(getContext(), 16)));
        // Builds the drama view here only if a homeSetPage event has raised isTjf and
        // setDJDateView has not yet lowered it.
        if (isTjf) {
            setDJDateView();
        }
    }

    /**
     * Stores id in typeId and gives the tab adapter a fresh two-item list with the matching item
     * marked selected. For example, id 2 gives item 1 "在线游戏" selected=false and item 2 "精彩短剧"
     * selected=true. An id other than 1 or 2 leaves neither tab selected, but it is still stored
     * in typeId.
     */
    private void setCheckListDate(int id) {
        typeId = id;
        List<NewsTitleBean> lRadioPosition = new ArrayList<>();
        NewsTitleBean newsTitleBean = new NewsTitleBean();
        newsTitleBean.setSelect(id == 1);
        newsTitleBean.setId(1);
        newsTitleBean.setSubject("在线游戏");
        lRadioPosition.add(newsTitleBean);
        NewsTitleBean newsTitleBean2 = new NewsTitleBean();
        newsTitleBean2.setSelect(id == 2);
        newsTitleBean2.setId(2);
        newsTitleBean2.setSubject("精彩短剧");
        lRadioPosition.add(newsTitleBean2);
        myTitleAdapter.setList(lRadioPosition);
    }

    private void setList1Date() {
        List<GameBean> lRadioPosition = new ArrayList<>();
        GameBean newsTitleBean = new GameBean();
        newsTitleBean.setTitle("9918 捕鱼");
        newsTitleBean.setName("经典回归");
        newsTitleBean.setDesc("休闲");
        newsTitleBean.setImgUrl(R.mipmap.main_zjf_zxyx_by);
        lRadioPosition.add(newsTitleBean);
        GameBean newsTitleBean2 = new GameBean();
        newsTitleBean2.setTitle("洙天剑侠");
        newsTitleBean2.setName("天天出品");
        newsTitleBean2.setDesc("网游");
        newsTitleBean2.setImgUrl(R.mipmap.main_zjf_zxyx_ztjx);
        lRadioPosition.add(newsTitleBean2);
        GameBean newsTitleBean3 = new GameBean();
        newsTitleBean3.setTitle("青云决之伏魔");
        newsTitleBean3.setName("经典回归");
        newsTitleBean3.setDesc("网游");
        newsTitleBean3.setImgUrl(R.mipmap.main_zjf_zxyx_qyjzfm);
        lRadioPosition.add(newsTitleBean3);
    }

    private void setList2Date() {
        List<GameBean> lRadioPosition = new ArrayList<>();
        GameBean newsTitleBean = new GameBean();
        newsTitleBean.setTitle("保卫萝卜");
        newsTitleBean.setName("快来挑战！百分之 0.01 通过率喔～");
        newsTitleBean.setDesc("玩过");
        newsTitleBean.setBgPic("休闲");
        newsTitleBean.setImgUrl(R.mipmap.main_zjf_bwlb);
        lRadioPosition.add(newsTitleBean);
        GameBean newsTitleBean2 = new GameBean();
        newsTitleBean2.setTitle("梦幻西游");
        newsTitleBean2.setName("三人多人斗，免费娱乐");
        newsTitleBean2.setDesc("网游");
        newsTitleBean2.setBgPic("角色扮演");
        newsTitleBean2.setImgUrl(R.mipmap.main_zjf_mhxy);
        lRadioPosition.add(newsTitleBean2);
        GameBean newsTitleBean3 = new GameBean();
        newsTitleBean3.setTitle("天天象棋");
        newsTitleBean3.setName("天天出品，轻便版");
        newsTitleBean3.setDesc("棋牌");
        newsTitleBean3.setBgPic("棋类");
        newsTitleBean3.setImgUrl(R.mipmap.main_zjf_ttxq);
        lRadioPosition.add(newsTitleBean3);
    }

    private void setList3Date() {
        List<GameBean> lRadioPosition = new ArrayList<>();
        GameBean newsTitleBean = new GameBean();
        newsTitleBean.setTitle("角色扮演");
        newsTitleBean.setImgUrl(R.mipmap.main_zjf_jsby);
        lRadioPosition.add(newsTitleBean);
        GameBean newsTitleBean2 = new GameBean();
        newsTitleBean2.setTitle("MOBA");
        newsTitleBean2.setImgUrl(R.mipmap.main_zjf_moba);
        lRadioPosition.add(newsTitleBean2);
        GameBean newsTitleBean3 = new GameBean();
        newsTitleBean3.setTitle("塔防");
        newsTitleBean3.setImgUrl(R.mipmap.main_zjf_tf);
        lRadioPosition.add(newsTitleBean3);
        GameBean newsTitleBean4 = new GameBean();
        newsTitleBean4.setTitle("模拟经营");
        newsTitleBean4.setImgUrl(R.mipmap.main_zjf_mnjy);
        lRadioPosition.add(newsTitleBean4);
        GameBean newsTitleBean5 = new GameBean();
        newsTitleBean5.setTitle("棋牌");
        newsTitleBean5.setImgUrl(R.mipmap.main_zjf_qp);
        lRadioPosition.add(newsTitleBean5);
        GameBean newsTitleBean6 = new GameBean();
        newsTitleBean6.setTitle("益智");
        newsTitleBean6.setImgUrl(R.mipmap.main_zjf_yz);
        lRadioPosition.add(newsTitleBean6);
        GameBean newsTitleBean7 = new GameBean();
        newsTitleBean7.setTitle("休闲");
        newsTitleBean7.setImgUrl(R.mipmap.main_zjf_xx);
        lRadioPosition.add(newsTitleBean7);
        GameBean newsTitleBean8 = new GameBean();
        newsTitleBean8.setTitle("枪战");
        newsTitleBean8.setImgUrl(R.mipmap.main_zjf_qz);
        lRadioPosition.add(newsTitleBean8);
    }


    /**
     * Fills the first drama list from the recommendation request, with arguments 1 and 6. If
     * DJXSdk has not started, it returns without any message, unlike the other two drama loaders.
     */
    private void getList_RBDJ() {
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service().requestAllDramaByRecommend(1, 6, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> result, DJXOthers others) {
                    // Each DJXDrama is mapped onto a GameBean: title to title, desc to name, type
                    // to desc, coverImage to bgPic, and id to id. The drama adapters and
                    // requestDrama read these fields.
                    List<GameBean> lList = new ArrayList<>();
                    if (result != null) {
                        for (DJXDrama drama : result) {
                            DemoLog.d(TAG, "drama: " + drama.toString());
                            GameBean newsTitleBean8 = new GameBean();
                            newsTitleBean8.setTitle(drama.title);
                            newsTitleBean8.setName(drama.desc);
                            newsTitleBean8.setDesc(drama.type);
                            newsTitleBean8.setBgPic(drama.coverImage);
                            newsTitleBean8.setId(drama.id);
                            lList.add(newsTitleBean8);
                        }
                        // The select type is set before the new list, so the adapter has it when
                        // it binds the incoming items.
                        myListAdapter1.setSelectType(2);
                        myListAdapter1.setList(lList);
                    }
                }

                @Override
                public void onError(DJXError error) {
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    DemoLog.d(TAG, "request failed, code = " + error.code);
                }
            });
        }
    }

    /**
     * Fills the second drama list from the recommendation request, with arguments 6 and 4. If
     * DJXSdk has not started, it shows a toast instead.
     */
    private void getList_JQDJ() {
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service().requestAllDramaByRecommend(6, 4, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> result, DJXOthers others) {
                    List<GameBean> lList = new ArrayList<>();
                    // A null result leaves the adapter unchanged, while an empty result replaces
                    // its list with an empty one.
                    if (result != null) {
                        for (DJXDrama drama : result) {
                            DemoLog.d(TAG, "drama: " + drama.toString());
                            GameBean newsTitleBean8 = new GameBean();
                            newsTitleBean8.setTitle(drama.title);
                            newsTitleBean8.setName(drama.desc);
                            newsTitleBean8.setDesc(drama.type);
                            newsTitleBean8.setBgPic(drama.coverImage);
                            newsTitleBean8.setId(drama.id);
                            lList.add(newsTitleBean8);
                        }
                        myDJList2Adapter.setList(lList);
                    }
                }

                @Override
                public void onError(DJXError error) {
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    DemoLog.d(TAG, "request failed, code = " + error.code);
                }
            });
        } else {
            Toast.makeText(getContext(), "sdk还未初始化", Toast.LENGTH_SHORT).show();
        }
    }

    private void getList_GDLXDJ() {
        // Both category callbacks append to this one list, which is created fresh on each call, so
        // items do not build up across repeated calls. Each callback passes the whole list to the
        // adapter, so whichever response comes first is shown alone until the second adds its
        // items.
        List<GameBean> lList = new ArrayList<>();
        if (DJXSdk.isStartSuccess()) {
            // 两个类目的结果合并到同一个列表中展示
            DJXSdk.service().requestDramaByCategory("都市", 1, 1, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> result, DJXOthers others) {
                    if (result != null) {
                        for (DJXDrama drama : result) {
                            DemoLog.d(TAG, "drama: " + drama.toString());
                            GameBean newsTitleBean8 = new GameBean();
                            newsTitleBean8.setTitle(drama.title);
                            newsTitleBean8.setName(drama.desc);
                            newsTitleBean8.setDesc(drama.type);
                            newsTitleBean8.setBgPic(drama.coverImage);
                            newsTitleBean8.setId(drama.id);
                            lList.add(newsTitleBean8);
                        }
                        myDJList3Adapter.setList(lList);
                    }
                }

                @Override
                public void onError(DJXError error) {
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    DemoLog.d(TAG, "request failed, code = " + error.code);
                }
            });

            // Second category request, with the same arguments as the first; on error only this
            // category is missing from the shared list.
            DJXSdk.service().requestDramaByCategory("现言", 1, 1, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> result, DJXOthers others) {
                    if (result != null) {
                        for (DJXDrama drama : result) {
                            DemoLog.d(TAG, "drama: " + drama.toString());
                            GameBean newsTitleBean8 = new GameBean();
                            newsTitleBean8.setTitle(drama.title);
                            newsTitleBean8.setName(drama.desc);
                            newsTitleBean8.setDesc(drama.type);
                            newsTitleBean8.setBgPic(drama.coverImage);
                            newsTitleBean8.setId(drama.id);
                            lList.add(newsTitleBean8);
                        }
                        myDJList3Adapter.setList(lList);
                    }
                }

                @Override
                public void onError(DJXError error) {
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    DemoLog.d(TAG, "request failed, code = " + error.code);
                }
            });
        } else {
            Toast.makeText(getContext(), "sdk还未初始化", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected SheQuPresenter createPresenter() {
        // The presenter gets this fragment as its view, and setDate is where it delivers game
        // data.
        return new SheQuPresenter(getContext(), this);
    }

    @Override
    public void setDate(ZJFGameBean gameBean) {
        // The games of SheQuPresenter's gameList fill the 在线游戏 lists, as on the games tab.
        if (gameBean.getGameList() != null) {
            myListAdapter.setList(gameBean.getGameList());
        }
        if (gameBean.getNewGameList() != null) {
            myList2Adapter.setList(gameBean.getNewGameList());
        }
        if (gameBean.getOnlineGameList() != null) {
            myList3Adapter.setList(gameBean.getOnlineGameList());
        }
    }


    /**
     * Delivered on the main thread because setDJDateView changes views and adapters. Events arrive
     * only between register in initData and unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus mes) {
        switch (mes.getMessageType()) {
            case "homeSetPage":
                // Only the value 2 switches to the drama tab; other values for this message type
                // are ignored.
                if ((int) mes.getMessage() == 2) {
                    // Raised before setDJDateView, which lowers it again as its last step.
                    isTjf = true;
                    setDJDateView();

                }
                break;
        }
    }

    /**
     * Selects the drama tab (typeId 2), shows the three drama lists with their titles, hides the
     * game lists and iv334, then starts the three loaders. The loaders are asynchronous, so the
     * lists fill as each response arrives, after this method has returned.
     */
    private void setDJDateView() {
        setCheckListDate(2);
        mBinding.tvTitle1.setText("热播短剧抢积分");
        mBinding.rvContentList1.setVisibility(View.GONE);
        mBinding.rvContentList11.setVisibility(View.VISIBLE);
        mBinding.rvContentList2.setVisibility(View.GONE);
        mBinding.rvContentList22.setVisibility(View.VISIBLE);
        mBinding.tvTitle2.setText("近期积分高返福利");
        mBinding.rvContentList3.setVisibility(View.GONE);
        mBinding.rvContentList33.setVisibility(View.VISIBLE);
        mBinding.tvTitle3.setText("更多类型下饭速看");
        mBinding.iv334.setVisibility(View.GONE);

        // Each loader updates only its own adapter, so the order of these three calls does not
        // decide which list fills first.
        getList_RBDJ();
        getList_JQDJ();
        getList_GDLXDJ();

        // Lowers the flag whether the method was reached from the event or from a tab click.
        isTjf = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops a later homeSetPage event from touching
        // the destroyed binding.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 请求短剧
     */
    private void requestDrama(long id) {
        // TextUtils.isEmpty is true for a null or empty token. In that case the user is sent to
        // login and no drama request is made.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            AccountUtils.toLogin(getActivity());
        } else {
            /**
             * 传入想要请求的短剧ID
             */
            DJXSdk.service().requestDrama(Arrays.asList(id), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {

                @Override
                public void onSuccess(List<? extends DJXDrama> result, DJXOthers others) {
                    // Returns with nothing done if the SDK finds no drama for the id, or if the
                    // fragment is no longer attached to an activity.
                    if (result == null || result.isEmpty() || getActivity() == null) {
                        return;
                    }
                    // A single id was requested, so only the first result is used.
                    DJXDrama drama = result.get(0);
                    Intent intent = new Intent(getActivity(), DramaDetailActivity.class);
                    // The drama and the entry source are handed over through static fields of
                    // DramaDetailActivity, not the intent. They are set before startActivity so
                    // the new activity can read them.
                    DramaDetailActivity.outerDrama = drama;
                    DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;
                    intent.putExtra(DramaDetailActivity.KEY_DRAMA_AD_MODE, DJXDramaUnlockAdMode.MODE_SPECIFIC);
                    // The same value, -1, is passed for all four layout margin and offset keys.
                    intent.putExtra(DramaDetailActivity.KEY_DRAMA_SCRIPT_TOP_MARGIN, -1);
                    intent.putExtra(DramaDetailActivity.KEY_DRAMA_ICP_BOTTOM_MARGIN, -1);
                    intent.putExtra(DramaDetailActivity.KEY_DRAMA_TOP_OFFSET, -1);
                    intent.putExtra(DramaDetailActivity.KEY_DRAMA_BOTTOM_OFFSET, -1);
                    getActivity().startActivity(intent);
                    DemoLog.d(TAG, "request success, " + drama);
                }

                @Override
                public void onError(DJXError error) {
                    // On error the user sees a short toast and the code is logged; no screen is
                    // opened.
                    Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    DemoLog.d(TAG, "request failed, code = " + error.code);
                }
            });
        }
    }
}
