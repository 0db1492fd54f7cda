/*
 * Shows a leaderboard with two independent selectors: board (1 or 2, shown as the points and lucky
 * tabs) and period ("year" or "month"). Each selector updates its own views, stores its value in
 * sortModelApi or sortTypeApi, and asks the presenter for getHomeSort with both current values.
 * The presenter replies through setData, which fills the current user's row and the list.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentShopRankingListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.adapter.ShopRankingListAdapter;
import com.belrobex.renren.ui.request.ShopRankingContract;
import com.belrobex.renren.ui.request.ShopRankingPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShopRankingListActivity extends MVPViewBindingBaseActivity<FragmentShopRankingListBinding, ShopRankingPresenter> implements ShopRankingContract.View {

    private ShopRankingListAdapter myListAdapter;
    private List<UserInfoBean> userList = new ArrayList<>();
    //1. 积分榜 2. 幸运榜
    private int sortModelApi = 1;
    //year 年榜, month 月榜
    private String sortTypeApi = "year";

    @Override
    protected ShopRankingPresenter createPresenter() {
        return new ShopRankingPresenter(this, this, this);
    }

    @Override
    protected FragmentShopRankingListBinding bindView() {
        return FragmentShopRankingListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        myListAdapter = new ShopRankingListAdapter(userList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<UserInfoBean>() {
            @Override
            public void onItemClicked(int position, UserInfoBean itemData) {
            }
        });

        // The layout manager gets its context from InnerManager rather than from this activity.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        mBinding.rvContentList.setLayoutManager(gridLayoutManager);
        mBinding.rvContentList.setItemAnimator(null);

        // The decoration is added with zero spacing in both directions.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 0), ScreenUtil.dip2px(this, 0)));
        mBinding.rvContentList.setAdapter(myListAdapter);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivJfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnView(1);
            }
        });
        mBinding.ivXyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnView(2);
            }
        });

        mBinding.tvTitleNd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnView1("year");
            }
        });
        mBinding.tvTitleYd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnView1("month");
            }
        });

        // Both setters request data. When the presenter already exists, startup sends the same (1,
        // "year") request twice.
        setBtnView(sortModelApi);
        setBtnView1(sortTypeApi);
    }

    /**
     * Any value other than 1 gets the second board's visuals, but the raw value is still stored
     * and sent to the presenter.
     */
    private void setBtnView(int btn) {
        sortModelApi = btn;
        if (sortModelApi == 1) {
            mBinding.ivJfb.setBackgroundResource(R.mipmap.ic_shop_ranking_jf_bg);
            mBinding.ivXyb.setBackgroundResource(R.mipmap.ic_shop_ranking_xyb_off);
            mBinding.tvHit7.setText("获得分数");
        } else {
            mBinding.ivJfb.setBackgroundResource(R.mipmap.ic_shop_ranking_jf_off);
            mBinding.ivXyb.setBackgroundResource(R.mipmap.ic_shop_ranking_xyb_on);
            mBinding.tvHit7.setText("中奖次数");
        }
        if (mPresenter != null) {
            mPresenter.getHomeSort(sortModelApi,sortTypeApi);
        }
    }


    /**
     * A type other than "year" or "month" leaves the views and sortTypeApi unchanged, yet still
     * sends a request.
     */
    private void setBtnView1(String type) {

        if ("year".equals(type)) {
            mBinding.vNd.setVisibility(View.VISIBLE);
            mBinding.vYd.setVisibility(View.INVISIBLE);
            mBinding.ivNdQh.setVisibility(View.INVISIBLE);
            mBinding.ivYdQh.setVisibility(View.VISIBLE);
            AccountUtils.setTestType(mBinding.tvTitleNd,true);
            AccountUtils.setTestType(mBinding.tvTitleYd,false);
            sortTypeApi = "year";
        } else if ("month".equals(type)) {
            mBinding.vNd.setVisibility(View.INVISIBLE);
            mBinding.vYd.setVisibility(View.VISIBLE);
            mBinding.ivNdQh.setVisibility(View.VISIBLE);
            mBinding.ivYdQh.setVisibility(View.INVISIBLE);
            AccountUtils.setTestType(mBinding.tvTitleNd,false);
            AccountUtils.setTestType(mBinding.tvTitleYd,true);
            sortTypeApi = "month";
        }

        if (mPresenter != null) {
            mPresenter.getHomeSort(sortModelApi,sortTypeApi);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setData(CYLoginBean cylVo) {
        // The user's row updates only when the response has a my object; otherwise the previous
        // avatar, name and numbers stay on screen.
        if (cylVo != null && cylVo.getMy() != null) {
            Glide.with(this).load(cylVo.getMy().getAvatar()).centerInside().into(mBinding.ivAvatar);
            mBinding.tvMy.setText(cylVo.getMy().getUsername());
            mBinding.tvMyJifen.setText("" + cylVo.getMy().getScore());
            mBinding.tvMyNum.setText("" + cylVo.getMy().getNum());
        }

        if (cylVo != null && cylVo.getSortList() != null) {
            // Switching tabs while a request is still pending does not stop an older reply from
            // filling the list, because each reply calls setList.
            myListAdapter.setList(cylVo.getSortList());
        } else {
            // A missing response or missing list sets an empty list, so rows from the previous
            // board are cleared. This local list hides the userList field.
            List<UserInfoBean> userList = new ArrayList<>();
            myListAdapter.setList(userList);
        }
    }
}
