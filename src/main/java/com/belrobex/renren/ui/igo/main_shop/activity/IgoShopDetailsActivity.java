/*
 * Shows one item's detail page: image, round info, a progress bar, its lucky codes, HTML detail
 * and service sections, an optional countdown, and favorite and exchange buttons. Each onResume
 * calls getHomeDetails on the presenter. The data then comes in through the overridden view
 * methods setData, setGoodsDate and setCollectType, which fill the bound views. msVo and dCollect
 * hold the state that the favorite and exchange click handlers read, so those handlers do nothing
 * until setData has run once. The codes are kept both as a full list and as a first-twelve list,
 * and the expand row swaps the adapter between them.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentIgoShopDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;
import com.belrobex.renren.ui.request.IgoShopDetailsContract1;
import com.belrobex.renren.ui.request.IgoShopDetailsPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IgoShopDetailsActivity extends MVPViewBindingBaseActivity<FragmentIgoShopDetailsBinding, IgoShopDetailsPresenter> implements IgoShopDetailsContract1.View {


    /**
     * Null until the first setData. The favorite and exchange handlers return early while it is
     * null.
     */
    private MainShopKillListBean msVo;
    private CountDownTimer countDownTimer;
    /**
     * 0 means not favorited and any other value means favorited. It picks both the icon in
     * setCView and whether a click adds or cancels.
     */
    private int dCollect;


    /**
     * Set from the item in setData and sent with the exchange request. The exchange button can't
     * reach that request before setData because of the msVo check.
     */
    private String shopId = "";

    @Override
    protected IgoShopDetailsPresenter createPresenter() {
        return new IgoShopDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentIgoShopDetailsBinding bindView() {
        return FragmentIgoShopDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        // The label text itself is the toggle state: the expand label switches the adapter to the
        // full list zcList, and the collapse label switches it back to the first-twelve codeList.
        // Any other text, such as the no-results label, makes the click do nothing.
        mBinding.llZwxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("查看更多".equals(mBinding.tvZwxx.getText().toString())) {
                    mBinding.tvZwxx.setText("收起");
                    myListAdapter.setList(zcList);
                } else if ("收起".equals(mBinding.tvZwxx.getText().toString())) {
                    mBinding.tvZwxx.setText("查看更多");
                    myListAdapter.setList(codeList);
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msVo == null) {
                    return;
                }
                // Sends an add or cancel request based on the current state. The icon is not
                // changed here; setCollectType and setData update it.
                if (dCollect == 0) {
                    mPresenter.collectAdd(msVo.getId());
                } else {
                    mPresenter.collectCancel(msVo.getId());
                }
            }
        });

        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msVo == null) {
                    return;
                }
                // Passes integral, total integral and residue count from the loaded item to the
                // exchange dialog.
                OpenBoxDialog(msVo.getIntegral(), msVo.getTotalIntegral(), msVo.getResidueNum());
            }
        });

        myListAdapter = new CodePageAdapter(codeList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override
            public void onItemClicked(int position, ShopDetailsListCodeBean date) {
            }
        });
        // Four columns laid out vertically, with 16dp spacing both ways. Item animations are off,
        // so swapping lists with the toggle redraws without animating.
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(manager1);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getHomeDetails();
        }
    }


    @Override
    public String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getInletType() {
        return getIntent().getStringExtra("inletType");
    }

    @Override
    public long getTime() {
        // Reads an int extra and widens it to long. With no extra it is 0, and setGoodsDate only
        // shows the countdown when it is 2.
        return getIntent().getIntExtra("time", 0);
    }

    @Override
    public void setData(MainShopKillListBean vo) {
        // Also resets dCollect from the item, so the icon follows the item's value each time data
        // arrives.
        this.msVo = vo;
        shopId = vo.getId();
        dCollect = vo.getCollect();
        setCView();

        Glide.with(this).load(vo.getImageUrl()).centerInside().into(mBinding.ivDetailsBg);
        mBinding.tvSubject.setText(vo.getGoodsName());
        mBinding.tvLunci.setText("活动轮次：第" + vo.getTurnsNum() + "（共 " + vo.getTotalTurns() + " 轮）");
        mBinding.tvLunciMe.setText(" 每轮获得名额：" + vo.getWinners());
        mBinding.tvUserNum.setText(" 开奖条件：满" + vo.getCondNum() + "幸运码即可开奖");

        // Rate is read as a percentage on a 0 to 100 bar. The text turns white above 50 and is
        // main red at 50 or below, e.g. 51 is white and 50 is red.
        mBinding.pbRate.setMax(100);
        mBinding.pbRate.setProgress(vo.getRate());//设置多少大小
        mBinding.pbRate.setProgressDrawable(getDrawable(R.drawable.progressbar1));
        if (vo.getRate() > 50) {
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.main_red));
        }
        mBinding.tvRateNum.setText(vo.getRate() + "%");

        // With more than 12 codes, only the first 12 are shown and the expand row appears; e.g. 20
        // codes show 12, with a title count of 20. With 12 or fewer, the list is shown whole and
        // the expand row is hidden. A null or empty list hides the grid and sets the no-results
        // label.
        if (vo.getCodeList() != null && vo.getCodeList().size() > 0) {
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            zcList = vo.getCodeList();
            if (zcList.size() > 12) {
                List<ShopDetailsListCodeBean> list1 = new ArrayList<>();
                for (int i = 0; i < zcList.size(); i++) {
                    if (i < 12) {
                        list1.add(zcList.get(i));
                    }
                }
                codeList = list1;

                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            } else {
                codeList = vo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            mBinding.tvListTitleNum.setText("（共 " + vo.getCodeList().size() + "个）");
            myListAdapter.setList(codeList);
        } else {
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            mBinding.tvZwxx.setText("无兑换结果");
        }

        // A null or empty detail or service string hides its whole section instead of showing an
        // empty HTML view.
        if (TextUtils.isEmpty(vo.getDetails())) {
            mBinding.cl4.setVisibility(View.GONE);
        } else {
            mBinding.cl4.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml, vo.getDetails());
        }
        if (TextUtils.isEmpty(vo.getService())) {
            mBinding.cl5.setVisibility(View.GONE);
        } else {
            mBinding.cl5.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml1, vo.getService());
        }

        if (vo.isShowAdd()) {
            mBinding.clLogin.setVisibility(View.VISIBLE);
            // An add-text value of 0 gives the first-exchange label; any other value gives the
            // continue label.
            mBinding.tvBtn.setText(vo.getAddText() == 0 ? "立即兑换幸运码" : "继续兑换幸运码");
        } else {
            mBinding.clLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGoodsDate(MainShopBean mainShopBean) {
        // Without a kill block or its item list, the countdown panel is hidden.
        if (mainShopBean.getKill() == null || mainShopBean.getKill().getItemList() == null) {
            mBinding.clTimeKj.setVisibility(View.GONE);
            return;
        }
        if (getTime() == 2)
            try {
                mBinding.clTimeKj.setVisibility(View.VISIBLE);
                // Both times are parsed from strings and their difference is used as milliseconds;
                // e.g. an end 5000 after now starts a 5 second countdown. A difference of zero or
                // less hides the panel.
                long l = Long.parseLong(mainShopBean.getKill().getNowTime());
                long q = Long.parseLong(mainShopBean.getKill().getEndTime());
                long w = q - l;
                if (w > 0) {
                    orderPayTime(w);
                } else {
                    mBinding.clTimeKj.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        else {
            mBinding.clTimeKj.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCollectType(int dCollect) {
        this.dCollect = dCollect;
        setCView();
    }


    /**
     * Only one timer per activity: once one exists, later calls return, so the first remaining
     * time keeps running even if new data arrives. It ticks every second.
     */
    private void orderPayTime(long time) {
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // 天
                int tian = (int) TimeUnit.MILLISECONDS.toDays(l);
                // 小时
                int shi = (int) TimeUnit.MILLISECONDS.toHours(l) % 24;
                // 分钟
                int fen = (int) TimeUnit.MILLISECONDS.toMinutes(l) % 60;
                // 秒
                int miao = (int) TimeUnit.MILLISECONDS.toSeconds(l) % 60;

                // Each field is the remainder after the larger unit, e.g. 90061000 ms left shows 1
                // day, 1 hour, 1 minute and 1 second.
                mBinding.tvTian.setText("" + tian);
                mBinding.tvShi.setText("" + shi);
                mBinding.tvFen.setText("" + fen);
                mBinding.tvMiao.setText("" + miao);
            }

            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }.start();
    }

    private CodePageAdapter myListAdapter;
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();


    /**
     * The dialog collects a count. On confirm, that count and shopId go to lotteryEnroll, and the
     * dialog is dismissed whether or not the user confirmed.
     */
    private void OpenBoxDialog(int integral, long totalIntegral, long residueNum) {
        ExchangeDialog.showDialog(this, integral, totalIntegral, residueNum, new ExchangeDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirm, ExchangeDialog exchangeDialog) {
                if (confirm) {
                    mPresenter.lotteryEnroll(shopId, exchangeDialog.getPostNum());
                }

                exchangeDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick writes to the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Picks the favorite icon from dCollect: 0 shows the plain icon and any other value shows the
     * on icon.
     */
    private void setCView() {
        if (dCollect == 0) {
            mBinding.ivBtn2.setBackgroundResource(R.mipmap.ic_shop_shou_can);
        } else {
            mBinding.ivBtn2.setBackgroundResource(R.mipmap.ic_shop_shou_can_on);
        }
    }

}
