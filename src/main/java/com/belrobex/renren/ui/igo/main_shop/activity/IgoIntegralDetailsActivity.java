/*
 * Shows details of a points item: onResume asks the presenter for them, and setData fills images,
 * round and draw texts, HTML notes and the user's codes, keeping the bean in msVo and its id in
 * shopId. The codes grid shows at most 12 codes, with a label toggle that swaps in the full list.
 * Tapping the bottom button asks the presenter for the user's points for msVo's id; setGoodsDate
 * opens a confirm dialog, and confirming submits shopId with the count picked in the dialog. A
 * countdown timer, if one was started, is cancelled on destroy.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentIgoShopDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.adapter.MainBannerAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.YLCodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;
import com.belrobex.renren.ui.request.IgoIntegralDetailsPresenter;
import com.belrobex.renren.ui.request.YLIntegraDetailsContract;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.YLIntegralDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IgoIntegralDetailsActivity extends MVPViewBindingBaseActivity<FragmentIgoShopDetailsBinding, IgoIntegralDetailsPresenter> implements YLIntegraDetailsContract.View {

    /**
     * Created at most once per activity, since orderPayTime returns early while it is set.
     */
    private CountDownTimer countDownTimer;
    private YLIntegralBean msVo;
    private String shopId = "";

    /**
     * Codes shown while collapsed: the first 12, or the whole list when it has 12 or fewer.
     */
    private List<String> codeList = new ArrayList<>();
    /**
     * Full code list from the last setData, shown while expanded.
     */
    private List<String> zcList = new ArrayList<>();
    private YLCodePageAdapter myListAdapter;

    @Override
    protected IgoIntegralDetailsPresenter createPresenter() {
        return new IgoIntegralDetailsPresenter(this, this, this);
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
        MainBannerAdapter mainAdapter1 = new MainBannerAdapter(this);
        mBinding.bannerView.setAdapter(mainAdapter1);
        mBinding.bannerView.setScrollDuration(2000);
        mBinding.bannerView.create();

        getContentView(this).setFitsSystemWindows(false);
        mBinding.titleTextView.setText("积分详情");
        mBinding.llZwxx.setOnClickListener(view -> {
            // The label text doubles as the expanded state, with "查看更多" meaning collapsed. Example
            // with 20 codes: collapsed shows 12, a tap shows all 20 and changes the label to "收起";
            // any other label text leaves the list as it is.
            if ("查看更多".equals(mBinding.tvZwxx.getText().toString())) {
                mBinding.tvZwxx.setText("收起");
                myListAdapter.setList(zcList);
            } else if ("收起".equals(mBinding.tvZwxx.getText().toString())) {
                mBinding.tvZwxx.setText("查看更多");
                myListAdapter.setList(codeList);
            }
        });

        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.clLogin.setOnClickListener(view -> {
            // msVo is only set in setData; taps before it are ignored.
            if (msVo == null) {
                return;
            }
            // Uses msVo's id, the same value setData stored in shopId for the later submit.
            mPresenter.getMyPoints(msVo.getId());
        });
        myListAdapter = new YLCodePageAdapter(codeList, this);
        // Four columns; the item animator is removed so setList swaps between the short and full
        // lists without change animations.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(staggeredGridLayoutManager);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
        mBinding.tvTitleSpxq.setText("积分说明");

        mBinding.ivBtn2.setVisibility(View.GONE);
        mBinding.ivBtn1.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Refetches on every resume, not only on first show.
            mPresenter.getHomeDetails();
        }
    }


    @Override
    public String getId() {
        return getIntent().getStringExtra("integralId");
    }

    @Override
    public String getInletType() {
        return getIntent().getStringExtra("inletType");
    }

    @Override
    public long getTime() {
        // Reads an int extra and widens it to long; 0 when the extra is missing.
        return getIntent().getIntExtra("time", 0);
    }


    @Override
    public void setData(YLIntegralBean vo) {
        msVo = vo;
        // shopId is what the dialog's confirm submits, so it follows the last bean shown.
        shopId = msVo.getId();

        Glide.with(this).load(vo.getImageUrl()).centerInside()
                .into(mBinding.ivDetailsBg);
        mBinding.tvSubject.setText(vo.getName());
        //活动轮次：第36轮（共 60 轮）
        String s2 = " 活动轮次：第" + vo.getRounds() + "轮（共 " + vo.getTotalRounds() + " 轮）";
        mBinding.tvLunci.setText(s2);
        String s3 = " 每轮获得名额：" + vo.getWinningNum() + "名";
        mBinding.tvLunciMe.setText(s3);
        String s4 = " 开奖条件：满" + vo.getWinningCond() + "幸运码即可开奖";
        mBinding.tvKjHit.setText(s4);

        if (vo.getCodeList() != null && vo.getCodeList().size() > 0) {
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);

            codeList.clear();
            this.zcList = vo.getCodeList();
            // With 12 or fewer codes codeList and zcList refer to the same list, so the toggle
            // would change nothing, which is why llZwxx is hidden in that case.
            if (zcList.size() > 12) {
                List<String> codeList2 = new ArrayList<>();
                // Copies indexes 0 to 11; for example 30 codes give a 12-item collapsed list while
                // the count label still shows 30.
                for (int i = 0; i < zcList.size(); i++) {
                    if (i < 12) {
                        codeList2.add(zcList.get(i));
                    }
                }
                this.codeList = codeList2;

                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            } else {
                codeList = vo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            mBinding.tvListTitleNum.setText("（共 " + vo.getCodeList().size() + "个）");
            myListAdapter.setList(codeList);

        } else {
            // With no codes the grid and its icon are hidden and the toggle label shows the
            // empty-result text.
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            mBinding.tvZwxx.setText("无兑换结果");
        }


        if (vo.getImgList() != null && vo.getImgList().size() > 0) {
            mBinding.bannerView.create();
            mBinding.bannerView.refreshData(vo.getImgList());
        } else {
            mBinding.bannerView.setVisibility(View.GONE);
        }

        // Each HTML section is hidden when its text is null or empty and rendered through
        // AccountUtils otherwise.
        if (TextUtils.isEmpty(vo.getRemarks())) {
            mBinding.cl4.setVisibility(View.GONE);
        } else {
            mBinding.cl4.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml, vo.getRemarks());
        }

        if (TextUtils.isEmpty(vo.getService())) {
            mBinding.cl5.setVisibility(View.GONE);
        } else {
            mBinding.cl5.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml1, vo.getService());
        }

        mBinding.clLogin.setVisibility(View.VISIBLE);
        mBinding.tvBtn.setText(vo.getButtonText());
    }

    @Override
    public void setGoodsDate(YLIntegralBean vo) {
        if (vo != null) {
            long balance = 0;
            // A null or empty ecpm counts as a balance of 0; non-numeric text makes Long.parseLong
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(vo.getEcpm())) {
                balance = Long.parseLong(vo.getEcpm());
            }
            // msVo comes from setData and must already be set. vo.getNum() lands in the dialog's
            // residue parameter and msVo.getLotteryPoints() in price.
            OpenBoxDialog(vo.getRate(), balance, vo.getNum(), msVo.getLotteryPoints());
        }
    }

    private void orderPayTime(long time) {


        if (countDownTimer != null) {
            return;
        }

        // Ticks once a second for time milliseconds; onTick splits the remainder into days, hours,
        // minutes and seconds, e.g. 90061000 ms shows 1, 1, 1, 1.
        countDownTimer = new CountDownTimer(Long.valueOf(time), 1000) {
            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            public void onTick(long millisUntilFinished) {
                int day = (int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                int hour = (int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                int minute = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                int second = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                mBinding.tvTian.setText(day + "");
                mBinding.tvShi.setText(hour + "");
                mBinding.tvFen.setText(minute + "");
                mBinding.tvMiao.setText(second + "");

            }
        }.start();

    }

    //开箱弹窗
    private void OpenBoxDialog(String rate, long balance, long residue, int price) {
        // Arguments go in as rate, price, balance, residue, an order different from this method's
        // parameters. The dialog is dismissed on both buttons; only confirm submits shopId with
        // the dialog's chosen count.
        YLIntegralDialog.showDialog(this, rate, price, balance, residue, new YLIntegralDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirmed, YLIntegralDialog dialog) {
                if (confirmed) {
                    mPresenter.pointsSubmit(shopId, dialog.getPostNum());
                }
                dialog.dismiss();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a started timer, then calls onFinish directly, which cancels it once more; with
        // no timer nothing happens.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }
}
