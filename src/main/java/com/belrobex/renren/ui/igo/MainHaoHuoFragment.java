/*
 * Shows a goods page made of three featured tiles, a one-column category list and a two-column
 * grid of child categories, with the data and the HaoHuoContract.View callbacks supplied through
 * HaoHuoPresenter. initData wires the click handlers and both RecyclerViews. onResume asks the
 * presenter for the featured items and for the children of the category held in lId. The overrides
 * setDate, setList and setContentList fill the screen, and getName exposes the search box. lId is
 * the shared state: setList(List) sets it to the first category, a category tap replaces it, and
 * the search button and every resume reuse it.
 */
package com.belrobex.renren.ui.igo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentCyMainTabHaohuoBinding;
import com.belrobex.renren.ui.adapter.HHContentItemListAdapter2;
import com.belrobex.renren.ui.adapter.HaoHuoContentAdapter;
import com.belrobex.renren.ui.bean.GameBean;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHListActivity;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHTitleListActivity;
import com.belrobex.renren.ui.igo.main_haohuo.bean.HHTitleBean;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
import com.belrobex.renren.ui.request.HaoHuoContract;
import com.belrobex.renren.ui.request.HaoHuoPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainHaoHuoFragment extends BaseBindingFragment<FragmentCyMainTabHaohuoBinding, HaoHuoPresenter> implements HaoHuoContract.View {
    private String gameUrl = "https://app.example/pages/bridge/bridge";
    private List<GameBean> shopList = new ArrayList<>();
    private HaoHuoContentAdapter myAdapter;        //标题适配器
    private HHContentItemListAdapter2 myListAdapter;
    private List<HHTitleBean> lTitleList = new ArrayList<>();
    private List<HHTitleBean> myContentList = new ArrayList<>();
    private List<GameBean> CList = new ArrayList<>();//内容列表
    /**
     * Null until setDate receives a non-empty list, and afterwards it is only replaced by another
     * non-empty list.
     */
    private List<HaoHuoBean> topList;
    /**
     * Id of the selected category. It stays empty until a title list or a tap sets it, and while
     * it is empty the search button does nothing.
     */
    private String lId = "";

    @Override
    public FragmentCyMainTabHaohuoBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCyMainTabHaohuoBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void initData() {


        mBinding.ivZjf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty title means setDate has run with at least one item, because setDate
                // sets topList and tvTitle1 together. So topList is not null here and get(0) is in
                // range.
                if (!TextUtils.isEmpty(mBinding.tvTitle1.getText().toString())) {
                    startActivity(getStartIntent()
                            .putExtra("id", topList.get(0).getId())
                            .putExtra("title", "精挑细选，跟着选"), HHTitleListActivity.class);
                }

            }
        });
        mBinding.tvBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(lId)) {
                    // Re-queries the current category's children. The typed text is not passed
                    // here; getName exposes it.
                    mPresenter.getChildCategory(lId);
                }

            }
        });
        mBinding.ivZjf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvTitle2 can keep an older name after a shorter reload, so the size of topList
                // is what keeps get(1) in range.
                if (!TextUtils.isEmpty(mBinding.tvTitle2.getText().toString()) && topList.size() > 1) {
                    startActivity(getStartIntent()
                            .putExtra("id", topList.get(1).getId())
                            .putExtra("title", "精挑细选，跟着选"), HHTitleListActivity.class);
                }

            }
        });
        mBinding.ivZjf3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mBinding.tvTitle3.getText().toString()) && topList.size() > 2) {
                    // tvTitle3 can keep an older name after a shorter reload, so the size of
                    // topList is what keeps get(2) in range.
                    startActivity(getStartIntent()
                            .putExtra("id", topList.get(2).getId())
                            .putExtra("title", "精挑细选，跟着选"), HHTitleListActivity.class);
                }

            }
        });

        myAdapter = new HaoHuoContentAdapter(lTitleList, getContext());
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean mdata) {
                if (mdata == null) {
                    return;
                }
                try {
                    // lId is stored first so that setList marks the tapped entry and the fetch
                    // uses the new id. Any exception is only printed, which can leave lId already
                    // changed.
                    lId = mdata.getId();
                    setList(lId);
                    mPresenter.getChildCategory(lId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.ivZxgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // One column, so the category titles stack vertically. With the item animator off,
        // replacing the list does not animate each row.
        StaggeredGridLayoutManager itemLayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(itemLayoutManager1);
        mBinding.rvContent.setItemAnimator(null);

        // GridDecoration gets zero spacing on both axes, converted from dp to px.
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0.0F),
                ScreenUtil.dip2px(getContext(), 0.0F)));
        mBinding.rvContent.setAdapter(myAdapter);

        myListAdapter = new HHContentItemListAdapter2(myContentList, getContext());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean mdata) {
                if (mdata == null) {
                    return;
                }
                try {
                    // Opens the item list for the tapped child category, passing its id as
                    // categoryId and its name as title.
                    startActivity(getStartIntent().
                            putExtra("categoryId", mdata.getId()).
                            putExtra("title", mdata.getName())
                            , HHListActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Two columns with 10dp gaps, converted to px, for the child-category grid.
        StaggeredGridLayoutManager itemLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList.setLayoutManager(itemLayoutManager2);
        mBinding.rvContentList.setItemAnimator(null);

        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 10.0F),
                ScreenUtil.dip2px(getContext(), 10.0F)));
        mBinding.rvContentList.setAdapter(myListAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    // Rebuilds the title list with only the entry matching the given id marked as checked
    private void setList(String id) {
        // Each bean is copied rather than flagged in place, so lTitleList keeps its old check
        // flags and only the adapter gets the new selection. For example, titles with ids a, b and
        // c and an id of b give the adapter copies where only b is checked.
        if (lTitleList != null && lTitleList.size() > 0) {
            List<HHTitleBean> list = new ArrayList<>();
            for (int i = 0; i < lTitleList.size(); i++) {
                HHTitleBean bean = new HHTitleBean();
                bean.setId(lTitleList.get(i).getId());
                bean.setName(lTitleList.get(i).getName());
                bean.setImgUrl(lTitleList.get(i).getImgUrl());
                if (id.equals(lTitleList.get(i).getId())) {
                    bean.setCheck(true);
                } else {
                    bean.setCheck(false);
                }
                list.add(bean);
            }
            myAdapter.setList(list);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from HHListActivity or HHTitleListActivity reloads
        // the featured tiles and the child grid for the category kept in lId.
        if (mPresenter != null) {
            mPresenter.getData();
            mPresenter.getChildCategory(lId);
            refreshList();
        }
    }

    @Override
    protected HaoHuoPresenter createPresenter() {
        return new HaoHuoPresenter(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setList(List<HHTitleBean> list) {
        // The first category becomes both the checked entry and lId, so later searches and resumes
        // query its children. An empty list leaves lId as it was.
        if (list.size() > 0) {
            list.get(0).setCheck(true);
            lId = list.get(0).getId();
        }
        // The same list object is stored as lTitleList and passed to the adapter, and it is what
        // setList(String) later copies from.
        lTitleList = list;
        myAdapter.setList(list);
    }


    @Override
    public void setContentList(List<HHTitleBean> list) {
        // A null or empty result hides the grid but leaves the adapter holding its previous items.
        // Only a non-empty list replaces them and shows the grid again.
        if (list != null && list.size() > 0) {
            mBinding.rvContentList.setVisibility(View.VISIBLE);
            myListAdapter.setList(list);
        } else {
            mBinding.rvContentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDate(List<HaoHuoBean> list) {
        // The nested checks fill only as many tiles as the list has. With two items, tiles one and
        // two are updated and tile three keeps whatever it showed before. A null or empty list
        // changes nothing, not even topList.
        if (list != null && list.size() > 0) {
            topList = list;
            Glide.with(getActivity()).load(list.get(0).getImgUrl()).centerInside().into(mBinding.ivZjf1);
            mBinding.tvTitle1.setText(list.get(0).getName());
            if (list.size() > 1) {
                Glide.with(getActivity()).load(list.get(1).getImgUrl()).centerInside().into(mBinding.ivZjf2);
                mBinding.tvTitle2.setText(list.get(1).getName());
                if (list.size() > 2) {
                    Glide.with(getActivity()).load(list.get(2).getImgUrl()).centerInside().into(mBinding.ivZjf3);
                    mBinding.tvTitle3.setText(list.get(2).getName());
                }
            }
        }

    }

    @Override
    public String getName() {
        // Returns the current text of the search box through the contract's View interface.
        return mBinding.etSearchName.getText().toString();
    }
}
