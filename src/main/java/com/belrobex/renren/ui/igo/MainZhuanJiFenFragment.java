/*
 * Shows three game sections filled from the presenter's game data and, when an item is tapped,
 * offers to open the game if it is installed or download it if not. initData builds the three
 * RecyclerViews and their adapters, onResume asks the presenter for the game list, and setDate
 * pushes each returned list into its adapter and shows or hides that section. A tapped item goes
 * to checkAndLaunchApp, which picks an open or a download dialog, and setDialog then either starts
 * the launch intent or hands the download URL to openBrowserUpdate.
 */
package com.belrobex.renren.ui.igo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.belrobex.renren.R;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.FragmentCyMainTabZhuanjifenBinding;
import com.belrobex.renren.ui.bean.GameBean;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList1Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList2Adapter;
import com.belrobex.renren.ui.igo.main_zjf.ZJFContentList3Adapter;
import com.belrobex.renren.ui.igo.main_zjf.bean.GameListBean;
import com.belrobex.renren.ui.igo.main_zjf.bean.ZJFGameBean;
import com.belrobex.renren.ui.request.SheQuContract;
import com.belrobex.renren.ui.request.SheQuPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;
import com.belrobex.renren.zwyt.GridDecoration;
import com.belrobex.renren.zwyt.bean.NewsTitleBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainZhuanJiFenFragment extends BaseBindingFragment<FragmentCyMainTabZhuanjifenBinding, SheQuPresenter>
        implements SheQuContract.View {

    private String gameUrl = "https://app.example/pages/bridge/bridge";
    public static final String TAG = "MainZhuanJiFenFragment";

    /**
     * Empty starting data given to all three adapters; the items shown later arrive through each
     * adapter's setList in setDate.
     */
    private List<GameListBean> shopList = new ArrayList<>();
    private List<NewsTitleBean> titleList = new ArrayList<>();
    private List<GameBean> CList = new ArrayList<>();


    private ZJFContentList1Adapter myListAdapter;
    private ZJFContentList2Adapter myList2Adapter;
    private ZJFContentList3Adapter myList3Adapter;

    @Override
    public FragmentCyMainTabZhuanjifenBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCyMainTabZhuanjifenBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        setYxView();
    }

    private void setYxView() {

        myListAdapter = new ZJFContentList1Adapter(shopList, getContext());
        // All three adapters get the same click handling: a null item is ignored, and any
        // exception thrown while building the dialog is printed so a tap cannot crash the
        // fragment.
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean>() {
            @Override
            public void onItemClicked(int position, GameListBean data) {
                if (data != null) {
                    try {
                        checkAndLaunchApp(getActivity(), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // One span laid out horizontally makes this section a single row that scrolls sideways;
        // removing the item animator stops refreshes from animating.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mBinding.rvContentList1.setLayoutManager(manager);
        mBinding.rvContentList1.setItemAnimator(null);
        mBinding.rvContentList1.setAdapter(myListAdapter);
        // Spacing values are given in dp and converted to pixels for this device, here 16dp and
        // 0dp.
        mBinding.rvContentList1.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 16), ScreenUtil.dip2px(getContext(), 0)));


        myList2Adapter = new ZJFContentList2Adapter(shopList, getContext());
        myList2Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean>() {
            @Override
            public void onItemClicked(int position, GameListBean data) {
                if (data != null) {
                    try {
                        checkAndLaunchApp(getActivity(), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBinding.rvContentList2.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvContentList2.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rvContentList2.setAdapter(myList2Adapter);
        setList2Date();


        myList3Adapter = new ZJFContentList3Adapter(shopList, getContext());
        myList3Adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GameListBean>() {
            @Override
            public void onItemClicked(int position, GameListBean data) {
                if (data != null) {
                    try {
                        checkAndLaunchApp(getActivity(), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Four spans in a vertical grid, so eight items fill two rows of four.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(layoutManager);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 16)));
        mBinding.rvContentList3.setAdapter(myList3Adapter);
        setList3Date();
    }

    private void setList2Date() {
        List<GameBean> list = new ArrayList<>();
        GameBean newGame = new GameBean();
        newGame.setTitle("保卫萝卜");
        newGame.setName("快来挑战！百分之 0.01 通过率喔～");
        newGame.setDesc("玩过");
        newGame.setBgPic("休闲");
        newGame.setImgUrl(R.mipmap.main_zjf_bwlb);
        list.add(newGame);


        GameBean newGame1 = new GameBean();
        newGame1.setTitle("梦幻西游");
        newGame1.setName("三人多人斗，免费娱乐");
        newGame1.setDesc("网游");
        newGame1.setBgPic("角色扮演");
        newGame1.setImgUrl(R.mipmap.main_zjf_mhxy);
        list.add(newGame1);

        GameBean newGame2 = new GameBean();
        newGame2.setTitle("天天象棋");
        newGame2.setName("天天出品，轻便版");
        newGame2.setDesc("棋牌");
        newGame2.setBgPic("棋类");
        newGame2.setImgUrl(R.mipmap.main_zjf_ttxq);
        list.add(newGame2);
    }

    private void setList3Date() {
        List<GameBean> list = new ArrayList<>();
        GameBean newGame = new GameBean();
        newGame.setTitle("角色扮演");
        newGame.setImgUrl(R.mipmap.main_zjf_jsby);
        list.add(newGame);


        GameBean newGame1 = new GameBean();
        newGame1.setTitle("MOBA");
        newGame1.setImgUrl(R.mipmap.main_zjf_moba);
        list.add(newGame1);

        GameBean newGame2 = new GameBean();
        newGame2.setTitle("塔防");
        newGame2.setImgUrl(R.mipmap.main_zjf_tf);
        list.add(newGame2);

        GameBean newGame3 = new GameBean();
        newGame3.setTitle("模拟经营");
        newGame3.setImgUrl(R.mipmap.main_zjf_mnjy);
        list.add(newGame3);

        GameBean newGame4 = new GameBean();
        newGame4.setTitle("棋牌");
        newGame4.setImgUrl(R.mipmap.main_zjf_qp);
        list.add(newGame4);

        GameBean newGame5 = new GameBean();
        newGame5.setTitle("益智");
        newGame5.setImgUrl(R.mipmap.main_zjf_yz);
        list.add(newGame5);

        GameBean newGame6 = new GameBean();
        newGame6.setTitle("休闲");
        newGame6.setImgUrl(R.mipmap.main_zjf_xx);
        list.add(newGame6);

        GameBean newGame7 = new GameBean();
        newGame7.setTitle("枪战");
        newGame7.setImgUrl(R.mipmap.main_zjf_qz);
        list.add(newGame7);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The game list is requested on every resume, so the sections refresh each time the user
        // comes back; nothing is requested while no presenter exists.
        if (mPresenter != null) {
            mPresenter.gameList();
        }
    }

    @Override
    protected SheQuPresenter createPresenter() {
        return new SheQuPresenter(this.getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only a subscriber that is currently registered, so destroying a fragment
        // that never registered does nothing here.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setDate(ZJFGameBean data) {
        // The whole payload is logged as JSON before the null check; a null payload is logged as
        // "null".
        Log.e("游戏数据", new Gson().toJson(data));
        // A null payload leaves all three sections exactly as they were.
        if (data != null) {
            // Each section is decided on its own: a non-empty list replaces that adapter's data
            // and shows the section, while a null or empty list hides it. For example, three
            // games, an empty new-game list and five online games show sections 1 and 3 and hide
            // section 2.
            if (data.getGameList() != null && data.getGameList().size() > 0) {
                myListAdapter.setList(data.getGameList());
                mBinding.clList1.setVisibility(View.VISIBLE);
            } else {
                mBinding.clList1.setVisibility(View.GONE);
            }
            if (data.getNewGameList() != null && data.getNewGameList().size() > 0) {
                myList2Adapter.setList(data.getNewGameList());
                mBinding.clList2.setVisibility(View.VISIBLE);
            } else {
                mBinding.clList2.setVisibility(View.GONE);
            }
            if (data.getOnlineGameList() != null && data.getOnlineGameList().size() > 0) {
                myList3Adapter.setList(data.getOnlineGameList());
                mBinding.clList3.setVisibility(View.VISIBLE);
            } else {
                mBinding.clList3.setVisibility(View.GONE);
            }
        }

    }

    public void checkAndLaunchApp(Context context, GameListBean itemVal) {
        PackageManager packageManager = context.getPackageManager();

        try {
            String packageName = itemVal.getPackageName();
            String url = itemVal.getDownUrl();
            // The launch intent is null when the package is not installed or has no launchable
            // activity, and that case decides which dialog appears.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);

            // Installed: dialog type 0 carries the launch intent. Not installed: dialog type 1
            // carries no intent and uses the download URL instead.
            if (intent != null) {
                String message = "您是否需要打开" + itemVal.getName() + "?";
                setDialog("提示", message, "取消", "确定", url, getActivity(), 0, intent);
            } else {
                String message = "您是否需要下载" + itemVal.getName() + "?";
                setDialog("下载提示", message, "取消", "去下载", url, getActivity(), 1, null);

            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * type selects the action taken after a click: 1 opens appUrl in a browser, and any other
     * value starts the given intent. Only the type-0 caller passes a non-null intent.
     */
    private void setDialog(String title, String message, String leftBtn, String rightBtn, String appUrl, Context context, int type, Intent intent) {
        UpdateBtnDialog.showDialog(context, title, message, leftBtn, rightBtn,
                new UpdateBtnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean leftBtnClicked, UpdateBtnDialog dialog) {
                        // The action runs only when the callback reports leftBtnClicked; otherwise
                        // the dialog is just closed.
                        if (leftBtnClicked) {
                            if (type == 1) {
                                openBrowserUpdate(appUrl);
                            } else {
                                context.startActivity(intent);
                            }
                        }
                        // Both callers pass a non-empty left label, so the dialog is dismissed
                        // after every click.
                        if (!TextUtils.isEmpty(leftBtn)) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 打开浏览器下载
     */
    private void openBrowserUpdate(String url) {
        // Any failure while parsing the URL or starting the activity, such as a null URL or no app
        // able to view the link, is caught and printed instead of crashing.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
