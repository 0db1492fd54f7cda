/*
 * Shows point-coupon cards under three status tabs, with a search box above them. onViewBound
 * wires the tab grid (TitlePageAdapter) and the card list (RedEnvelopeAdapter). It then builds the
 * tabs through setMyTitleList and fills the list with two fixed cards from setList2Date. The
 * selected tab id lives in onWork, which createPresenter first reads from the "type" intent extra.
 * Tab clicks and search-text callbacks both ask the presenter's findUserMachineDetailList for page
 * 1, up to 1000 rows, of that tab.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyRedEnvelopeBinding;
import com.belrobex.renren.ui.bean.CardListBean;
import com.belrobex.renren.ui.bean.GameBean;
import com.belrobex.renren.ui.callback.CustomAdapterCallback;
import com.belrobex.renren.ui.igo.main_my.adapter.RedEnvelopeAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.TitlePageAdapter;
import com.belrobex.renren.ui.request.CardListContract;
import com.belrobex.renren.ui.request.CardListPresenter;
import com.belrobex.renren.ui.util.MyTextWatcher;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeActivity extends MVPViewBindingBaseActivity<FragmentMyRedEnvelopeBinding, CardListPresenter>
        implements CardListContract.View , CustomAdapterCallback {
    private RedEnvelopeAdapter myAdapter;
    private TitlePageAdapter myTitleAdapter;
    /**
     * Id of the selected tab, matching the NewsTitleBean ids 1, 2 and 3 built in setMyTitleList;
     * setBtnSelect highlights whichever tab carries this id.
     */
    private int onWork = 2;
    private int level = 1;
    private String postSort = "";
    /**
     * Latest text of the search field, stored on each onItemClicked callback.
     */
    private String keyword;
    /**
     * List handed to RedEnvelopeAdapter at construction and pushed again by runnable.
     */
    List<GameBean> shopList = new ArrayList<>();
    private List<NewsTitleBean> myTitleList = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * When run, gives shopList to the adapter and drops any further pending posts of itself from
     * handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            myAdapter.setList(shopList);
            handler.removeCallbacks(runnable);
        }
    };

    @Override
    protected CardListPresenter createPresenter() {
        CardListPresenter presenter=new CardListPresenter(this, this, this);
        // A missing "type" extra falls back to 2, so the second tab starts highlighted.
        onWork = getIntent().getIntExtra("type", 2);
        return presenter;
    }

    @Override
    protected FragmentMyRedEnvelopeBinding bindView() {
        return FragmentMyRedEnvelopeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.ivRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        myTitleAdapter = new TitlePageAdapter(myTitleList, this);
        myTitleAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<NewsTitleBean>() {
            @Override
            public void onItemClicked(int position, NewsTitleBean item) {
                if (item != null) {
                    onWork = item.getId();
                    // Relabels the tabs without counts, then highlights the
                    // clicked tab because onWork was just updated.
                    setMyTitleList(0, 0, 0);
                    // Reloads page 1 with up to 1000 rows for the newly chosen tab.
                    mPresenter.findUserMachineDetailList(1, 1000, onWork);
                }
            }
        });
        // The first setMyTitleList call later replaces this layout manager with a 3-column
        // GridLayoutManager and adds a second decoration, so the decoration added here stays in
        // effect alongside it.
        StaggeredGridLayoutManager mSpanTLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvTitle.setLayoutManager(mSpanTLayoutManager);
        // Without an item animator, the repeated setList calls that relabel and reselect tabs
        // redraw without change animations.
        mBinding.rvTitle.setItemAnimator(null);
        mBinding.rvTitle.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 16)));
        mBinding.rvTitle.setAdapter(myTitleAdapter);

        myAdapter = new RedEnvelopeAdapter(shopList, this);
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameBean>() {
            @Override
            public void onItemClicked(int position, GameBean item) {

            }
        });
        // Cards sit in a single vertical column, unlike the tab grid above.
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContent.setAdapter(myAdapter);

        mBinding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ed1.setText("");
            }
        });

        // The watcher gets this activity as its CustomAdapterCallback, whose
        // onItemClicked(EditText) below handles the search text.
        MyTextWatcher myTextWatcher = new MyTextWatcher(mBinding.ed1, this);
        mBinding.ed1.addTextChangedListener(myTextWatcher);
        myTextWatcher.setCallback(this);

        // The tab list is empty here, so this call creates the three tabs and highlights the one
        // matching onWork.
        setMyTitleList(0, 0, 0);

        setList2Date();
    }

    /**
     * Builds two fixed cards (titles 3000 and 2000) in a local list, hides the empty-state view
     * and hands that list to the adapter; the shopList field keeps its own contents.
     */
    private void setList2Date() {
        List<GameBean> shopList = new ArrayList<>();
        GameBean gameBean = new GameBean();
        gameBean.setTitle("3000");
        gameBean.setName("积分券(分)");
        gameBean.setDesc("活动积分兑换券");
        // The bgPic field carries the card's validity label text here, not an image address.
        gameBean.setBgPic("有效期：2024.09.30");
        shopList.add(gameBean);
        GameBean gameBean2 = new GameBean();
        gameBean2.setTitle("2000");
        gameBean2.setName("积分券(分)");
        gameBean2.setDesc("活动积分兑换券");
        gameBean2.setBgPic("有效期：2024.09.30");
        shopList.add(gameBean2);

        mBinding.clDataNo.setVisibility(View.GONE);
        myAdapter.setList(shopList);
    }

    /**
     * Has two modes. On the first call (empty list) it creates tabs with ids 1, 2 and 3 and
     * installs the grid. On later calls it relabels the three tabs, adding a count only when above
     * zero: sum1=5 gives "未使用 5", while sum2=0 leaves "已使用" bare. The later branch relies on the
     * three tabs built by the first call.
     */
    private void setMyTitleList(int sum1, int sum2, int sum3) {
        if (myTitleList.size() == 0) {
            NewsTitleBean titleBean0 = new NewsTitleBean();
            // This initial flag is overridden by the setBtnSelect(onWork) call at the end of the
            // method.
            titleBean0.setSelect(true);
            titleBean0.setId(1);
            titleBean0.setSubject("未使用");
            myTitleList.add(titleBean0);
            NewsTitleBean titleBean = new NewsTitleBean();
            titleBean.setSelect(false);
            titleBean.setId(2);
            titleBean.setSubject("已使用");
            myTitleList.add(titleBean);

            NewsTitleBean titleBean1 = new NewsTitleBean();
            titleBean1.setSelect(false);
            titleBean1.setId(3);
            titleBean1.setSubject("已过期");
            myTitleList.add(titleBean1);
            GridLayoutManager mSpanTLayoutManager = new GridLayoutManager(this, 3);
            mBinding.rvTitle.setLayoutManager(mSpanTLayoutManager);
            mBinding.rvTitle.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
            mBinding.rvTitle.setAdapter(myTitleAdapter);
            myTitleAdapter.setList(myTitleList);
        } else {
            String string1 = "未使用";
            if (sum1 > 0) {
                string1 = string1 + " " + sum1;
            }
            String string2 = "已使用";
            if (sum2 > 0) {
                string2 = string2 + " " + sum2;
            }
            String string3 = "已过期";
            if (sum3 > 0) {
                string3 = string3 + " " + sum3;
            }
            myTitleList.get(0).setSubject(string1);
            myTitleList.get(1).setSubject(string2);
            myTitleList.get(2).setSubject(string3);
            myTitleAdapter.setList(myTitleList);
        }
        setBtnSelect(onWork);
    }

    /**
     * Selects only the tab whose id equals id. An id matching no tab, such as 5, leaves every tab
     * unselected.
     */
    private void setBtnSelect(int id) {
        for (int i = 0; i < myTitleList.size(); i++) {
            if (myTitleList.get(i).getId() == id) {
                myTitleList.get(i).setSelect(true);
            } else {
                myTitleList.get(i).setSelect(false);
            }
        }
        myTitleAdapter.setList(myTitleList);
    }


    @Override
    public void setData(CardListBean userBean) {

    }

    @Override
    public void setProp(CardListBean userBean) {

    }

    @Override
    public void success(int type) {

    }

    /**
     * Search-text callback. It queries the presenter on every change, empty text included, then
     * swaps the icons: empty text shows the search icon, and any text shows the clear icon.
     */
    @Override
    public void onItemClicked(EditText editText) {
        keyword = editText.getText().toString();
        mPresenter.findUserMachineDetailList(1, 1000, onWork);
        if (TextUtils.isEmpty(editText.getText().toString())) {
            mBinding.ivClean.setVisibility(View.GONE);
            mBinding.ivSearch.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSearch.setVisibility(View.GONE);
            mBinding.ivClean.setVisibility(View.VISIBLE);
        }
    }
}
