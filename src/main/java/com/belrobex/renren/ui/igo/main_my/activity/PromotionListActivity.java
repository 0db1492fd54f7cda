/*
 * Shows a paged pull-to-refresh list of promotion staff whose pages come from the presenter's
 * clientuserPage call. onViewBound sets up the adapter over userList and passes it, with the
 * refresh layout, to the base class helper; it loads nothing by itself. Loading starts from
 * onResume, which schedules an automatic refresh each time the screen resumes. Tapping a row does
 * nothing.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentExchangeListBinding;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;
import com.belrobex.renren.ui.igo.main_my.adapter.PromotionListAdapter;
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

public class PromotionListActivity extends MVPViewBindingBaseActivity<FragmentExchangeListBinding, MyExchangeListPresenter> implements MyExchangeListContract.View {

    /**
     * The adapter and initSimpleSmartRefreshLayout share this one list instance.
     */
    private List<ExchangeRecordsBean> userList = new ArrayList<>();
    private PromotionListAdapter myListAdapter;

    @Override
    protected MyExchangeListPresenter createPresenter() {
        return new MyExchangeListPresenter(this,this,this);
    }

    @Override
    protected FragmentExchangeListBinding bindView() {
        return FragmentExchangeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Observable<List> getContentList(int page, int pageSize) {
        if (mPresenter != null) {
            // Page and pageSize go to the presenter unchanged; the presenter supplies the
            // Observable.
            return mPresenter.clientuserPage(page, pageSize);
        }
        // Without a presenter nothing is emitted; subscribing only ends the refresh animation.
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
        myListAdapter= new PromotionListAdapter(userList, this);
        // The listener is empty, so taps on rows are accepted and ignored.
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ExchangeRecordsBean>() {
            @Override
            public void onItemClicked(int position, ExchangeRecordsBean itemData) {
            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(InnerManager.getContext()));
        mBinding.rvContentList.setItemAnimator(null);
        // The second spacing is 16 dp, passed through dip2px, while the first is zero.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.rvContentList.setBackground(null);
        initSimpleSmartRefreshLayout(mBinding.srl,myListAdapter,userList);
        mBinding.ttvTitle.setTitle("推广人员列表");
    }

    private void refresh() {

        // Skips when a refresh or load is already running, so quick repeated resumes queue no
        // extra refresh.
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }

        // The refresh starts 400 ms after being posted, not immediately.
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
        // Runs on every resume, so coming back to this screen reloads the list unless the refresh
        // layout is busy.
        refresh();
    }

    @Override
    public void setData(CYLoginBean data) {

    }
}
