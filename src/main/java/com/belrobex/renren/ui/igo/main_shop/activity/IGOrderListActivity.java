/*
 * Order list screen that holds one fragment page in a pager with a tab strip. The back image
 * finishes the activity, and the presenter's two setData callbacks are ignored.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityIgOrderlListBinding;
import com.belrobex.renren.ui.igo.main_shop.IGOrderListFragment;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.request.IGOMainContract;
import com.belrobex.renren.ui.request.IGOMainPresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

/**
 * 我的订单: hosts IGOrderListFragment in the binding's tab strip and pager.
 */
public class IGOrderListActivity extends MVPViewBindingBaseActivity<ActivityIgOrderlListBinding, IGOMainPresenter> implements IGOMainContract.View {

    @Override
    protected ActivityIgOrderlListBinding bindView() {
        return ActivityIgOrderlListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // Switching off fitsSystemWindows on the root view keeps the system from insetting it
        // below the status bar.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(v -> finish());
        // The adapter comes from ExchangeManagementActivity. Registering a single page means the
        // tab strip shows one tab and the pager has no other position.
        ExchangeManagementActivity.ViewPagerAdapter viewPagerAdapter = new ExchangeManagementActivity.ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new IGOrderListFragment(), "全部订单");
        mBinding.viewPager.setAdapter(viewPagerAdapter);
        // Populates the tab strip from the adapter and keeps tab selection and pager position
        // synchronized.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    protected IGOMainPresenter createPresenter() {
        return new IGOMainPresenter(this, this, this);
    }

    /**
     * Neither view callback does anything here, so presenter results have no visible effect on
     * this screen.
     */
    @Override
    public void setData(CYLoginBean bean) {
    }

    @Override
    public void setData(CYLoginBean bean, IDJXDramaUnlockListener.CustomAdCallback callback) {
    }
}
