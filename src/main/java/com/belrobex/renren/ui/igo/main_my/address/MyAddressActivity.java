/*
 * Lists the user's addresses in a RecyclerView backed by one list that the adapter was built with
 * and that setList refills. A row tap arrives as an action code: 0 picks the address, 1 hands the
 * bean to the presenter's setDefault, and 2 hands its id to delete. The list is fetched in
 * onResume, so it loads on first show and again after returning from the add screen. The title's
 * right text switches the adapter's manage mode and redraws every row.
 */
package com.belrobex.renren.ui.igo.main_my.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityMyAddressBinding;
import com.belrobex.renren.ui.igo.main_my.address.adapter.AddressManagerAdapter;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_my.request.MyAddressContract;
import com.belrobex.renren.ui.igo.main_my.request.MyAddressPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's saved addresses. Started with "type" 2 for a result (request 1000), a tapped address
 * goes back to the caller as JSON under "data". "管理" switches the rows to setting the default, deleting
 * and editing.
 */
public class MyAddressActivity extends MVPViewBindingBaseActivity<ActivityMyAddressBinding, MyAddressPresenter> implements MyAddressContract.View {
    /**
     * setList clears and refills this same instance instead of assigning a new list, because the
     * adapter was constructed with this object.
     */
    private final List<MyAddressListBean> list = new ArrayList<>();
    private AddressManagerAdapter adapter;

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter(this, this, this);
    }

    @Override
    protected ActivityMyAddressBinding bindView() {
        return ActivityMyAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ttvTitle.setTitle("收货地址");
        mBinding.ttvTitle.setRightText("管理");
        mBinding.ttvTitle.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips manage mode first and then relabels the button from the new state: 完成
                // while managing, 管理 otherwise. notifyDataSetChanged makes rows bound in the old
                // mode bind again.
                adapter.setGuanLi(!adapter.isGuanLi());
                mBinding.ttvTitle.setRightText(adapter.isGuanLi() ? "完成" : "管理");
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter is created after the title listener above is attached. This still works
        // because that listener reads adapter only when clicked, which happens after onViewBound
        // has returned.
        adapter = new AddressManagerAdapter(list, this);
        adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean>() {
            @Override
            public void onItemClicked(int action, MyAddressListBean bean) {
                // Without the type 2 extra a plain tap does nothing.
                if (action == 0) {
                    // Only a caller that asked for an address (type 2) gets one back.
                    if (getIntent().getIntExtra("type", 0) == 2) {
                        // Gson writes every field of the bean, so the caller receives id,
                        // userName, mobile, area, address and status as JSON keys under "data".
                        setResult(RESULT_OK, new Intent().putExtra("data", new Gson().toJson(bean)));
                        finish();
                    }
                } else if (action == 1) {
                    mPresenter.setDefault(bean);
                } else if (action == 2) {
                    mPresenter.delete(bean.getId());
                }
            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        // ScreenUtil.dip2px converts 12 dp into pixels for this device's density before it becomes
        // the decoration's spacing.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(0, ScreenUtil.dip2px(this, 12)));
        mBinding.rvContentList.setAdapter(adapter);
        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAddressActivity.this, MyAddressAddActivity.class));
            }
        });
    }

    /**
     * Reloads on every return, so an address added or edited meanwhile shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getList();
        }
    }

    @Override
    public void setList(List<MyAddressListBean> resultInfo) {
        // A null answer leaves the list empty, so stale rows from an earlier load are not shown.
        list.clear();
        if (resultInfo != null) {
            list.addAll(resultInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getId() {
        // getStringExtra returns null when the starting intent carries no addressId extra.
        return getIntent().getStringExtra("addressId");
    }
}
