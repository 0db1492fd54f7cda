/*
 * Shows a vertical, paged list of items under a title taken from the launching intent, with a
 * horizontal strip of three sort tabs above it. Tapping an item opens IgoShopDetailsActivity with
 * that item's id. Tapping a tab asks for a reload and rebuilds the tabs through setCheckListDate,
 * which records the chosen tab in typeId and advances that tab's press counter. The refresh layout
 * pulls each page through getContentList, which turns typeId and the counters into the two sort
 * flags sent to the presenter, so the flags reflect whatever those fields hold when a page is
 * requested.
 */
package com.belrobex.renren.ui.igo.main_haohuo.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.IdleRefresh;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentHhListBinding;
import com.belrobex.renren.ui.adapter.ShopContentListAdapter;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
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

public class HHListActivity extends MVPViewBindingBaseActivity<FragmentHhListBinding, HHListPresenter>
        implements HHListContract.View {

    List<MainShopKillListBean> shopList = new ArrayList<>();
    List<NewsTitleBean> titleList = new ArrayList<>();

    private ShopContentListAdapter myListAdapter;
    private TitlePageAdapter myTitleAdapter;
    /**
     * typeId holds the selected tab index, 0 to 2. sort1Type and sort2Type count presses on tabs 1
     * and 2 and are never reset, so switching tabs keeps each counter where it was. sort1 and
     * sort2 are rebuilt on every page request.
     */
    private int typeId,myType,sort1Type,sort2Type,sort1,sort2;
    private final IdleRefresh idleRefresh = new IdleRefresh();

    @Override // 绑定presenter
    protected HHListPresenter createPresenter() {
        return new HHListPresenter(this,this,this);
    }

    @Override // 绑定View
    protected FragmentHhListBinding bindView() {
        return FragmentHhListBinding.inflate(getLayoutInflater());
    }

    @Override // 将实例化等方法写回调中
    protected void onViewBound() {
        //去掉布局属性  fitsSystemWindows
        getContentView(this).setFitsSystemWindows(false);
        myListAdapter = new ShopContentListAdapter(shopList,this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override public void onItemClicked(int position, MainShopKillListBean hhBean2) {
                // A null bean is ignored; otherwise the bean's id travels as the "id" extra.
                if (hhBean2 != null){
                    startActivity(getStartIntent()
                                    .putExtra("id", hhBean2.getId()),
                            IgoShopDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager mManager = new LinearLayoutManager(InnerManager.getContext());
        mManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvContentList.setLayoutManager(mManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(InnerManager.getContext(), 0), ScreenUtil.dip2px(InnerManager.getContext(), 8)));

        //设置刷新器
        initSimpleSmartRefreshLayout(mBinding.srl,myListAdapter,shopList);
        // typeId is 0 both before and after setCheckListDate(0) below, so this first load uses
        // both sort flags at 0.
        refresh();

        myTitleAdapter = new TitlePageAdapter(titleList,this);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override public void onItemClicked(int position, NewsTitleBean o) {
                // getContentList reads typeId and the counters at fetch time, not here, so the
                // order of these two calls decides whether a load sees the new tab's sort.
                refresh();
                setCheckListDate(o.getId());
            }
        });
        LinearLayoutManager mManager2 = new LinearLayoutManager(InnerManager.getContext());
        mManager2.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(mManager2);
        mBinding.rvContent.setAdapter(myTitleAdapter);

        // Builds the initial strip with the default tab selected; index 0 leaves both counters
        // untouched.
        setCheckListDate(0);

        //设置中心标题
        mBinding.ttvTitle.setTitle(getNameTitle());
    }
    /**
     * Rebuilds all three tabs on each call and marks only the tab whose id equals index as
     * selected. Only the pressed tab's counter advances, and its pxType becomes counter % 3,
     * cycling 1, 2, 0: three presses on tab 1 give pxType 1, then 2, then 0. Unpressed tabs show
     * pxType 0 while their counters keep their values. Any index outside 0 to 2 selects no tab but
     * is still stored in typeId.
     */
    private void setCheckListDate(int index){
        List<NewsTitleBean> list = new ArrayList<>();

        NewsTitleBean bean1 = new NewsTitleBean();
        bean1.setSelect(index == 0);
        bean1.setId(0);
        bean1.setType(0);
        bean1.setSubject("默认");
        list.add(bean1);
        NewsTitleBean bean2 = new NewsTitleBean();
        bean2.setSelect(index == 1);
        bean2.setId(1);
        bean2.setType(0);
        if (index == 1){
            sort1Type++;
            bean2.setPxType(sort1Type % 3);
        }else {
            bean2.setPxType(0);
        }
        bean2.setSubject("开奖进度");
        list.add(bean2);
        NewsTitleBean bean3 = new NewsTitleBean();
        bean3.setSelect(index == 2);
        bean3.setId(2);
        bean3.setType(1);
        if (index == 2){
            sort2Type++;
            bean3.setPxType(sort2Type % 3);
        }else {
            bean3.setPxType(0);
        }
        bean3.setSubject("参与名额");
        list.add(bean3);

        typeId = index;

        myTitleAdapter.setList(list);
    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks for a reload, skipped while there is no presenter.
        if (mPresenter != null){
            refresh();
        }
    }

    private void refresh() {
        // One shared reload, which reads the sort when it starts.
        idleRefresh.request(mBinding.srl);
    }

    @Override // 分页获取数据
    public Observable<List> getContentList(int offset,int pageSize){
        if (mPresenter != null){
            // Only the selected tab's counter reaches the request, and only when its pxType is 1:
            // sort1Type 3 gives sort1 = 0, and sort1Type 4 gives 1.
            if (typeId == 1 && sort1Type % 3 == 1){
                sort1 = 1;
            }else {
                sort1 = 0;
            }
            if (typeId == 2 && sort2Type % 3 == 1){
                sort2 = 1;
            }else {
                sort2 = 0;
            }
            return mPresenter.getContentList(offset,pageSize,sort1,sort2,0);
        }else {
            // Without a presenter the request gets an Observable that never emits or completes, so
            // it stays pending rather than failing.
            return new Observable<List>() {
                @Override protected void subscribeActual(Observer<? super List> observer) { }
            };
        }
    }
    @Override
    public void setDate(HaoHuoBean hhBean) {

    }

    @Override
    public String getId() {
        // getStringExtra gives null when the launching intent has no "categoryId".
        return getIntent().getStringExtra("categoryId");
    }
    @Override
    public String getNameTitle() {
        return getIntent().getStringExtra("title");
    }
}
