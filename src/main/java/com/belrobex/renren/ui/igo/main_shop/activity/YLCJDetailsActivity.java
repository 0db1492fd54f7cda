/*
 * Shows the details of one lucky-code exchange item and lets the user collect it or exchange for
 * codes. The Intent supplies the id, entry type and time flag, and onResume asks the presenter to
 * reload the details each time. The View callbacks setData, setGoodsDate and setCollectType then
 * fill the screen. setData stores msVo, shopId and dCollect, which the click handlers read later.
 * The code grid shows either a 12-item slice (codeList) or the full list (zcList), switched by the
 * toggle row. A single countdown starts only when the time flag is 2, and onDestroy stops it.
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
import com.belrobex.renren.ui.request.YLCJContract1;
import com.belrobex.renren.ui.request.YLCJDetailsPresenter;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class YLCJDetailsActivity extends MVPViewBindingBaseActivity<FragmentIgoShopDetailsBinding, YLCJDetailsPresenter> implements YLCJContract1.View {


    /**
     * Collect state: 0 means not collected, and setCView and the collect click treat any other
     * value as collected.
     */
    private int dCollect;
    private CodePageAdapter myListAdapter;
    /**
     * List shown while the grid is collapsed; setData replaces it with either a 12-item slice or
     * the full server list.
     */
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    /**
     * Full code list from the last setData, shown when the grid is expanded.
     */
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();
    private String shopId = "";
    private MainShopKillListBean msVo;
    /**
     * Created at most once, because orderPayTime returns early when it is non-null, so repeated
     * reloads on resume never stack timers.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected YLCJDetailsPresenter createPresenter() {
        return new YLCJDetailsPresenter(this, this, this);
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

        mBinding.llZwxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself holds the toggle state, so a click changes nothing unless
                // the label matches one of these two literals exactly.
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
                // msVo stays null until the first setData, so clicks before the data loads are
                // ignored.
                if (msVo == null) {
                    return;
                }
                // The current dCollect picks add or cancel; the icon only changes once
                // setCollectType delivers the new state.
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
                // Passes the per-exchange price, the total points and the remaining count to the
                // exchange dialog.
                OpenBoxDialog(msVo.getIntegral(), msVo.getTotalIntegral(), msVo.getResidueNum());
            }
        });

        // Built with the initial empty list; setData later reassigns the list fields, so new data
        // always reaches the adapter through setList.
        myListAdapter = new CodePageAdapter(codeList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override
            public void onItemClicked(int position, ShopDetailsListCodeBean itemData) {


            }
        });

        // Four columns that scroll vertically.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(
                4,  StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(mStaggeredGridLayoutManager);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, so returning from another screen refreshes the collect state
            // and the codes.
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
        // Read as an int extra that defaults to 0 and is widened to long; setGoodsDate only acts
        // when it equals 2.
        return getIntent().getIntExtra("time",0);
    }

    @Override
    public void setData(MainShopKillListBean msVo) {
        this.msVo = msVo;
        shopId = msVo.getId();
        dCollect = msVo.getCollect();
        setCView();
        Glide.with(this).load(msVo.getImageUrl()).centerInside().into(mBinding.ivDetailsBg);
        mBinding.tvSubject.setText(msVo.getGoodsName());
        mBinding.tvLunci.setText("活动轮次：第" + msVo.getTurnsNum() + "（共 " + msVo.getTotalTurns() + " 轮）");
        mBinding.tvLunciMe.setText(" 每轮获得名额：" + msVo.getWinners() + "名");
        mBinding.tvUserNum.setText(" 开奖条件：满" + msVo.getCondNum() + "幸运码即可开奖");


        // A maximum of 100 makes the rate a percentage, for example a rate of 65 fills 65% of the
        // bar.
        mBinding.pbRate.setMax(100);
        mBinding.pbRate.setProgress(msVo.getRate());
        mBinding.pbRate.setProgressDrawable(getDrawable(R.drawable.progressbar1));



        // Strictly above 50 uses white text: a rate of 51 is white and 50 is red.
        if(msVo.getRate()>50){
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.white));
        }else{
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.main_red));
        }
        mBinding.tvRateNum.setText(msVo.getRate() + "%");


        if (msVo.getCodeList() != null && msVo.getCodeList().size() > 0) {
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            zcList = msVo.getCodeList();

            // Only the first 12 codes are shown until the list is expanded
            if (zcList.size() > 12) {
                List<ShopDetailsListCodeBean> zc = new ArrayList<>();
                // Walks the whole list but keeps only indices 0 to 11.
                for (int k = 0; k < zcList.size(); k++) {
                    if (k < 12) {
                        zc.add(zcList.get(k));
                    }
                }
                codeList = zc;
                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            } else {
                codeList = msVo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            // The count is the full list size, not the visible slice.
            mBinding.tvListTitleNum.setText("（共 " + msVo.getCodeList().size() + "个" + "）");

            myListAdapter.setList(codeList);
        } else {
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            mBinding.tvZwxx.setText("无兑换结果");
        }


        // The details section and the service section are each hidden when their HTML is null or
        // empty.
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


        if (msVo.isShowAdd()) {
            mBinding.clLogin.setVisibility(View.VISIBLE);
            // An addText of 0 selects the first-exchange label; any other value selects the
            // continue label.
            mBinding.tvBtn.setText(msVo.getAddText() == 0?"立即兑换幸运码":"继续兑换幸运码");
        } else {
            mBinding.clLogin.setVisibility(View.GONE);
        }

    }


    @Override
    public void setGoodsDate(MainShopBean data) {

        if (data.getKill()!=null && data.getKill().getItemList() != null){

            // Only time flag 2 shows the countdown row; every other value, and missing kill data,
            // hides it.
            if (getTime() == 2){
                mBinding.clTimeKj.setVisibility(View.VISIBLE);
                try {
                    // The difference of the two parsed strings goes to CountDownTimer as
                    // milliseconds, for example end 1,000,000 minus now 940,000 gives 60,000 ms,
                    // one minute. If parsing throws, the row stays visible with no timer running.
                    long timeNow = Long.parseLong(data.getKill().getNowTime());
                    long taskMS = Long.parseLong(data.getKill().getEndTime()) - timeNow;

                    if (taskMS > 0){
                        orderPayTime(taskMS);
                    }else {
                        mBinding.clTimeKj.setVisibility(View.GONE);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }else {
                mBinding.clTimeKj.setVisibility(View.GONE);
            }

        }else {
            mBinding.clTimeKj.setVisibility(View.GONE);
        }



    }

    /**
     * 收藏的接口 结果
     *
     * @param dCollect 0 未收藏  1 收藏
     */
    @Override
    public void setCollectType(int dCollect) {
        this.dCollect = dCollect;
        setCView();
    }

    private void orderPayTime(final long taskMS) {
        if (countDownTimer != null) {
            return;
        }

        // Ticks once every 1000 ms until taskMS has elapsed.
        countDownTimer = new CountDownTimer(taskMS, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into fields, for example 90,061,000 ms gives 1 day, 25
                // % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second.
                int day = (int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                int hour = (int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                mBinding.tvTian.setText(day + "");
                mBinding.tvShi.setText(hour + "");
                mBinding.tvFen.setText(minutes + "");
                mBinding.tvMiao.setText(seconds + "");

            }

            public void onFinish() {
                // The field is not cleared here, so a later setGoodsDate finds it non-null and
                // does not start another countdown.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }.start();
    }


    private void OpenBoxDialog(int price, long totalIntegral, long residueNum) {
        ExchangeDialog.showDialog(this, price, totalIntegral, residueNum, new ExchangeDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isComplete, ExchangeDialog dialog) {

                // Only a confirmed dialog enrolls, using the stored shopId and the count chosen in
                // the dialog; the dialog is dismissed in both cases.
                if (isComplete) {
                    mPresenter.lotteryEnroll(shopId, dialog.getPostNum());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls that would write into mBinding after the activity
        // is destroyed; the direct onFinish call only cancels again.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Picks the collect icon from dCollect; it runs after both setData and setCollectType so the
     * icon follows the latest state.
     */
    private void setCView() {
        if (dCollect == 0) {
            mBinding.ivBtn2.setBackgroundResource(R.mipmap.ic_shop_shou_can);
        } else {
            mBinding.ivBtn2.setBackgroundResource(R.mipmap.ic_shop_shou_can_on);
        }
    }
}
