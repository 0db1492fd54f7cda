/*
 * Builds the drama red-packet screen on the MVP base. createPresenter wires a MainDuanJuPresenter
 * to this view, and bindView supplies the binding. onViewBound sets up a three-column grid and
 * requests the recommended dramas directly from the short-drama SDK. The SDK answer fills djList,
 * which the adapter shares. The balance text is set separately, whenever setData is called through
 * the contract view. A tapped drama goes through DramaOpener, which also does the login check.
 */
package com.belrobex.renren.ui.igo.duanju;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityDramaApiBinding;
import com.belrobex.renren.ui.igo.duanju.utils.DemoLog;
import com.belrobex.renren.ui.igo.duanju.utils.DramaOpener;
import com.belrobex.renren.ui.igo.main_zjf.adapter.ZJF_DJList2Adapter;
import com.belrobex.renren.ui.igo.main_zjf.request.MainDuanJuContract;
import com.belrobex.renren.ui.igo.main_zjf.request.MainDuanJuPresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The drama red-packet page: the red-packet balance (the user detail's dealer money) and the
 * recommended dramas that earn it; a drama opens its detail.
 */
public class DramaApiActivity extends MVPViewBindingBaseActivity<ActivityDramaApiBinding, MainDuanJuPresenter> implements MainDuanJuContract.View {
    private static final String TAG = "DramaApiActivity";
    private final List<DJXDrama> djList = new ArrayList<>();
    private ZJF_DJList2Adapter myListAdapter;

    @Override
    protected MainDuanJuPresenter createPresenter() {
        // This activity fills both constructor arguments.
        return new MainDuanJuPresenter(this, this);
    }

    @Override
    protected ActivityDramaApiBinding bindView() {
        return ActivityDramaApiBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        mBinding.ttvTitle.setTitle("短剧红包");
        myListAdapter = new ZJF_DJList2Adapter(djList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama>() {
            @Override
            public void onItemClicked(int position, DJXDrama drama) {
                if (drama != null) {
                    DramaOpener.open(DramaApiActivity.this, drama.id);
                }
            }
        });
        mBinding.rvContentList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Requests page 1 with 30 items, once, when the view is bound; no further pages are
        // loaded.
        DJXSdk.service().requestAllDramaByRecommend(1, 30, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                djList.clear();
                if (data != null) {
                    djList.addAll(data);
                }
                // A null answer leaves the grid empty; this screen has no empty hint.
                myListAdapter.setList(djList);
            }

            @Override
            public void onError(DJXError error) {
                // Failures are only logged with their code, so the user sees an empty grid.
                DemoLog.d(TAG, "request failed, code = " + error.code);
            }
        });
    }

    @Override
    public void setData(CYLoginBean data) {
        // Each level is checked, so a missing user info or dealer leaves the previous balance text
        // untouched.
        if (data != null && data.getUserInfo() != null && data.getUserInfo().getDealer() != null) {
            mBinding.tvMoney.setText(data.getUserInfo().getDealer().getMoney());
        }
    }
}
