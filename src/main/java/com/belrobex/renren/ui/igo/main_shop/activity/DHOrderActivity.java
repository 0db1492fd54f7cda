/*
 * Shows a vertical, pull-to-refresh list of shop items under a horizontal row of three sort tabs,
 * and opens IgoShopDetailsActivity with an item's id when a row is tapped. Tapping a tab stores
 * its type in postType, asks for a reload, then rebuilds the tabs through setCheckListDate, which
 * also recomputes sort1 and sort2. getContentList passes those fields with the paging window to
 * the presenter, so a load uses whatever sort state is current when it calls. Reloads go through
 * the shared IdleRefresh on the refresh layout, from onViewBound, from each tab tap and from every
 * onResume once the presenter exists.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;


import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.IdleRefresh;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentDhOrderListBinding;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.adapter.ShopContentListAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.TitlePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.request.HHListContract;
import com.belrobex.renren.ui.request.HHListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class DHOrderActivity extends MVPViewBindingBaseActivity<FragmentDhOrderListBinding, HHListPresenter> implements HHListContract.View {


    private ShopContentListAdapter myListAdapter;
    /**
     * The same list object is handed to the adapter and to initSimpleSmartRefreshLayout.
     */
    List<MainShopKillListBean> shopList = new ArrayList();

    private TitlePageAdapter myTitleAdapter;
    List<NewsTitleBean> titleList = new ArrayList();

    /**
     * Type of the last tapped tab: 0 for the first two tabs, 1 for the third.
     */
    private int postType;
    private int typeId;
    /**
     * sort1 and sort2 are 1 only while their tab is in press state 1; sort1Type and sort2Type
     * count presses and are never reset, so switching tabs and back resumes the cycle where it
     * stopped.
     */
    private int sort1;
    private int sort1Type;
    private int sort2;
    private int sort2Type;
    private final IdleRefresh idleRefresh = new IdleRefresh();

    @Override
    protected HHListPresenter createPresenter() {
        return new HHListPresenter(this, this, this);
    }

    @Override
    protected FragmentDhOrderListBinding bindView() {
        return FragmentDhOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public Observable<List> getContentList(int start, int size) {
        // Without a presenter this returns an Observable whose subscribe does nothing, so an
        // observer gets no item, error or completion.
        if (mPresenter != null)
            return mPresenter.getContentList(start, size, sort1, sort2, postType);
        else
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {

                }
            };
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.tv3.setOnClickListener(view -> {
            App.delActivity(App.AppMainName);
        });
        myListAdapter = new ShopContentListAdapter(shopList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean bean) {
                // A null bean is ignored, so no detail screen opens.
                if (bean != null) {
                    startActivity(getStartIntent().putExtra("id", bean.getId()), IgoShopDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(InnerManager.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(manager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 8)));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, shopList);
        refresh();
        myTitleAdapter = new TitlePageAdapter(titleList, this);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean bean) {
                // postType changes here but sort1 and sort2 only change in setCheckListDate below;
                // getContentList reads all of them when a load actually runs.
                postType = bean.getType();
                refresh();
                setCheckListDate(bean.getId());
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(InnerManager.getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(manager1);
        mBinding.rvContent.setAdapter(myTitleAdapter);
        // Builds the first tab row with the default tab selected; sort1 and sort2 are 0 at this
        // point.
        setCheckListDate(0);
        mBinding.ttvTitle.setTitle(getNameTitle());
    }

    //设置tab选中数据
    private void setCheckListDate(int id) {
        // All three tabs are rebuilt on each call; only the tab whose id matches is selected and
        // gets a nonzero press state. Example for tab 1: first tap takes sort1Type from 0 to 1,
        // pxType 1, sort1 1; second tap 2, pxType 2, sort1 0; third tap 3, pxType 0, sort1 0; the
        // fourth returns to pxType 1.
        List<NewsTitleBean> lists = new ArrayList();
        NewsTitleBean bean = new NewsTitleBean();
        bean.setSelect(id == 0);
        bean.setId(0);
        bean.setType(0);
        bean.setSubject("默认");
        lists.add(bean);

        NewsTitleBean bean1 = new NewsTitleBean();
        bean1.setSelect(id == 1);
        bean1.setId(1);
        bean1.setType(0);
        if (id == 1) {
            bean1.setPxType(++sort1Type % 3);
        } else
            bean1.setPxType(0);
        sort1 = id == 1 && sort1Type % 3 == 1 ? 1 : 0;
        bean1.setSubject("开奖进度");
        lists.add(bean1);

        NewsTitleBean bean2 = new NewsTitleBean();
        bean2.setSelect(id == 2);
        bean2.setId(2);
        bean2.setType(1);
        if (id == 2) {
            bean2.setPxType(++sort2Type % 3);
        } else
            bean2.setPxType(0);
        sort2 = id == 2 && sort2Type % 3 == 1 ? 1 : 0;
        bean2.setSubject("参与名额");
        lists.add(bean2);

        typeId = id;
        myTitleAdapter.setList(lists);
    }


    @Override
    public void setDate(HaoHuoBean v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including right after onViewBound has already
        // requested one.
        if (mPresenter != null) {
            refresh();
        }
    }

    //列表空闲时延迟自动刷新
    private void refresh() {
        // One shared reload, which reads the sort when it starts.
        idleRefresh.request(mBinding.srl);
    }

    @Override
    public String getId() {
        // Returns null when the intent carries no "id" extra.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getNameTitle() {
        return getIntent().getStringExtra("title");
    }
}
