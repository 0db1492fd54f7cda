/*
 * Displays the details of one points-redemption item and starts the redemption from it. The
 * presenter is built with this activity in three roles. It delivers the item to setData and the
 * surrounding shop data to setGoodsDate. Both of those can start the single countdown held in
 * countDownTimer, and when that countdown ends it asks the presenter to create again. The getters
 * pass the intent extras "id", "inletType" and "time" to the presenter through the contract.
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
import com.belrobex.renren.databinding.FragmentMiaoShaDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;
import com.belrobex.renren.ui.request.IgoShopDetailsContract;
import com.belrobex.renren.ui.request.MiaoShaDetailsPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the contract's View; mBinding and mPresenter are supplied by the base class and used
 * throughout.
 */
public class MiaoShaDetailsActivity extends MVPViewBindingBaseActivity<FragmentMiaoShaDetailsBinding, MiaoShaDetailsPresenter> implements IgoShopDetailsContract.View {

    /**
     * Created in onViewBound, so any setData call must come after onViewBound or the adapter is
     * still null.
     */
    private CodePageAdapter myListAdapter;
    /**
     * The last item received; it is null until setData runs, and the redeem button checks for
     * that.
     */
    private MainShopKillListBean msVo;
    /**
     * The list the grid shows while collapsed: the first 12 codes, or all of them when there are
     * 12 or fewer.
     */
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    /**
     * The full code list from the item, shown when the grid is expanded.
     */
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();
    /**
     * Set from the item in setData and sent with the redeem request; it stays empty until data
     * arrives.
     */
    private String shopId = "";

    @Override
    protected MiaoShaDetailsPresenter createPresenter() {
        return new MiaoShaDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentMiaoShaDetailsBinding bindView() {
        return FragmentMiaoShaDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(MiaoShaDetailsActivity.this).setFitsSystemWindows(false);
        mBinding.llZwxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the toggle state: "查看更多" (view more) expands to zcList and
                // "收起" (collapse) goes back to codeList. Any other label, such as "无兑换结果", makes a
                // click do nothing.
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

        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redemption is allowed only when addText is 0, the same state in which setData
                // shows "立即兑换" (redeem now).
                if (msVo != null && msVo.getAddText() == 0) {//立即兑换
                    mPresenter.killSubmit(shopId);
                }
            }
        });
        // The adapter starts with the empty codeList; setData later replaces that field, so the
        // toggle always reads the current list.
        myListAdapter = new CodePageAdapter(codeList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override
            public void onItemClicked(int i, ShopDetailsListCodeBean shopDetailsListCodeBean) {

            }
        });
        // Four columns, so the 12-item collapsed view fills exactly three rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, swapping between the short and full lists does not run a change
        // animation.
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Read as an int extra and widened to long; it defaults to 0 when absent, and setGoodsDate
        // only shows its countdown when it is 2.
        return getIntent().getIntExtra("time", 0);
    }

    @Override
    public void setData(MainShopKillListBean data) {
        msVo = data;
        shopId = msVo.getId();
        Glide.with(this).load(msVo.getImageUrl()).centerInside().into(mBinding.ivDetailsBg);
        mBinding.tvSubject.setText(msVo.getGoodsName());
        mBinding.tvLunci.setText("  " + msVo.getIntegral());
        mBinding.tvLunciMe.setText("  " + msVo.getStock());

        // A null or empty code list hides the grid and puts the "no results" text in the toggle
        // label, which makes the toggle inert.
        if (msVo.getCodeList() != null && msVo.getCodeList().size() > 0) {
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            zcList = msVo.getCodeList();
            // Example: 20 codes gives a 12-item codeList, a visible toggle and a title showing the
            // total of 20.
            if (zcList.size() > 12) {
                List<ShopDetailsListCodeBean> jcList = new ArrayList<>();
                for (int i = 0; i < zcList.size(); i++) {
                    if (i < 12) {
                        jcList.add(zcList.get(i));
                    }
                }
                codeList = jcList;
                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            } else {
                codeList = msVo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            // The count always uses the full list, even when the grid shows only 12.
            mBinding.tvListTitleNum.setText("（共 " + msVo.getCodeList().size() + "个）");

            myListAdapter.setList(codeList);
        } else {
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            mBinding.tvZwxx.setText("无兑换结果");
        }
        if (TextUtils.isEmpty(msVo.getDetails())) {
            mBinding.cl4.setVisibility(View.GONE);
        } else {
            mBinding.cl4.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml, msVo.getDetails());
        }

        if (TextUtils.isEmpty(msVo.getService())) {
            mBinding.cl5.setVisibility(View.GONE);
        } else {
            mBinding.cl5.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml1, msVo.getService());
        }

        // An addText of 0 means redeemable now and 1 means upcoming; any other value only sets the
        // "敬请期待" (stay tuned) button text and leaves the other views untouched.
        mBinding.tvBtn.setText(msVo.getAddText() == 0 ? "立即兑换" : "敬请期待");
        if (msVo.getAddText() == 0) {
            mBinding.tvTitleMs.setText("积分兑换，即将售罄");
            mBinding.clTimeKj.setBackgroundResource(R.drawable.shape_hh_tl_bg);
            mBinding.tvTimeTitle.setText("仅剩");
            mBinding.clLogin.setBackgroundResource(R.drawable.shape_shop_details_btn_bg);
            try {
                // The times are epoch-millisecond strings. If one is null or not a number,
                // parseLong throws, and the red colouring below is skipped together with the
                // countdown.
                long currentTime = Long.parseLong(msVo.getNowTime());
                long oEtime = Long.parseLong(msVo.getEndTime());
                long payTime = oEtime - currentTime;
                // Example: now 1,000,000 and end 4,600,000 gives a 3,600,000 ms countdown, which
                // shows 1 hour, 0 minutes and 0 seconds.
                if (payTime > 0) {
                    orderPayTime(payTime);
                } else {
                    mBinding.clTimeKj.setVisibility(View.GONE);
                }
                int colorT = getResources().getColor(R.color.main_red);
                mBinding.tvShi.setTextColor(colorT);
                mBinding.tvFen.setTextColor(colorT);
                mBinding.tvMiao.setTextColor(colorT);
                mBinding.tvTimeTitle.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msVo.getAddText() == 1) {
            mBinding.tvTitleMs.setText("积分兑换，即将开始");
            mBinding.clTimeKj.setBackgroundResource(R.drawable.shape_hh_tl_bg2);
            mBinding.clLogin.setBackgroundResource(R.drawable.shape_hh_tl_bg3);
            if (!TextUtils.isEmpty(msVo.getBeginTime())) {
                try {
                // Upcoming state: the start date fills the title slot, and the hour, minute and
                // second boxes show the end time statically instead of counting down.
                String begin = AccountUtils.LongToString(Long.parseLong(msVo.getBeginTime()), "yyyy-MM-dd");
                mBinding.tvTimeTitle.setText(begin);
                long oEtime = Long.parseLong(msVo.getEndTime());
                String endTime = AccountUtils.LongToString(oEtime, "HH:mm:ss");
                mBinding.tvShi.setText(AccountUtils.LongToString(oEtime, "HH"));
                mBinding.tvFen.setText(AccountUtils.LongToString(oEtime, "mm"));
                mBinding.tvMiao.setText(AccountUtils.LongToString(oEtime, "ss"));
                int colorT = getResources().getColor(R.color.agent_text_color);
                mBinding.tvShi.setTextColor(colorT);
                mBinding.tvFen.setTextColor(colorT);
                mBinding.tvMiao.setTextColor(colorT);
                mBinding.tvTimeTitle.setTextColor(colorT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setGoodsDate(MainShopBean data) {
        // A missing kill section or item list hides the countdown block and starts no timer.
        if (data.getKill() == null) {
            mBinding.clTimeKj.setVisibility(View.GONE);
            return;
        }
        if (data.getKill().getItemList() == null) {
            mBinding.clTimeKj.setVisibility(View.GONE);
            return;
        }
        // Only a launch with time equal to 2 uses the shop data's end time for the countdown.
        if (getTime() == 2) {
            mBinding.clTimeKj.setVisibility(View.VISIBLE);
            try {
                long currentTime = Long.parseLong(data.getKill().getNowTime());
                long oEtime = Long.parseLong(data.getKill().getEndTime());
                long payTime = oEtime - currentTime;
                if (payTime > 0) {
                    orderPayTime(payTime);
                } else {
                    mBinding.clTimeKj.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mBinding.clTimeKj.setVisibility(View.GONE);
        }
    }

    private CountDownTimer countDownTimer;

    /**
     * Starts at most one timer per activity. The field is never cleared here, so a second call
     * from setData or setGoodsDate returns early and the first timer keeps running.
     */
    private void orderPayTime(long payTime) {
        if (countDownTimer != null) {
            return;
        }
        // Ticks every 1000 ms until payTime has elapsed; the timer is created and started in one
        // step, then stored.
        countDownTimer = new CountDownTimer(payTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 处理每秒的更新，例如更新UI
                long days = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                // Each value is reduced to its own unit. Example: 90,061,000 ms remaining shows 1
                // hour, 1 minute and 1 second, because the whole day is removed by the modulo 24.
                long hours = java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                long minutes = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                long seconds = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                // The numbers are shown without zero padding, so 5 seconds appears as "5".
                mBinding.tvShi.setText(hours + "");
                mBinding.tvFen.setText(minutes + "");
                mBinding.tvMiao.setText(seconds + "");
            }

            @Override
            public void onFinish() {
                // 处理倒计时结束的操作
                if (MiaoShaDetailsActivity.this.countDownTimer != null) {
                    MiaoShaDetailsActivity.this.countDownTimer.cancel();
                }
                // Expiry asks the presenter to create again, which can deliver fresh data and a
                // new state.
                if (mPresenter != null) {
                    mPresenter.create();
                }

            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the timer is stopped so that no more ticks reach
        // the binding.
        super.onDestroy();
        // 请在适当的生命周期方法（如 onDestroy）中取消倒计时器，以防止内存泄漏
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // This runs the finish handler directly, so the presenter's create is also called
            // while the activity is being destroyed.
            countDownTimer.onFinish();
        }
    }
}
