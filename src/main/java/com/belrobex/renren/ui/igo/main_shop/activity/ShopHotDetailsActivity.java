/*
 * Shows one hot item's details and lets the user exchange lucky codes for it. Each onResume asks
 * the presenter for data, and the presenter answers through setData. setData fills the views,
 * splits the item's codes into a preview of up to twelve (codeList) and the full list (zcList),
 * and starts a countdown to the end time. The exchange button needs msVo and shopId, which setData
 * stores. It opens ExchangeDialog, and a confirm there is sent to the presenter's hotSubmit. The
 * countDownTimer field is shared by setData, the timer itself and onDestroy, and at most one timer
 * runs at a time.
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
import com.belrobex.renren.ui.request.IgoShopDetailsContract;
import com.belrobex.renren.ui.request.ShopHotDetailsPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 商品详情（热门商品专用）
 */
public class ShopHotDetailsActivity extends MVPViewBindingBaseActivity<FragmentIgoShopDetailsBinding, ShopHotDetailsPresenter> implements IgoShopDetailsContract.View {

    private CodePageAdapter myListAdapter;
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();
    private MainShopKillListBean msVo;
    private CountDownTimer countDownTimer;
    private String shopId = "";


    @Override
    protected ShopHotDetailsPresenter createPresenter() {
        return new ShopHotDetailsPresenter(this, this, this);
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

        //全部幸运码
        mBinding.llZwxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the toggle state: "查看更多" switches to the full zcList and "收起"
                // switches back to the preview. When the label reads "无兑换结果", neither branch runs
                // and a click does nothing.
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
                // msVo stays null until the presenter's first setData call, so clicks made before
                // the data loads are ignored.
                if (msVo == null) {
                    return;
                }
                OpenBoxDialog(msVo.getIntegral(),msVo.getTotalIntegral(),msVo.getResidueNum());
            }
        });

        // The adapter starts with the empty list. setData later replaces the codeList reference,
        // so new rows reach the adapter only through setList, not through this field.
        myListAdapter = new CodePageAdapter(codeList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override
            public void onItemClicked(int position, ShopDetailsListCodeBean itemData) {
            }
        });
        // Codes are laid out in four vertical columns, with 16dp spacing in both directions.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(gridLayoutManager);
        mBinding.rvContentList3.setItemAnimator(null);

        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);


        mBinding.ivBtn1.setVisibility(View.GONE);
        mBinding.ivBtn2.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so setData runs each time the screen comes back and
        // refreshes the item.
        if (mPresenter != null) {
            mPresenter.getHotDetails();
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
        // The extra is read as an int and widened to long; it is 0 when the extra is missing.
        return getIntent().getIntExtra("time", 0);
    }

    @Override
    public void setData(MainShopKillListBean rsbVo) {
        msVo = rsbVo;
        // shopId is kept apart from msVo so the dialog callback submits the id of the most
        // recently loaded item.
        shopId = msVo.getId();
        Glide.with(this).load(msVo.getImageUrl()).centerInside().into(mBinding.ivDetailsBg);
        mBinding.tvSubject.setText(msVo.getGoodsName());
        //轮次信息
        mBinding.tvLunci.setText("活动轮次：第" + msVo.getTurnsNum() + "（共 " + msVo.getTotalTurns() + " 轮）");
        mBinding.tvLunciMe.setText(" 每轮获得名额：" + msVo.getWinners());
        //开奖条件
        mBinding.tvUserNum.setText(" 开奖条件：满" + msVo.getCondNum() + "幸运码即可开奖");
        //进度
        mBinding.pbRate.setMax(100);
        mBinding.pbRate.setProgress(msVo.getRate());
        mBinding.pbRate.setProgressDrawable(getDrawable(R.drawable.progressbar1));
        // A rate of 51 or more gives white percent text; 50 or less gives main_red.
        if (msVo.getRate() > 50) {
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.main_red));
        }
        mBinding.tvRateNum.setText(msVo.getRate() + "%");
        //全部幸运码，超过 12 个时先只显示前 12 个
        if (msVo.getCodeList() != null && msVo.getCodeList().size() > 0) {
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            // zcList now points at the bean's own list and is not a copy.
            zcList = msVo.getCodeList();
            // For example, 20 codes leave codeList holding items 0 to 11 and show the toggle as
            // "查看更多", while the title still shows the total of 20. With 12 or fewer codes, both
            // fields point to the same list and the toggle is hidden.
            if (zcList.size() > 12) {
                List<ShopDetailsListCodeBean> listData = new ArrayList<>();
                // The loop visits every index but adds only indices 0 to 11.
                for (int t = 0; t < zcList.size(); t++) {
                    if (t < 12) {
                        listData.add(zcList.get(t));
                    }
                }
                codeList = listData;
                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            } else {
                codeList = msVo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }

            mBinding.tvListTitleNum.setText("（共 " + msVo.getCodeList().size() + "个）");
            myListAdapter.setList(codeList);
        } else {
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            mBinding.tvZwxx.setText("无兑换结果");
        }
        //结束时间计算
        try {
            // If either time fails to parse, control jumps to the catch block. That skips the
            // countdown and the color changes below, but the details and service sections after
            // the block still update.
            long currentTime = Long.parseLong(msVo.getNowTime());
            long endTime = Long.parseLong(msVo.getEndTime());
            // The difference goes straight to CountDownTimer, which counts in milliseconds, so
            // both times must share that unit.
            long time = endTime - currentTime;
            // An end time that is already reached or passed hides the countdown block.
            if (time > 0) {
                mBinding.clTimeKj.setVisibility(View.VISIBLE);
                orderPayTime(time);
            } else {
                mBinding.clTimeKj.setVisibility(View.GONE);
            }
            mBinding.tvShi.setTextColor(getResources().getColor(R.color.main_red));
            mBinding.tvFen.setTextColor(getResources().getColor(R.color.main_red));
            mBinding.tvMiao.setTextColor(getResources().getColor(R.color.main_red));
            mBinding.tvTimeTitle.setTextColor(getResources().getColor(R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // An empty or null details string hides its section, and otherwise it is rendered as HTML.
        // The service section below follows the same rule.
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

        // An addText of 0 selects the first-exchange label, and any other value selects the
        // continue label.
        mBinding.tvBtn.setText(msVo.getAddText() == 0 ? "立即兑换幸运码" : "继续兑换幸运码");
    }

    private void orderPayTime(long time) {
        // setData runs again on every resume, so a timer starts only when none is running. Later
        // reloads neither stack a second ticker nor move the end time of a running one.
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Days are not wrapped, but hours, minutes and seconds are wrapped by modulo. For
                // example, 90,061,000 ms shows as 1 day, 1 hour, 1 minute and 1 second.
                int day = (int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);

                int hour = (int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                int minute = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                int second = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                mBinding.tvTian.setText("" + day);
                mBinding.tvShi.setText("" + hour);
                mBinding.tvFen.setText("" + minute);
                mBinding.tvMiao.setText("" + second);
            }

            @Override
            public void onFinish() {
                // Clearing the field here lets a later setData start a fresh timer once this one
                // ends.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = null;
            }
        }.start();
    }

    private void OpenBoxDialog(int price, long totalIntegral, long residueNum) {
        // The dialog gets the unit price, the total integral and the remaining count taken from
        // msVo.
        ExchangeDialog.showDialog(this, price, totalIntegral,residueNum, new ExchangeDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean confirm, ExchangeDialog dialog) {
                // The dialog is dismissed either way, but the presenter submits only on confirm,
                // using the quantity read from the dialog.
                if (confirm) {
                    mPresenter.hotSubmit(shopId,dialog.getPostNum());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, and the manual onFinish call sets the field back to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Left empty: this screen uses setData and ignores this callback of the contract.
     */
    @Override
    public void setGoodsDate(MainShopBean rsbVo) {

    }


}
