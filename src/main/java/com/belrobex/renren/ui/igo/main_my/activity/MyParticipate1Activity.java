/*
 * Shows a screen with two tab pages. Its own code only lets the back image close the screen. It
 * creates an IGOMainPresenter with this activity as its view, and both setData callbacks ignore
 * whatever that presenter delivers.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityMyParticipate1Binding;
import com.belrobex.renren.ui.igo.main_my.fragment.MyParticipateFragment1;
import com.belrobex.renren.ui.igo.main_my.fragment.MyParticipateFragment2;
import com.belrobex.renren.ui.request.IGOMainContract;
import com.belrobex.renren.ui.request.IGOMainPresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

/**
 * 我的参与: MyParticipateFragment1 (entries not won, status 2) and MyParticipateFragment2 (won, status 1)
 * in the binding's tab strip and pager.
 */
public class MyParticipate1Activity extends MVPViewBindingBaseActivity<ActivityMyParticipate1Binding, IGOMainPresenter> implements IGOMainContract.View {

    @Override
    protected ActivityMyParticipate1Binding bindView() {
        return ActivityMyParticipate1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // Turning off fitsSystemWindows on the root content view stops the system from padding it
        // away from the status bar, so the layout can draw underneath.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(v -> finish());
        // The pager adapter is the one nested in ExchangeManagementActivity. The two pages are
        // added in order, not-won first, then won.
        ExchangeManagementActivity.ViewPagerAdapter viewPagerAdapter = new ExchangeManagementActivity.ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new MyParticipateFragment1(), "未中奖");
        viewPagerAdapter.addFragment(new MyParticipateFragment2(), "已中奖");
        mBinding.viewPager.setAdapter(viewPagerAdapter);
        // Creates one tab for each page the adapter holds and keeps the selected tab and the pager
        // position in step in both directions.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    protected IGOMainPresenter createPresenter() {
        return new IGOMainPresenter(this, this, this);
    }

    /**
     * Both IGOMainContract.View callbacks are left empty, so presenter results have no effect on
     * this screen.
     */
    @Override
    public void setData(CYLoginBean bean) {
    }

    @Override
    public void setData(CYLoginBean bean, IDJXDramaUnlockListener.CustomAdCallback callback) {
    }
}
