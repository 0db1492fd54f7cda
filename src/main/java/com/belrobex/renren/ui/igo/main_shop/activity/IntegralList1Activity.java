/*
 * Points goods screen built from one fragment page in a pager below a tab strip. Pressing the back
 * image finishes the activity, and both setData callbacks from the presenter are ignored.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityIntegralList1Binding;
import com.belrobex.renren.ui.igo.main_shop.IntegralListFragment1;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.request.IGOMainContract;
import com.belrobex.renren.ui.request.IGOMainPresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

/**
 * 积分商品: hosts IntegralListFragment1 in the binding's tab strip and pager.
 */
public class IntegralList1Activity extends MVPViewBindingBaseActivity<ActivityIntegralList1Binding, IGOMainPresenter> implements IGOMainContract.View {

    @Override
    protected ActivityIntegralList1Binding bindView() {
        return ActivityIntegralList1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // With fitsSystemWindows off, the root view no longer gets status-bar padding and can draw
        // under the status bar.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(v -> finish());
        // Uses ExchangeManagementActivity's nested adapter. Only one page is added, so there is a
        // single tab and no swiping between pages.
        ExchangeManagementActivity.ViewPagerAdapter viewPagerAdapter = new ExchangeManagementActivity.ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new IntegralListFragment1(), "积分商品");
        mBinding.viewPager.setAdapter(viewPagerAdapter);
        // Generates the tab from the adapter and ties tab taps and pager scrolling together.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    protected IGOMainPresenter createPresenter() {
        return new IGOMainPresenter(this, this, this);
    }

    /**
     * Intentionally empty: this screen takes no data from IGOMainContract.View's callbacks.
     */
    @Override
    public void setData(CYLoginBean bean) {
    }

    @Override
    public void setData(CYLoginBean bean, IDJXDramaUnlockListener.CustomAdCallback callback) {
    }
}
