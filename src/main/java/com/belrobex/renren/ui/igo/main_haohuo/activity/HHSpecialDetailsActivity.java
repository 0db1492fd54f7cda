/*
 * Shows one item's detail page: image, round details, a progress bar, the user's lucky codes, an
 * end-time countdown and optional HTML sections. On each resume the presenter is asked for the
 * details, and setData then fills the views, keeps the bean in msVo and its id in shopId, and
 * starts the countdown once. The codes grid shows at most 11 codes until the toggle row swaps in
 * the full list. The bottom button opens an exchange dialog whose confirmation sends shopId and
 * the chosen count to the presenter. countDownTimer is shared between setData, which creates it,
 * and onDestroy, which stops it.
 */
package com.belrobex.renren.ui.igo.main_haohuo.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentIgoShopDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;
import com.belrobex.renren.ui.request.HHSpecialDetailsPresenter;
import com.belrobex.renren.ui.request.IgoShopDetailsContract;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HHSpecialDetailsActivity extends MVPViewBindingBaseActivity<FragmentIgoShopDetailsBinding, HHSpecialDetailsPresenter>
        implements IgoShopDetailsContract.View {

    private CodePageAdapter myListAdapter;
    /**
     * codeList is the preview the grid shows (at most 11 codes) and zcList the full list; after a
     * setData with 11 or fewer codes both name the same list.
     */
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    private String shopId = "";
    /**
     * Null until setData first runs, which the exchange button checks.
     */
    private MainShopKillListBean msVo;

    @Override // 绑定presenter
    protected HHSpecialDetailsPresenter createPresenter() {
        return new HHSpecialDetailsPresenter(this,this,this);
    }

    @Override // 绑定View
    protected FragmentIgoShopDetailsBinding bindView() {
        return FragmentIgoShopDetailsBinding.inflate(getLayoutInflater());
    }

    @Override // 将实例化等方法写回调中
    protected void onViewBound() {
        //去掉布局属性  fitsSystemWindows
        getContentView(this).setFitsSystemWindows(false);

        mBinding.llZwxx.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The label's text doubles as the toggle state: the see-more text swaps in the
                // full list and the collapse text swaps back to the preview. Any other text, such
                // as the no-result text setData writes when there are no codes, makes a tap do
                // nothing.
                if ("查看更多".equals(mBinding.tvZwxx.getText().toString())){
                    mBinding.tvZwxx.setText("收起");
                    myListAdapter.setList(zcList);
                }else if ("收起".equals(mBinding.tvZwxx.getText().toString())){
                    mBinding.tvZwxx.setText("查看更多");
                    myListAdapter.setList(codeList);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps made before the details arrive are ignored.
                if (msVo == null) return;
                OpenBoxDialog(msVo.getIntegral(),msVo.getTotalIntegral(),msVo.getResidueNum());
            }
        });

        myListAdapter = new CodePageAdapter(codeList,this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override public void onItemClicked(int position, ShopDetailsListCodeBean shopDetailsListCodeBean) {

            }
        });
        // Four-column grid; with the item animator removed, swapping between preview and full list
        // redraws without change animations.
        StaggeredGridLayoutManager mManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContentList3.setLayoutManager(mManager);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(
                ScreenUtil.dip2px(this, 16), ScreenUtil.dip2px(this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);

        //隐藏底部按钮
        mBinding.ivBtn1.setVisibility(View.GONE);
        mBinding.ivBtn2.setVisibility(View.GONE);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Details are fetched again on every resume, and each setData that follows rebuilds the
        // code lists but cannot restart an existing countdown.
        if (mPresenter != null){
            //获取详情数据
            mPresenter.getSpecialDetails();
        }
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("detailsId");
    }
    @Override
    public String getInletType() {
        return getIntent().getStringExtra("inletType");
    }
    @Override
    public long getTime() {
        // The "time" extra is read as an int, 0 when absent, and widened to long.
        return getIntent().getIntExtra("time",0);
    }
    @Override
    public void setData(MainShopKillListBean vo) {
        msVo = vo;

        shopId = vo.getId();

        RequestManager with = Glide.with(this);
        RequestBuilder<Drawable> load = with.load(vo.getImageUrl());
        load.centerInside().into(mBinding.ivDetailsBg);

        mBinding.tvSubject.setText(vo.getGoodsName());
        mBinding.tvLunci.setText("活动轮次：第"+vo.getTurnsNum()+"（共 "+vo.getTotalTurns()+" 轮）");
        mBinding.tvLunciMe.setText(" 每轮获得名额："+vo.getWinners());
        mBinding.tvUserNum.setText(" 开奖条件：满"+vo.getCondNum()+"幸运码即可开奖");

        // With a max of 100, getRate() is drawn as a percentage; rates above 50 turn the label
        // white, and 50 or less keep it red.
        mBinding.pbRate.setMax(100);
        mBinding.pbRate.setProgress(vo.getRate());
        mBinding.pbRate.setProgressDrawable(getDrawable(R.drawable.progressbar1));
        if (vo.getRate() > 50){
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.white));
        }else {
            mBinding.tvRateNum.setTextColor(getResources().getColor(R.color.main_red));
        }
        mBinding.tvRateNum.setText(vo.getRate()+"%");

        if (vo.getCodeList() != null && vo.getCodeList().size() > 0){
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            zcList = vo.getCodeList();
            // Over 11 codes, the first 11 are copied into a new preview list and the toggle is
            // shown: 15 codes give a preview of indices 0 to 10 and a count label of 15. With 11
            // or fewer, the preview is the full list itself and the toggle is hidden.
            if (zcList.size() > 11){
                List<ShopDetailsListCodeBean> list = new ArrayList<>();
                for (int i = 0; i < zcList.size(); i++) {
                    if (i < 11){
                        list.add(zcList.get(i));
                    }
                }
                codeList = list;
                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            }else {
                codeList = vo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            mBinding.tvListTitleNum.setText("（共 "+vo.getCodeList().size()+"个）");
            myListAdapter.setList(codeList);
        }else {
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            mBinding.tvZwxx.setText("无兑换结果");
        }

        // parseLong throws on a null or non-numeric time; the catch then also skips the colour
        // settings below.
        try {
            // 到期时间 - 现在时间 = 倒计时时间
            long nowTime = Long.parseLong(vo.getNowTime());
            long endTime = Long.parseLong(vo.getEndTime());
            // 倒计时
            long time = endTime - nowTime;
            // A zero or negative remaining time hides the countdown block instead of starting a
            // timer.
            if (time > 0) {
                mBinding.clTimeKj.setVisibility(View.VISIBLE);
                orderPayTime(time);
            } else {
                mBinding.clTimeKj.setVisibility(View.GONE);
            }

            int yeColor = getResources().getColor(R.color.main_red);
            mBinding.tvShi.setTextColor(yeColor);
            mBinding.tvFen.setTextColor(yeColor);
            mBinding.tvMiao.setTextColor(yeColor);
            mBinding.tvTimeTitle.setTextColor(getResources().getColor(R.color.white));
        }catch (Exception e){
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(vo.getDetails())){
            mBinding.cl4.setVisibility(View.GONE);
        }else {
            mBinding.cl4.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml,vo.getDetails());
        }

        if (TextUtils.isEmpty(vo.getService())){
            mBinding.cl5.setVisibility(View.GONE);
        }else {
            mBinding.cl5.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml1,vo.getService());
        }

        // An addText of 0 labels the button as a first exchange; any other value labels it as a
        // continued one.
        if (vo.getAddText() == 0){
            mBinding.tvBtn.setText("立即兑换幸运码");
        }else {
            mBinding.tvBtn.setText("继续兑换幸运码");
        }
    }
    /**
     * Starts a countdown only when none exists yet. A later setData with a new end time leaves the
     * first timer running, and because the field is never set back to null, not even after
     * finishing, no second timer starts.
     */
    private void orderPayTime(long time1){
        if (countDownTimer != null)return;
        countDownTimer = new CountDownTimer(time1, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit converts the whole remaining time, then reduces it modulo the next
                // larger unit; days are not capped. For example, 90,061,000 ms shows 1 day, 1
                // hour, 1 minute and 1 second.
                int day = (int) TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                int hour = (int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                int minute = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                int second = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                mBinding.tvTian.setText(day + "");
                mBinding.tvShi.setText(hour + "");
                mBinding.tvFen.setText(minute + "");
                mBinding.tvMiao.setText(second + "");
            }
            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }.start();
    }
    /**
     * The caller passes getIntegral() as price. The dialog is dismissed whether or not it was
     * confirmed. Only a confirmation submits, using shopId from the last setData and the count
     * read from the dialog before it is dismissed.
     */
    private void OpenBoxDialog(int price, long totalIntegral, long residueNum) {
        ExchangeDialog.showDialog(this, price, totalIntegral, residueNum, new ExchangeDialog.OnButtonClicked() {
            @Override public void onClicked(boolean confirmed, ExchangeDialog dialog) {
                if (confirmed){
                    //兑换幸运码
                    mPresenter.specialSubmit(shopId, dialog.getPostNum());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so its ticks stop writing into this screen's views, then calls
        // onFinish directly, which only cancels again.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void setGoodsDate(MainShopBean msVo) {}
}
