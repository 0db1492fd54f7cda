/*
 * Runs a user profile tab that shows the user's counters, sign-in days, tasks and a paged goods
 * list, and opens other screens on tap. Most header listeners open their screen only when
 * AccountUtils holds a non-empty token; the login button works only when it is empty. onResume
 * asks the presenter for data and switches the layout between logged-out and logged-in states. The
 * presenter answers through setMineData, qianDaoType and setQYData. For sign-in, setMineData
 * caches the reward in jfNum, a tap on tv323 calls postSign, qianDaoType(true) shows that reward
 * in a dialog, and closing the dialog clears it.
 */
package com.belrobex.renren.ui.igo.main_my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentCyMainTabWodeBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.adapter.ShopContentListAdapter;
import com.belrobex.renren.ui.bean.GoodBean;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.bean.SignInListBean;
import com.belrobex.renren.ui.bean.TaskListBean;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.igo.main_my.activity.MyEquityActivity;
import com.belrobex.renren.ui.igo.main_my.activity.MyParticipate1Activity;
import com.belrobex.renren.ui.igo.main_my.activity.MySettingActivity;
import com.belrobex.renren.ui.igo.main_my.activity.PromotionListActivity;
import com.belrobex.renren.ui.igo.main_my.activity.RedEnvelopeActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ShareActivity;
import com.belrobex.renren.ui.igo.main_my.request.MainWoDeContract;
import com.belrobex.renren.ui.igo.main_my.request.MainWoDePresenter;
import com.belrobex.renren.ui.igo.main_shequ.SQContentList1Adapter;
import com.belrobex.renren.ui.igo.main_shop.activity.CollectionListActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IGOrderListActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopEquityActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.QianDaoBtnDialog1;
import com.belrobex.renren.zwyt.EventEmit;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainWoDeFragment extends BaseBindingFragment<FragmentCyMainTabWodeBinding, MainWoDePresenter> implements MainWoDeContract.View {

    /**
     * Backing lists for the adapters built in initData: shopList feeds the three-column grid,
     * fyList the refreshable goods list, and qdList the seven-column sign-in grid.
     */
    List<GoodBean> shopList = new ArrayList<>();
    List<MainShopKillListBean> fyList = new ArrayList<>();
    List<SignInListBean> qdList = new ArrayList<>();

    private ShopContentListAdapter myListAdapter;
    private SQContentList1Adapter myList2Adapter;

    private MainMyQDContentAdapter qdAdapter;
    private MainMyJiFenContentAdapter jfAdapter;
    private MyContentList4Adapter l4Adapter;
    /**
     * sort1, sort2 and type are sent as the filter arguments of every presenter list request made
     * by getContentList.
     */
    private int sort1;
    private int sort2;
    private int type;
    /**
     * Throttle for type-0 task taps: the first tap sets it, a Handler clears it 3000 ms later, and
     * taps in between are ignored.
     */
    private boolean isButtonClicked = false;
    private List<TaskListBean> l4 = new ArrayList<>();
    /**
     * Reward of the first unsigned day, set by setMineData and shown by the sign-in dialog; the
     * dialog's click handler resets it to "".
     */
    private String jfNum = "";

    @Override
    public FragmentCyMainTabWodeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCyMainTabWodeBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // Each header entry checks the token at click time rather than at setup, so a login made
        // after initData takes effect without re-binding.
        mBinding.xlOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), IGOrderListActivity.class));
                }
            }
        });
        mBinding.xl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), CollectionListActivity.class));
                }
            }
        });
        mBinding.ivTk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), PromotionListActivity.class));
                }
            }
        });
        mBinding.ivFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), ShareActivity.class));
                }
            }
        });
        // This tap has no token check of its own; the result comes back later through qianDaoType.
        mBinding.tv323.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.postSign();
                }
            }
        });
        mBinding.tvHy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    // Uses the base-class startActivity(Intent, Class) helper with an equityType
                    // extra of 0, unlike the other entries, which build a plain Intent.
                    startActivity(getStartIntent().putExtra("equityType", 0), ShopEquityActivity.class);
                }
            }
        });
        mBinding.tvMyQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), MyEquityActivity.class));
                }
            }
        });
        mBinding.clContent31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), ExchangeManagementActivity.class));
                }
            }
        });
        mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                }
            }
        });
        mBinding.ivShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), MySettingActivity.class));
                }
            }
        });
        mBinding.xl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), RedEnvelopeActivity.class));
                }
            }
        });
        mBinding.xl22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.xl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AccountUtils.getToken())) {
                    getActivity().startActivity(new Intent(getContext(), MyParticipate1Activity.class));
                }
            }
        });


        // Item taps open the details screen with the bean's id; a null bean is ignored.
        myListAdapter = new ShopContentListAdapter(fyList, getActivity());
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MainShopKillListBean>() {
            @Override
            public void onItemClicked(int position, MainShopKillListBean bean) {
                if (bean != null) {
                    startActivity(getStartIntent().putExtra("id", bean.getId()), IgoShopDetailsActivity.class);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContentList2.setLayoutManager(linearLayoutManager);
        mBinding.rvContentList2.setAdapter(myListAdapter);
        mBinding.rvContentList2.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0), ScreenUtil.dip2px(getContext(), 16)));
        // Hands srl, this adapter and fyList to the base-class setup, then refresh() schedules the
        // first load.
        initSimpleSmartRefreshLayout(mBinding.srl, myListAdapter, fyList);
        refresh();
        qdAdapter = new MainMyQDContentAdapter(qdList, getActivity());
        qdAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<SignInListBean>() {
            @Override
            public void onItemClicked(int position, SignInListBean bean) {
            }
        });
        // Seven spans put one sign-in entry in each column, so a 14-entry list fills exactly two
        // rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rv322.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, each setList from onResume redraws the grid without change
        // animations.
        mBinding.rv322.setItemAnimator(null);
        mBinding.rv322.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv322.setAdapter(qdAdapter);

        jfAdapter = new MainMyJiFenContentAdapter(shopList, getActivity());
        jfAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean>() {
            @Override
            public void onItemClicked(int position, GoodBean bean) {
            }
        });
        // Three spans: for example, 7 goods fill rows of 3, 3 and 1.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rv333.setLayoutManager(staggeredGridLayoutManager1);
        mBinding.rv333.setItemAnimator(null);
        mBinding.rv333.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv333.setAdapter(jfAdapter);

        l4Adapter = new MyContentList4Adapter(l4, getContext());
        l4Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<TaskListBean>() {
            @Override
            public void onItemClicked(int position, TaskListBean bean) {
                if (bean != null) {
                    // Dispatches on task type. Type 0 fires the throttled EventEmit call, 1 posts
                    // homeSetPage with index 2, 3 posts it with index 0, and any other type does
                    // nothing. Any exception is caught and printed, so a faulty item cannot crash
                    // the click.
                    try {
                        if (bean.getType() == 0) {
                            if (!isButtonClicked) {
                                isButtonClicked = true;
                                // new Handler() binds to the calling thread's looper; click
                                // callbacks run on the main thread, so the reset also runs there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isButtonClicked = false;
                                    }
                                }, 3000); // 延迟3秒执行重置代码
                                ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
                                arrayMap.put("msg", "初始化成功");
                                EventEmit eventEmit = new EventEmit();
                                eventEmit.ggRun("IGO广告", arrayMap);
                            }
                        } else if (bean.getType() == 1) {
                            EventBus.getDefault().post(new MessageEventBus("homeSetPage", 2));
                        } else if (bean.getType() == 3) {
                            EventBus.getDefault().post(new MessageEventBus("homeSetPage", 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBinding.rv334.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv334.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv334.setAdapter(l4Adapter);

    }


    /**
     * Schedules srl.autoRefresh 400 ms later, but only if srl is idle when this is called; a
     * refresh or load already running makes it return at once. The state is not checked again when
     * the delayed task runs.
     */
    private void refresh() {
        if (mBinding.srl.getState() != RefreshState.None) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.srl.autoRefresh();
            }
        }, 400);
    }


    /**
     * Supplies one page of the list by delegating to the presenter with the current page, pageSize
     * and the three filter fields.
     */
    @Override
    public io.reactivex.Observable<List> getContentList(int page, int pageSize) {
        if (mPresenter != null) {
            return mPresenter.getContentList(page, pageSize, sort1, sort2, type);
        }
        // Fallback when there is no presenter: on subscribe it only stops the refresh spinner and
        // never emits or completes, so the list stays as it is.
        return new io.reactivex.Observable<List>() {
            @Override
            protected void subscribeActual(io.reactivex.Observer<? super List> observer) {
                baseSrl.finishRefresh();
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on every return to the tab. It requests fresh profile data, stops any running refresh
     * and schedules a new list load, and then sets the layout from the token.
     */
    @Override
    public void onResume() {
        super.onResume();
        // refresh() right after finishRefresh reloads only if srl has already gone back to idle at
        // that moment.
        if (mPresenter != null) {
            mPresenter.getData();
            baseSrl.finishRefresh();
            refresh();
        }
        // Logged-out state: shows clList1, hides the member sections, puts the default avatar in
        // place and zeroes every counter, so the previous user's numbers are not left on screen.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            Log.e("监听", "====");
            mBinding.clContent3.setVisibility(View.GONE);
            mBinding.clList1.setVisibility(View.VISIBLE);
            mBinding.clContent11.setVisibility(View.GONE);
            mBinding.tvLogin.setText("登录/注册");
            Glide.with(getContext())
                    .load(R.mipmap.main_my_user_bg)
                    .centerInside()
                    .into(mBinding.ivLogo);
            mBinding.tvMyQx.setVisibility(View.GONE);
            mBinding.tvHy3.setText("");
            mBinding.tvCyNum.setText("0");
            mBinding.tvOrderNum.setText("0");
            mBinding.tvRedNum.setText("0");
            mBinding.tvCollectNum.setText("0");
            mBinding.tv313.setText("0");

        } else {
            // Logged-in state first shows the name and avatar cached by the last setMineData,
            // which the presenter's next reply overwrites.
            mBinding.clContent3.setVisibility(View.VISIBLE);
            mBinding.clList1.setVisibility(View.GONE);
            mBinding.tvMyQx.setVisibility(View.VISIBLE);
            mBinding.clContent11.setVisibility(View.VISIBLE);
            mBinding.xlUserContent.setVisibility(View.VISIBLE);
            mBinding.tvLogin.setText(AccountUtils.getUserName());
            Glide.with(getContext())
                    .load(AccountUtils.getHeadImgUrl())
                    .centerInside()
                    .into(mBinding.ivLogo);
        }
    }

    @Override
    protected MainWoDePresenter createPresenter() {
        return new MainWoDePresenter(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the logged-in header from the presenter's MineBean. Each number is concatenated with
     * "" so setText receives a String; an int would be read as a resource id.
     */
    @Override
    public void setMineData(MineBean bean) {
        mBinding.tv313.setText("" + bean.getIntegral());
        mBinding.tv3211.setText("" + bean.getSignInNum());
        // Caches the name and avatar so the next onResume shows them at once, before the data
        // request returns.
        AccountUtils.saveUserName(bean.getUserName());
        AccountUtils.saveHeadImgUrl(bean.getAvatar());
        // An empty name keeps whatever tvLogin already shows.
        if (!TextUtils.isEmpty(bean.getUserName())) {
            mBinding.tvLogin.setText(bean.getUserName());
        }
        Glide.with(getContext())
                .load(bean.getAvatar())
                .centerInside()
                .into(mBinding.ivLogo);
        mBinding.tvCyNum.setText("" + bean.getCyNum());
        mBinding.tvOrderNum.setText("" + bean.getOrderNum());
        mBinding.tvCollectNum.setText("" + bean.getCollectNum());
        mBinding.tvRedNum.setText("" + bean.getRedNum());
        if (!TextUtils.isEmpty(bean.getTotalIntegral())) {
            mBinding.tvHy3.setText("即可获得" + bean.getTotalIntegral() + "积分");
        }
        // Scans the sign-in list, and the local counter lets only the first entry whose status is
        // not 1 set jfNum. For statuses [1, 1, 0, 0] the entry at index 2 wins. If every entry has
        // status 1, jfNum keeps its earlier value. This local type hides the field, so the list
        // filter is not affected.
        if (bean.getSignInList() != null && bean.getSignInList().size() > 0) {
            qdAdapter.setList(bean.getSignInList());
            // 取第一个未签到项的积分
            int type = 0;
            for (int i = 0; i < bean.getSignInList().size(); i++) {
                if (bean.getSignInList().get(i).getStatus() != 1 && type < 1) {
                    jfNum = "" + bean.getSignInList().get(i).getIntegral();
                    type++;
                }
            }
        }
        // An empty or null task list leaves the previously shown tasks in place.
        if (bean.getTaskList() != null && bean.getTaskList().size() > 0) {
            l4Adapter.setList(bean.getTaskList());
        }
    }

    /**
     * Called with the sign-in result; false shows nothing, and true shows the reward cached in
     * jfNum.
     */
    @Override
    public void qianDaoType(boolean b) {
        if (b) {
            setDialog(jfNum, getActivity());
        }
    }

    @Override
    public void setWxString(String s) {

    }

    @Override
    public void setQYData(EquityBean bean) {
        mBinding.tvMyQx.setText("你拥有一项权益:" + bean.getName());
    }


    /**
     * Shows the sign-in dialog with the given reward text. Either button clears jfNum and closes
     * the dialog, so a later sign-in cannot reuse a stale reward.
     */
    private void setDialog(String type, Activity context) {
        QianDaoBtnDialog1.showDialog(context, type, new QianDaoBtnDialog1.OnButtonClicked() {
            @Override
            public void onClicked(boolean isConfirm, QianDaoBtnDialog1 dialog) {
                jfNum = "";
                dialog.dismiss();
            }
        });
    }
}
