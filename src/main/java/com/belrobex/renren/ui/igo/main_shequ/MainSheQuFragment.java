/*
 * Builds a community tab screen with two RecyclerViews filled from hard-coded data: a single
 * horizontal row of category titles and a vertical feed of posts that includes one advertisement
 * entry. initData creates each adapter with the shared empty shopList field and attaches its
 * layout manager and spacing. It then replaces the adapter's list with a locally built one. The
 * category adapter must exist before setCheckListDate runs, because that method calls its setList.
 * The presenter comes from createPresenter, but setDate and both click listeners have empty
 * bodies, so presenter data and clicks change nothing on screen.
 */
package com.belrobex.renren.ui.igo.main_shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentCyMainTabShequBinding;
import com.belrobex.renren.ui.bean.GameBean;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList1Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJFTitleContentAdapter;
import com.belrobex.renren.ui.igo.main_zjf.bean.ZJFGameBean;
import com.belrobex.renren.ui.request.SheQuContract;
import com.belrobex.renren.ui.request.SheQuPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainSheQuFragment extends BaseBindingFragment<FragmentCyMainTabShequBinding, SheQuPresenter> implements SheQuContract.View {
    private ZJFTitleContentAdapter myAdapter;
    private ZJFContentList1Adapter myListAdapter;
    private SQContentList1Adapter myList2Adapter;
    private String gameUrl = "https://playlet.host.example/pages/bridge/bridge";
    @Override
    public FragmentCyMainTabShequBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCyMainTabShequBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Both adapters start with this list. Each then gets its own local list through setList, and
     * the field itself is never filled.
     */
    private List<GameBean> shopList = new ArrayList<>();
    private List<GameBean> CList = new ArrayList<>();

    @Override
    protected void initData() {
        myAdapter = new ZJFTitleContentAdapter(shopList, getContext());
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean>() {
            @Override
            public void onItemClicked(int position, GameBean data) {

            }
        });
        // A span count of 1 with HORIZONTAL orientation gives one row that scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(layoutManager);
        // With no item animator, item changes appear without animation.
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(getContext(), 16),
                ScreenUtil.dip2px(getContext(), 0)));
        mBinding.rvContent.setAdapter(myAdapter);

        // This must run after myAdapter is created above, because it pushes the titles into that
        // adapter.
        setCheckListDate();
        myList2Adapter = new SQContentList1Adapter(shopList, getContext());
        myList2Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean>() {
            @Override
            public void onItemClicked(int position, GameBean data) {

            }
        });
        mBinding.rvContentList2.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvContentList2.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(getActivity(), 0),
                ScreenUtil.dip2px(getActivity(), 16)));
        mBinding.rvContentList2.setAdapter(myList2Adapter);
        setList2Date();

    }

    // 第一行的分类标题
    private void setCheckListDate() {

        // This local list shadows the field of the same name, so the field handed to the adapter
        // constructors stays empty.
        List<GameBean> shopList = new ArrayList<>();
        GameBean bean = new GameBean();
        bean.setTitle("全部");
        shopList.add(bean);

        GameBean bean2 = new GameBean();
        bean2.setTitle("好文");
        shopList.add(bean2);

        GameBean bean3 = new GameBean();
        bean3.setTitle("养机");
        shopList.add(bean3);

        GameBean bean4 = new GameBean();
        bean4.setTitle("发现");

        shopList.add(bean4);
        GameBean bean5 = new GameBean();
        bean5.setTitle("好物");

        shopList.add(bean5);


        // The category row shows these five titles in the order they were added.
        myAdapter.setList(shopList);

    }

    /**
     * Builds four feed entries. The second has setGo(true), which SQContentList1Adapter draws as
     * an advertisement row. The fourth, at index 3, gets a different logo in that adapter.
     */
    private void setList2Date() {
        List<GameBean> shopList = new ArrayList<>();
        GameBean bean = new GameBean();
        bean.setTitle("大揭秘！抽奖幸运码集中区！命中概率高达79.6%！换个速录快乐不断！");
        bean.setName("王小明");
        bean.setDesc("16");
        bean.setBgPic("432");

        shopList.add(bean);

        GameBean bean1 = new GameBean();
        bean1.setTitle("广告·点击查看");
        bean1.setGo(true);
        shopList.add(bean1);

        GameBean bean2 = new GameBean();
        bean2.setTitle("大揭秘！抽奖幸运码集中区！命中概率高达79.6%！换个速录快乐不断！");
        bean2.setName("王小明");
        bean2.setDesc("16");
        bean2.setBgPic("432");

        shopList.add(bean2);

        GameBean bean3 = new GameBean();
        bean3.setTitle("大揭秘！抽奖幸运码集中区！命中概率高达79.6%！换个速录快乐不断！");
        bean3.setName("王小明");
        bean3.setDesc("16");
        bean3.setBgPic("432");

        shopList.add(bean3);

        myList2Adapter.setList(shopList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected SheQuPresenter createPresenter() {
        // Passes this fragment as the view, so presenter results arrive in setDate.
        return new SheQuPresenter ( getContext(), this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public static void start(NavController controller) {

    }
    @Override
    public void setDate(ZJFGameBean data) {

    }
}
