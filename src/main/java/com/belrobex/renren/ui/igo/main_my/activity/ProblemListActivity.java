/*
 * Shows a pull-to-refresh list of sixteen frequently asked questions whose titles and answers are
 * built in code rather than fetched. onViewBound sets up an adapter over djList, fills ZDjList
 * through addList, then schedules an automatic refresh. Pages come back through getContentList,
 * which slices ZDjList with getDJList and never calls the presenter for data, so slices are empty
 * until addList has run. Tapping an entry opens ProblemDetailsActivity with the entry's title and
 * content as extras.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentProblemListBinding;
import com.belrobex.renren.ui.bean.ProblemBean;
import com.belrobex.renren.ui.igo.main_my.adapter.ProblemListAdapter;
import com.belrobex.renren.ui.igo.main_my.request.MyExchangeListContract;
import com.belrobex.renren.ui.igo.main_my.request.MyExchangeListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class ProblemListActivity extends MVPViewBindingBaseActivity<FragmentProblemListBinding, MyExchangeListPresenter> implements MyExchangeListContract.View {

    /**
     * Holds every question; addList clears and refills it, and getDJList cuts the shown pages
     * from it into djList, which backs the adapter.
     */
    List<ProblemBean> ZDjList = new ArrayList();
    /**
     * The adapter and initSimpleSmartRefreshLayout both receive this same list instance, so it is
     * changed in place rather than reassigned.
     */
    List<ProblemBean> djList = new ArrayList<>();
    private ProblemListAdapter myListAdapter;

    @Override
    protected MyExchangeListPresenter createPresenter() {
        // The presenter is only checked for null in getContentList; none of its methods are used
        // by this screen.
        return new MyExchangeListPresenter(this,this,this);
    }

    @Override
    protected FragmentProblemListBinding bindView() {
        return FragmentProblemListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        // A non-null presenter just selects the local slice; page and pageSize pass straight to
        // getDJList.
        if (mPresenter != null) {
            return getDJList(page, pageSize);
        }
        // Without a presenter this Observable emits nothing to the subscriber; subscribing only
        // stops the refresh animation.
        return new Observable<List>() {
            @Override
            protected void subscribeActual(Observer observer) {
                mBinding.srl.finishRefresh();
            }
        };
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        myListAdapter= new ProblemListAdapter(djList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ProblemBean>() {
            @Override
            public void onItemClicked(int position, ProblemBean itemData) {
                // A null row is ignored so the extras below never dereference null.
                if (itemData == null) {
                    return;
                }
                // Any exception while building the intent or starting the screen is printed and
                // dropped, so a failed tap leaves the list open instead of crashing.
                try {
                    startActivity(getStartIntent()
                                    .putExtra("title",itemData.getTitle())
                                    .putExtra("content",itemData.getContent())
                            , ProblemDetailsActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        // With no item animator, rows are redrawn without change animations when a page replaces
        // the contents.
        mBinding.rvContentList.setItemAnimator(null);
        // Both spacings are zero dp, so rows sit flush against each other.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 0)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.setBackground(null);
        initSimpleSmartRefreshLayout(mBinding.srl,myListAdapter,djList);
        mBinding.ttvTitle.setTitle("常见问题");
        // addList runs before refresh so ZDjList is already full when the delayed refresh asks for
        // the first page.
        addList();
        refresh();
    }

    /**
     * Clears ZDjList first so repeated calls rebuild the same sixteen entries in display order
     * instead of appending duplicates.
     */
    private void addList(){
        ZDjList.clear();
        ProblemBean myListBean = new ProblemBean();
        myListBean.setTitle("周卡、月卡权益可以取消吗");
        myListBean.setContent("一旦购买不可取消。");
        ZDjList.add(myListBean);

        ProblemBean myListBean1 = new ProblemBean();
        myListBean1.setTitle("为什么我的积分不能提现");
        myListBean1.setContent("请关注个人积分类型。");
        ZDjList.add(myListBean1);

        ProblemBean myListBean2 = new ProblemBean();
        myListBean2.setTitle("积分提现需要手续费吗");
        myListBean2.setContent("不需要");
        ZDjList.add(myListBean2);

        ProblemBean myListBean3 = new ProblemBean();
        myListBean3.setTitle("为什么点击广告位看不到广告");
        myListBean3.setContent("这个与您现在使用的设备信息有关，具体请联系客服。");
        ZDjList.add(myListBean3);

        ProblemBean myListBean4= new ProblemBean();
        myListBean4.setTitle("发什么快递");
        myListBean4.setContent("咱们这边是中通、韵达、申通、邮政、顺丰等众多快递随机发货的。温馨提醒：目前暂不支持指定快递公司发货，感谢您的谅解");
        ZDjList.add(myListBean4);

        ProblemBean myListBean5= new ProblemBean();
        myListBean5.setTitle("商品什么时候发货");
        myListBean5.setContent("积分商城兑换商品后，正常72小时内发货，节假日期间顺延发货，具体可看物流信息");
        ZDjList.add(myListBean5);

        ProblemBean myListBean6= new ProblemBean();
        myListBean6.setTitle("什么时候到货几天能到");
        myListBean6.setContent("商品发货后，一般三天左右可以到货，偏远地区会延迟到货时间，具体看快递运输的速度");
        ZDjList.add(myListBean6);

        ProblemBean myListBean7= new ProblemBean();
        myListBean7.setTitle("需要运费吗");
        myListBean7.setContent("积分商城里所有商品都是包邮的");
        ZDjList.add(myListBean7);

        ProblemBean myListBean8= new ProblemBean();
        myListBean8.setTitle("商品都是正品吗");
        myListBean8.setContent("所有商品都是淘宝天猫、京东官旗发货，正品保证");
        ZDjList.add(myListBean8);

        ProblemBean myListBean9= new ProblemBean();
        myListBean9.setTitle("如何查询物流信息");
        myListBean9.setContent("商品下单后，客服会发物流单号给到您，可以自行查询物流信息或直接联系客服帮忙查询");
        ZDjList.add(myListBean9);

        ProblemBean myListBean10= new ProblemBean();
        myListBean10.setTitle("怎么修改收货信息");
        myListBean10.setContent("请把需要修改的新地址已文字形式编辑好发给客服帮忙修改 ");
        ZDjList.add(myListBean10);

        ProblemBean myListBean11= new ProblemBean();
        myListBean11.setTitle("可以送货上门吗");
        myListBean11.setContent("物流公司一般会按照您填写的收货地址进行配送的，不同的快递公司对于配送范围和送货上门服务的要求不一致，建议您直接联系快递员进行咨询");
        ZDjList.add(myListBean11);

        ProblemBean myListBean12= new ProblemBean();
        myListBean12.setTitle("物流轨迹不更新");
        myListBean12.setContent("如果您的订单物流出现长时间未更新的情况，可以直接联系客服处理");
        ZDjList.add(myListBean12);

        ProblemBean myListBean13= new ProblemBean();
        myListBean13.setTitle("如何取消兑换类订单");
        myListBean13.setContent("亲，咱们积分商城兑换商品均不支持七天无理由退换货");
        ZDjList.add(myListBean13);

        ProblemBean myListBean14= new ProblemBean();
        myListBean14.setTitle("商品有质量问题");
        myListBean14.setContent("抱歉了亲，如果您兑换的商品有缺少配件或礼品破损等问题，辛苦您提供包裹快递面单、包裹整体照片以及产品的整体照片，联系客服协助您处理问题呢");
        ZDjList.add(myListBean14);

        ProblemBean myListBean15= new ProblemBean();
        myListBean15.setTitle("没收到货怎么办");
        myListBean15.setContent("亲，快递运输需要一定的时间，常规商品一般会在3-5天左右送达，还请您耐心等待。如您长时间没有收到商品，建议您可以联系快递公司查件或联系客服催促。");
        ZDjList.add(myListBean15);

    }

    private void refresh() {

        // Any state other than None means a refresh or load is already under way, so no second one
        // is queued.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }

        // autoRefresh is posted 400 ms later on the Handler's looper rather than started at once.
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

    }

    @Override
    public void setData(CYLoginBean data) {

    }

    public Observable<List> getDJList(int page, int pageSize){
        // Turns a 1-based page into a 0-based index; page 0 is left as 0, so pages 0 and 1 both
        // return the first slice. With page 2 and pageSize 10 the index becomes 1 and the slice
        // starts at entry 10.
        if (page > 0) {
            page = page - 1;
        }
        List<ProblemBean> any = new ArrayList<>();
        // A slice runs from page*pageSize for pageSize entries. With the 16 entries and pageSize
        // 10, page 1 returns entries 0 to 9 and page 2 entries 10 to 15. A start past the end
        // gives an empty list.
        for (int i = page*pageSize;i<ZDjList.size();i++){
            // The loop stops at the first index outside the slice, so at most pageSize entries are
            // copied.
            if (i<(page+1)*pageSize) {
                any.add(ZDjList.get(i));
            } else {
                break;
            }
        }
        // just emits the finished slice once and completes, at subscription time.
        return Observable.just(any);
    }

}
