/*
 * Lists the user's lottery participation records, filtered by one of three tabs: 待开奖 (id 0), 已中奖
 * (id 1) and 未中奖 (id 2). The selected tab id lives in onWork, which is shared three ways: the list
 * adapter receives it through setType, the title tabs mark it as selected, and getContentList
 * passes it to the presenter as the filter. Switching tabs or returning to the screen asks the
 * refresh layout for a reload, which reads onWork as it starts. Tapping a record opens its details
 * by id.
 */
package com.belrobex.renren.ui.igo.main_my.activity;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.R;
import com.belrobex.renren.base.IdleRefresh;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyParticpateBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.CJListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.MyParticipatePresenter;
import com.belrobex.renren.ui.igo.main_my.request.MyParticpateContract;
import com.belrobex.renren.ui.igo.main_shop.activity.PartakeDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.adapter.CJTitlePageAdapter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class MyParticipateActivity extends MVPViewBindingBaseActivity<FragmentMyParticpateBinding, MyParticipatePresenter> implements MyParticpateContract.View{

    private CJListAdapter myListAdapter;
    private CJTitlePageAdapter myTitleAdapter;
    private String queryName="";
    private List<NewsTitleBean> myTitleList=new ArrayList<>();
    /**
     * Selected tab id. It starts at 0 to match the first tab, which is built already selected.
     */
    private int onWork=0;
    private final IdleRefresh idleRefresh = new IdleRefresh();

    @Override
    protected MyParticipatePresenter createPresenter() {
        return new MyParticipatePresenter(this,this,this);
    }

    @Override
    protected FragmentMyParticpateBinding bindView() {
        return FragmentMyParticpateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        if (mPresenter!=null){
            return mPresenter.getContentList(page, pageSize,onWork);
        }else{
            return new Observable<List>() {
                @Override
                protected void subscribeActual(Observer<? super List> observer) {
                    baseSrl.finishRefresh();
                }
            };
        }
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        myTitleAdapter=new CJTitlePageAdapter(myTitleList, MyParticipateActivity.this);
        myTitleAdapter.setXzColor(R.color.white);
        myTitleAdapter.setWxzColor(R.color.white_60);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean item) {
                // The tapped tab's id becomes the filter. The adapter is updated first;
                // setMyTitleList then redraws the selection and starts the reload that reads the
                // new onWork.
                if (item!=null){
                    onWork=item.getId();
                    myListAdapter.setType(onWork);
                    setMyTitleList(-1,0,-1);
                }
            }
        });
        // Three spans in a vertical grid put the three tabs side by side in a single row.
        StaggeredGridLayoutManager layoutManager4 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvTitle.setLayoutManager(layoutManager4);
        // With no item animator, flipping the selected tab redraws at once without change
        // animations.
        mBinding.rvTitle.setItemAnimator(null);
        mBinding.rvTitle.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(MyParticipateActivity.this,0),
                ScreenUtil.dip2px(MyParticipateActivity.this,0)));
        mBinding.rvTitle.setAdapter(myTitleAdapter);

        // The adapter wraps shopList itself. The same list is passed to
        // initSimpleSmartRefreshLayout below, so both work on one list instance.
        myListAdapter = new CJListAdapter(shopList, MyParticipateActivity.this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean item) {
                if (item!=null){
                    // Opens the detail screen with the record's id under "integralId".
                    startActivity(getStartIntent().putExtra("integralId",item.getId()), PartakeDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(linearLayoutManager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0),
                ScreenUtil.dip2px(InnerManager.getContext(), 12)));
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, shopList);

        // This first call builds the tabs and requests the first load; setType(0) matches onWork's
        // starting value.
        setMyTitleList(-1,-1,-1);
        myListAdapter.setType(0);
    }

    private void refresh(){
        // One shared reload, which reads onWork when it starts.
        idleRefresh.request(mBinding.srl);
    }

    @Override
    protected void onResume() {
        super.onResume();
            if (mPresenter!=null){
                // Ends any refresh still running before asking for a new one.
                baseSrl.finishRefresh();
                refresh();
            }
    }
    /**
     * On the first call it builds the three tabs with the first one selected. On later calls it
     * relabels them and moves the selection to onWork. Either way it ends by requesting a reload.
     * The else branch reads indexes 0 to 2, which relies on the first branch having added exactly
     * three tabs.
     */
    private void setMyTitleList(int xz,int bg,int last){
        if (myTitleList.size()==0){
            NewsTitleBean titleBean1 = new NewsTitleBean();
            titleBean1.setSelect(true);
            titleBean1.setId(0);
            titleBean1.setSubject("待开奖");
            myTitleList.add(titleBean1);
            NewsTitleBean titleBean2 = new NewsTitleBean();
            titleBean2.setSelect(false);
            titleBean2.setId(1);
            titleBean2.setSubject("已中奖");
            myTitleList.add(titleBean2);
            myTitleAdapter.setList(myTitleList);
            NewsTitleBean titleBean3 = new NewsTitleBean();
            titleBean3.setSelect(false);
            titleBean3.setId(2);
            titleBean3.setSubject("未中奖");
            myTitleList.add(titleBean3);
            myTitleAdapter.setList(myTitleList);
        }else{
            myTitleList.get(0).setSubject("待开奖");
            myTitleList.get(1).setSubject("已中奖");
            myTitleList.get(2).setSubject("未中奖");
            setBtnSelect(onWork);
        }
        refresh();
    }

    /**
     * Marks each tab whose id equals number and clears the rest. Because the ids are 0, 1 and 2,
     * exactly one tab ends up selected; for example, number 1 selects only 已中奖. The whole list is
     * then handed back to the adapter so all three tabs redraw.
     */
    private void setBtnSelect(int number) {
        for (int i = 0; i < myTitleList.size(); i++) {
            if (myTitleList.get(i).getId() == number) {
                myTitleList.get(i).setSelect(true);
            } else {
                myTitleList.get(i).setSelect(false);
            }
        }
        myTitleAdapter.setList(myTitleList);
    }
    /**
     * Initialised when the activity is constructed, so it already exists when onViewBound hands it
     * to the adapter and the refresh layout, even though it is declared last.
     */
    List<ExchangeRecordsBean> shopList =  new ArrayList<>();
}
