/*
 * Hosts a single tab page in a view pager with a back button. init inflates its own binding and
 * sets that binding's root as the content view. It then builds a ViewPagerAdapter holding one
 * ExchangeManagementFragment3 titled "积分明细" and links the tab layout to the pager, so tab labels
 * come from getPageTitle. The presenter-contract callbacks, the event handler and the tab-show
 * listener change no state. Each one is empty, breaks at once, or only logs.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityMainExchangeManagementBinding;
import com.belrobex.renren.ui.MainTabAdapter;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.main_my.fragment.ExchangeManagementFragment3;
import com.belrobex.renren.ui.request.IGOMainContract;
import com.belrobex.renren.ui.request.IGOMainPresenter;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity：兑换管理
 */
public class ExchangeManagementActivity  extends MVPViewBindingBaseActivity<ActivityMainExchangeManagementBinding, IGOMainPresenter> implements IGOMainContract.View, MainTabAdapter.OnTabFragmentShowListener{
    /**
     * Inflated in init, apart from the binding that bindView returns. All view work in this class
     * goes through this field.
     */
    private ActivityMainExchangeManagementBinding binding;

    @Override
    protected ActivityMainExchangeManagementBinding bindView() {
        return ActivityMainExchangeManagementBinding.inflate(getLayoutInflater());


    }

    @Override
    protected void init() {

        binding = ActivityMainExchangeManagementBinding.inflate(getLayoutInflater());
        // Because this root becomes the content view, the views on screen are the ones held in the
        // binding field.
        setContentView(binding.getRoot());
        getContentView(this).setFitsSystemWindows(false);

        // The back arrow closes this activity.
        binding.leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Log.e("下拉上划数据加载", "开始加载数据");
        // The fragment is added before setAdapter, so the pager sees one page at once. Pages added
        // after setAdapter would need notifyDataSetChanged before the pager shows them.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new ExchangeManagementFragment3(), "积分明细");

        binding.viewPager.setAdapter(viewPagerAdapter);

        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);



    }


    @Override
    protected void onViewBound() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected IGOMainPresenter createPresenter() {
        return new IGOMainPresenter(this,this,this);
    }


    @Override
    public void setData(CYLoginBean data) {

    }




    @Override
    public void setData(CYLoginBean data, IDJXDramaUnlockListener.CustomAdCallback customJpushType) {

    }

    /**
     * ThreadMode.MAIN delivers events on the main thread. Switching on a null message type throws
     * NullPointerException. The "IGO广告" case and every other type do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {

        String messageType = messageEventBus.getMessageType();
        switch (messageType) {
            case "IGO广告":
                break;

        }

    }

    /**
     * The button callback dismisses the dialog whatever the value of isCancel.
     */
    private void setDialog(String message, Activity context) {
        HongBaoBtnDialog.showDialog(context, message, new HongBaoBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isCancel, HongBaoBtnDialog isMySelf) {
                isMySelf.dismiss();
            }
        });
    }

    /**
     * ViewPagerAdapter
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: addFragment appends to both, so index i in each refers to the same page.
         * getItem and getPageTitle depend on that match.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below getCount(). A larger value throws IndexOutOfBoundsException
            // from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private ArrayMap<String, String> paramsMap;
    private ViewPagerAdapter viewPagerAdapter;
    @Override
    public void onTabFragmentShow(Fragment fragment, int position) {
        // Only logs the shown position, for example 0 for the single page here.
        Log.d("点击事件", "按钮为===" + position);
    }
}
