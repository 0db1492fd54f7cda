/*
 * Lists the devices logged in to the current account, under the user's avatar and nickname. Each
 * resume calls the presenter's start, and results arrive in setList. setList shows the count in a
 * hint, moves the entry matching the account's login id to the front, and switches between the
 * empty-state view and the list. The adapter is created in onViewBound with the field shopList,
 * and setList later hands it the list passed in as the argument.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentCyMineDeviceManagerBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.DeviceManagerBean;
import com.belrobex.renren.ui.igo.main_my.adapter.DeviceManagerAdapter;
import com.belrobex.renren.ui.igo.main_my.request.DeviceManagerContract;
import com.belrobex.renren.ui.igo.main_my.request.DeviceManagerPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity：我的界面-设备管理
 */
public class DeviceManagerActivity extends MVPViewBindingBaseActivity<FragmentCyMineDeviceManagerBinding, DeviceManagerPresenter> implements DeviceManagerContract.View {
    private DeviceManagerAdapter myAdapter;
    /**
     * Empty at creation and given to the adapter as its first data; setList does not write to this
     * field.
     */
    List<DeviceManagerBean> shopList = new ArrayList<>();
    @Override
    protected DeviceManagerPresenter createPresenter() {
        return new DeviceManagerPresenter(this,this,this);
    }

    @Override
    protected FragmentCyMineDeviceManagerBinding bindView() {
        return FragmentCyMineDeviceManagerBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Asks for the device list again on every return to the page.
            mPresenter.start();
        }
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        Glide.with(this).load(AccountUtils.getAvatar()).centerInside().into(mBinding.ivAvatar);
        mBinding.tvName.setText(AccountUtils.getNickname());
        myAdapter = new DeviceManagerAdapter(shopList, this);
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<DeviceManagerBean>() {
            @Override
            public void onItemClicked(int position, DeviceManagerBean item) {


            }
        });
        //创建一个垂直方向的瀑布流
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(layoutManager);
        // With no item animator, list updates show at once without change animations.
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContent.setAdapter(myAdapter);
//半透明遮罩层
        LinearLayout cover = new LinearLayout(this);
        // The cover is a LinearLayout filling psrl, tinted with main_bg_color at 70% alpha. It is
        // added last, so it is drawn over psrl's earlier children.
        cover.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
        cover.setAlpha(0.7f);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding.psrl.addView(cover, params);


    }


    @Override
    public void setList(List<DeviceManagerBean> shopList,int size) {
        // size is displayed as given, independent of the length of the list argument.
        mBinding.tvHint.setText("以下是已登录设备（"+size+"）");
        // The empty-state view is shown first and is replaced by the list only when the list has
        // entries. An empty result leaves clDataNo visible and the list hidden.
        mBinding.clDataNo.setVisibility(View.VISIBLE);
        mBinding.rvContent.setVisibility(View.GONE);
        if (shopList.size()>0){

            DeviceManagerBean deviceManagerBean = null;
            for (int i = 0; i < shopList.size(); i++) {
                // An entry whose login id equals the account's login id is taken out of the list
                // and held in deviceManagerBean.
                if (AccountUtils.getLoginId()== shopList.get(i).getLoginId())
                {
                    deviceManagerBean = shopList.get(i);
                    shopList.remove(i);
                }
            }
            // Example: for entries with ids [7, 3, 9] and an account login id of 3, the list
            // becomes [3, 7, 9], so the current device is listed first.
            if (deviceManagerBean != null)
            {
                //移除的数据放在第0个
                shopList.add(0,deviceManagerBean);
            }

            // The adapter is given the reordered argument list, not the field shopList.
            myAdapter.setList(shopList);

            mBinding.clDataNo.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
        }
    }
}
