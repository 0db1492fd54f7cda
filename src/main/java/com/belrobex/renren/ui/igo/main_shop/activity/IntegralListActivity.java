/*
 * Lists items under three sort tabs (default, draw progress and participant slots) and opens a
 * detail screen when an item is tapped. The tabs sit in a horizontal row and the items in a
 * vertical pull-to-refresh list. Tapping a tab rebuilds the tab entries, records the chosen tab in
 * typeId and starts a reload. The per-tab click counters sort1Type and sort2Type drive both the
 * indicator shown on a tab and the sort flags getContentList sends to the presenter, so they are
 * updated before the reload reads them.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;


import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.IdleRefresh;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentIntegralListBinding;
import com.belrobex.renren.ui.adapter.IntegralContentListAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.TitlePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.request.IntegralListContract;
import com.belrobex.renren.ui.request.IntegralListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class IntegralListActivity extends MVPViewBindingBaseActivity<FragmentIntegralListBinding, IntegralListPresenter> implements IntegralListContract.View {


    private TitlePageAdapter myTitleAdapter;
    List<NewsTitleBean> titleList = new ArrayList<>();
    IntegralContentListAdapter myListAdapter;
    List<MainShopKillListBean> shopList = new ArrayList<>();

    /**
     * Count clicks on the draw progress and participant slots tabs. They only grow, and only their
     * value mod 3 is used.
     */
    private int sort1Type;
    private int sort2Type;
    /**
     * Index of the selected tab, 0, 1 or 2, as setCheckListDate stores it last.
     */
    private int typeId;
    private final IdleRefresh idleRefresh = new IdleRefresh();


    @Override
    protected IntegralListPresenter createPresenter() {
        return new IntegralListPresenter(this, this, this);
    }

    @Override
    protected FragmentIntegralListBinding bindView() {
        return FragmentIntegralListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        myTitleAdapter = new TitlePageAdapter(titleList, this);
        myTitleAdapter.setShowRight(1);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean date) {
                // The type set here is replaced at once by the id that setCheckListDate stores, so
                // the reload sees the tab's id. The counter bump inside setCheckListDate happens
                // before refresh, so the request carries the new sort.
                typeId = date.getType();
                setCheckListDate(date.getId());
                if (mPresenter != null) {
                    refresh();
                }
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(linearLayoutManager2);
        mBinding.rvContent.setAdapter(myTitleAdapter);
        // Starts on the default tab. Id 0 bumps neither counter.
        setCheckListDate(0);


        myListAdapter = new IntegralContentListAdapter(shopList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean date) {
                // Opens the integral detail screen with the item's id. A null item is ignored.
                if (date != null) {
                    startActivity(getStartIntent().putExtra("integralId", date.getId())
                            , IgoIntegralDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager3);
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 8)));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, shopList);

        refresh();
    }

    private void refresh() {
        // One shared reload, which reads the sort when it starts.
        idleRefresh.request(mBinding.srl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null && baseSrl != null) {
            // Ends any refresh still showing first.
            baseSrl.finishRefresh();
            refresh();
        }
    }


    @Override
    public io.reactivex.Observable<List> getContentList(int num, int size) {
        if (mPresenter != null) {
            // Only the selected tab's counter reaches the request: the value sent is 1 when the
            // counter mod 3 is 2, otherwise 0. The counters themselves keep counting.
            int sort1;
            int sort2;
            // Example for the progress tab: the first click leaves the counter at 1 and sends 0,
            // the second leaves it at 2 and sends 1, and the third leaves it at 3 and sends 0
            // again. The other tab's flag stays 0.
            if (typeId == 1 && sort1Type % 3 == 2) {
                sort1 = 1;
            } else {
                sort1 = 0;
            }
            if (typeId == 2 && sort2Type % 3 == 2) {
                sort2 = 1;
            } else {
                sort2 = 0;
            }
            return mPresenter.getContentList(num, size, sort1, sort2, 2);
        }
        // Without a presenter, the returned source emits nothing to its observer and only stops
        // the refresh indicator.
        return new io.reactivex.Observable<List>() {
            @Override
            protected void subscribeActual(Observer<? super List> observer) {
                baseSrl.finishRefresh();
            }
        };
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public void setDate(HaoHuoBean vo) {
    }

    @Override
    public void setList(List<MainShopKillListBean> vos) {
        // Replaces the adapter's contents with the given items.
        myListAdapter.setList(vos);
    }


    /**
     * Builds a fresh three-entry tab list on each call and marks only the entry whose id matches
     * as selected. Only the clicked entry bumps its counter and shows that count mod 3 as its sort
     * indicator. The other two show 0, though their counters keep their values.
     */
    private void setCheckListDate(int id) {
        List<NewsTitleBean> titleList = new ArrayList<>();
        NewsTitleBean titleBean = new NewsTitleBean();
        titleBean.setSelect(id == 0);
        titleBean.setId(0);
        titleBean.setType(0);
        titleBean.setSubject("默认");
        titleList.add(titleBean);
        NewsTitleBean titleBean2 = new NewsTitleBean();
        titleBean2.setSelect(id == 1);
        titleBean2.setId(1);
        titleBean2.setType(0);
        if (id == 1) {
            sort1Type++;
            titleBean2.setPxType(sort1Type % 3);
        } else {
            titleBean2.setPxType(0);
        }
        titleBean2.setSubject("开奖进度");
        titleList.add(titleBean2);
        NewsTitleBean titleBean3 = new NewsTitleBean();
        titleBean3.setSelect(id == 2);
        titleBean3.setId(2);
        titleBean3.setType(1);
        if (id == 2) {
            sort2Type++;
            titleBean3.setPxType(sort2Type % 3);
        } else {
            titleBean3.setPxType(0);
        }
        titleBean3.setSubject("参与名额");
        titleList.add(titleBean3);

        // Stores the id rather than the entry's type, so getContentList compares against 1 and 2
        // as tab ids.
        typeId = id;
        myTitleAdapter.setList(titleList);
    }

}
