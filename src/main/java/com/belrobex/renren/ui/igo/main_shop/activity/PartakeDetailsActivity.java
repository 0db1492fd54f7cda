/*
 * Shows the details of one item whose id and entry type come from the launching intent. On every
 * resume the presenter reloads the details and hands them back through setData. setData caches the
 * bean, fills the labels and sets the status styling, the image banner, the HTML sections and a
 * grid of codes that starts cut to 11 entries and can be expanded. Tapping clLogin asks the
 * presenter for the user's points, and the reply arrives in setGoodsDate. That opens a dialog
 * whose confirm button submits points under the cached shopId, so both steps need a prior setData.
 */
package com.belrobex.renren.ui.igo.main_shop.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentYlCjDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.adapter.MainBannerAdapter;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;
import com.belrobex.renren.ui.request.PartakeDetailsPresenter;
import com.belrobex.renren.ui.request.YLCJDetailsContract;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.CJParticiPateOnDialog;
import com.belrobex.renren.utils.dialog.YLIntegralDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

public class PartakeDetailsActivity extends MVPViewBindingBaseActivity<FragmentYlCjDetailsBinding, PartakeDetailsPresenter> implements YLCJDetailsContract.View {
    /**
     * codeList is what the grid shows when collapsed (the first 11 codes, or all of them when
     * there are 11 or fewer); zcList is the full list from the last setData, and the toggle swaps
     * the adapter between the two.
     */
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();
    private CodePageAdapter myListAdapter;
    private MainShopKillListBean msVo;
    /**
     * Stays empty until setData runs; the points dialog's confirm button submits under this id.
     */
    private String shopId = "";

    @Override
    protected PartakeDetailsPresenter createPresenter() {
        return new PartakeDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentYlCjDetailsBinding bindView() {
        return FragmentYlCjDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void onViewBound() {
        mBinding.clLogin.setVisibility(View.GONE);
        MainBannerAdapter eventBannerAdapter = new MainBannerAdapter(this);
        mBinding.bannerView.setAdapter(eventBannerAdapter);
        mBinding.bannerView.setScrollDuration(2000);
        mBinding.bannerView.create();

        // Turning off fitsSystemWindows lets the content draw under the system bars instead of
        // being padded below them.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.llZwxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is keyed on the label's current text: "查看更多" switches to the full
                // list and relabels to "收起", and the reverse restores the short list. Any other
                // text, such as "无兑换结果" set for an empty list, makes a tap do nothing.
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
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // msVo is null until the first setData, so a tap before the details load is
                // ignored.
                if (null != msVo) {
                    setExitDialog(msVo, PartakeDetailsActivity.this);
                }
            }
        });
        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter's reply comes back through setGoodsDate, which opens the points
                // dialog.
                mPresenter.getMyPoints(msVo.getId());
            }
        });

        // The adapter starts on the empty codeList instance, but setData later reassigns codeList
        // to other list objects, so every change must be pushed through setList.
        myListAdapter = new CodePageAdapter(codeList, this);
        // Four columns, with staggered heights, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);   //1.创建对象
        mBinding.rvContentList3.setLayoutManager(layoutManager);
        // With no item animator, swapping between the short and full lists on the toggle redraws
        // at once without change animations.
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
        // Details are fetched again on every resume, so returning to this screen reloads them and
        // setData rewrites every view.
        if (null != mPresenter) {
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
        // The extra is read as an int and widened to long; it is 0 when absent.
        return getIntent().getIntExtra("time", 0);
    }

    @Override
    public void setData(MainShopKillListBean msVo) {
        this.msVo = msVo;
        shopId = msVo.getId();
        Glide.with(this)
                .load(msVo.getImageUrl())
                .centerInside()
                .into(mBinding.ivDetailsBg);

        mBinding.tvSubject.setText(msVo.getName());
        mBinding.tvLunci.setText(" 活动轮次：" + "第" + msVo.getRounds() + "轮（共 " + msVo.getTotalRounds() + " 轮）");

        mBinding.tvLunciMe.setText(" 每轮获得名额：" + msVo.getWinningNum() + "名");
        mBinding.tvKjHit.setText(" 开奖条件：满" + msVo.getWinningCond() + "幸运码即可开奖");
        mBinding.tv2.setText(msVo.getLabelName());

        mBinding.clJdt.setVisibility(View.VISIBLE);
        // Statuses 1 and 2 both put the adapter in type 1 and hide tv4, and differ only in colours
        // and backgrounds. Any other status hides the progress block clJdt and leaves the adapter
        // type unchanged.
        if (msVo.getStatus() == 1) {
            //参与中
            myListAdapter.setType(1);
            mBinding.tv4.setVisibility(View.GONE);
            mBinding.tv3.setTextColor(getResources().getColor(R.color.white));
            mBinding.tv31.setTextColor(getResources().getColor(R.color.color_my_on));
            mBinding.tv31.setBackgroundResource(R.drawable.shape_my_participate_on_90);
            mBinding.clJdt.setBackgroundResource(R.mipmap.ic_participate_on);
        } else if (msVo.getStatus() == 2) {
            myListAdapter.setType(1);
            mBinding.tv4.setVisibility(View.GONE);
            mBinding.tv3.setTextColor(getResources().getColor(R.color.black));
            mBinding.tv31.setTextColor(getResources().getColor(R.color.hh_list_green1));
            mBinding.tv31.setBackgroundResource(R.drawable.shape_my_participate_off_90);
            mBinding.clJdt.setBackgroundResource(R.mipmap.ic_participate_off);
        } else {
            //未参与
            mBinding.clJdt.setVisibility(View.GONE);
        }

        mBinding.tv31.setText(msVo.getCode());
        if (null != msVo.getCodeList() && msVo.getCodeList().size() > 0) {
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            zcList = msVo.getCodeList();
            // Example: with 15 codes the loop copies indices 0–10 into codeList (11 items), the
            // toggle is shown as "查看更多" and the count label reads 15. With exactly 11 codes the
            // whole list is shown and the toggle is hidden.
            if (zcList.size() > 11) {
                List<ShopDetailsListCodeBean> yeList = new ArrayList<>();
                for (int i = 0; i < zcList.size(); i++) {
                    if (i < 11) {
                        yeList.add(zcList.get(i));
                    }
                }
                codeList = yeList;
                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            } else {
                codeList = msVo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            // The count is the size of the full list, not the number of codes currently shown.
            mBinding.tvListTitleNum.setText("（共 " + msVo.getCodeList().size() + "个）");
            myListAdapter.setList(codeList);
        } else {
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            // The grid is hidden and the label gets text the toggle listener ignores; llZwxx keeps
            // whatever visibility it had before.
            mBinding.tvZwxx.setText("无兑换结果");
        }


        if (null != msVo.getImgList() && msVo.getImgList().size() > 0) {
            mBinding.llTopBar.setVisibility(View.VISIBLE);
            mBinding.bannerView.create();
            mBinding.bannerView.refreshData(msVo.getImgList());
        } else {
            mBinding.llTopBar.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null as empty, so a missing remarks or service field hides its
        // section instead of rendering blank HTML.
        if (TextUtils.isEmpty(msVo.getRemarks())) {
            mBinding.cl4.setVisibility(View.GONE);
        } else {
            mBinding.cl4.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml, msVo.getRemarks());
        }

        if (TextUtils.isEmpty(msVo.getService())) {
            mBinding.cl5.setVisibility(View.GONE);
        } else {
            mBinding.cl5.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml1, msVo.getService());
        }
        mBinding.tvBtn.setText(msVo.getButtonText());

    }

    @Override
    public void setGoodsDate(YLIntegralBean goodsVo) {
        if (null == goodsVo) {
            return;
        }
        // An empty or null ecpm string leaves 0, and non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        long ecpm = 0;
        if (!TextUtils.isEmpty(goodsVo.getEcpm())) {
            ecpm = Long.parseLong(goodsVo.getEcpm());
        }
        // lotteryPoints comes from the msVo cached by the last setData.
        OpenBoxDialog(goodsVo.getRate(), ecpm, goodsVo.getNum(), msVo.getLotteryPoints());
    }

    /**
     * Shows the points dialog. Confirming submits the dialog's chosen number under shopId; the
     * dialog is dismissed on either button.
     */
    private void OpenBoxDialog(String rate, long ecpm, long sum, int lotteryPoints) {
        YLIntegralDialog.showDialog(this, rate, lotteryPoints, ecpm, sum, new YLIntegralDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean ok, YLIntegralDialog dialog) {
                if (ok) {
                    mPresenter.pointsSubmit(shopId, dialog.getPostNum());
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the given item in a dialog; either button only dismisses it.
     */
    private void setExitDialog(MainShopKillListBean kjVo, Context mContent) {
        CJParticiPateOnDialog.showDialog(mContent, kjVo, new CJParticiPateOnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean ok, CJParticiPateOnDialog dialog) {
                dialog.dismiss();
            }
        });
    }


}
