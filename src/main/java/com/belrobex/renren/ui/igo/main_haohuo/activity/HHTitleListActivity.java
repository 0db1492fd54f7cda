/*
 * Shows one goods topic screen. On every resume it asks the presenter for the topic, and the
 * presenter's answer arrives in setDate, which fills in the title, banner image, date range and
 * item list. The adapter is built once in onViewBound over an empty list and later gets the
 * topic's items through setList. Tapping a row opens the details screen with that row's id. The id
 * and title the presenter can ask for are read back from this activity's launch intent extras.
 */
package com.belrobex.renren.ui.igo.main_haohuo.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentHhTitleListBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_haohuo.adapter.HHContentListAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.request.HHListContract;
import com.belrobex.renren.ui.request.HHListPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

public class HHTitleListActivity  extends MVPViewBindingBaseActivity<FragmentHhTitleListBinding, HHListPresenter> implements HHListContract.View {
    /**
     * Starts empty so the adapter can be created before any data arrives; after the first setList
     * the adapter holds the server's list instead, so this list no longer reflects what is
     * displayed.
     */
    List<MainShopKillListBean> shopList = new ArrayList<>();
    HHContentListAdapter myListAdapter;

    @Override
    protected HHListPresenter createPresenter() {
        return new HHListPresenter(this,this,this);
    }

    @Override
    protected FragmentHhTitleListBinding bindView() {
        return FragmentHhTitleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        myListAdapter = new HHContentListAdapter(shopList,this);
        // Null beans are ignored; otherwise the bean's id is passed to the details screen under
        // the "detailsId" extra.
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean bean) {
                if (bean != null){
                    startActivity(getStartIntent().putExtra("detailsId",bean.getId()),HHSpecialDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(InnerManager.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(manager);
        mBinding.rvContentList.setAdapter(myListAdapter);
        // Passes 0dp and 8dp, converted to pixels for the current screen density, to the
        // decoration that spaces the rows.
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0),ScreenUtil.dip2px(InnerManager.getContext(), 8)));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in onViewBound reloads the topic each time the screen
        // returns to the foreground, for example after coming back from the details screen.
        if (mPresenter != null) {
            mPresenter.getSpecial();
        }
    }

    @Override
    public void setDate(HaoHuoBean bean) {
        if (bean != null){
            mBinding.ttvTitle.setTitle(bean.getName());
            Glide.with(this).load(bean.getTopImgUrl()).centerInside().into(mBinding.ivDetailsBg);
            // The range line is written only when the begin time is non-empty. Both times are
            // parsed as long values, so a non-numeric value throws NumberFormatException. Each is
            // formatted as yyyy/MM/dd and the two are joined by a tilde.
            if (!TextUtils.isEmpty(bean.getBeginTime())){
                long start = Long.parseLong(bean.getBeginTime());
                long end = Long.parseLong(bean.getEndTime());
                mBinding.tvListTitleNum.setText("活动时间："+ AccountUtils.LongToString(start,"yyyy/MM/dd")+"~"+ AccountUtils.LongToString(end,"yyyy/MM/dd"));
            }
            // A null or empty item list leaves the adapter's current rows in place rather than
            // clearing them.
            if (bean.getItemList() != null && bean.getItemList().size() > 0){
                myListAdapter.setList(bean.getItemList());
            }
        }

    }

    @Override
    public String getId() {
        // Returns null when the launching intent carried no "id" extra.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getNameTitle() {
        return getIntent().getStringExtra("title");
    }
}
