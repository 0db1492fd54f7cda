/*
 * Shows the details of one participation entry. onResume asks the presenter for data, which comes
 * back through setData to fill the header, the delivery panels, the status styling, the code grid
 * and the HTML sections. The id, inletType and time getters pass intent extras to the presenter.
 * Picking an address opens MyAddressActivity with request code 1000, and its JSON reply goes to
 * the presenter's selectUserAddress. The click handlers read vo, shopId and deliveryStatus, which
 * only setData sets.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentParticipateDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_my.request.MyParticpateDetailsPresenter;
import com.belrobex.renren.ui.igo.main_my.request.ParticpateDetailsContract;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainParticipatetBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;
import com.belrobex.renren.utils.ScreenUtil;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.utils.dialog.ParticiPateOnDialog;
import com.belrobex.renren.zwyt.GridDecoration;

import java.util.ArrayList;
import java.util.List;

public class ParticipateDetailsActivity extends MVPViewBindingBaseActivity<FragmentParticipateDetailsBinding, MyParticpateDetailsPresenter> implements ParticpateDetailsContract.View {

    /**
     * Created in onViewBound. setData later calls setType and setList on it, so onViewBound must
     * run before the first setData.
     */
    private CodePageAdapter myListAdapter;

    /**
     * The codes shown while collapsed: at most the first 12 entries. setData replaces this
     * reference rather than filling it, so the adapter only sees new data through setList.
     */
    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    /**
     * The full code list, the same object that vo.getCodeList() returns. It is shown when the row
     * is expanded.
     */
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();
    /**
     * Copied from vo.getId() in setData and empty until then. It is sent as the "addressId" extra
     * and to lotteryEnroll.
     */
    private String shopId = "";
    Gson gson = new Gson();

    /**
     * A value of 1 blocks both address panels from opening the picker. It only changes when the
     * details include a delivery, so otherwise it keeps its last value.
     */
    private int deliveryStatus = 0;
    private boolean yfh = true;

    /**
     * Set by setList to the address whose address plus area matches the shown delivery address.
     */
    private MyAddressListBean myAddressListBean;


    /**
     * Becomes true once setList gets a non-empty list. Until then, clicks on clDizhi do nothing.
     */
    private boolean addressList = false;

    /**
     * The latest details from setData, null before the first response.
     */
    private MainParticipatetBean vo;

    @Override
    protected MyParticpateDetailsPresenter createPresenter() {
        return new MyParticpateDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentParticipateDetailsBinding bindView() {
        return FragmentParticipateDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(ParticipateDetailsActivity.this).setFitsSystemWindows(false);
        mBinding.llZwxx.setOnClickListener(v->{
            // The label doubles as the toggle state. "查看更多" switches to the full zcList and "收起"
            // back to the first 12. Any other text, such as "无兑换结果", makes the click do nothing.
            if("查看更多".equals(mBinding.tvZwxx.getText().toString())){
                mBinding.tvZwxx.setText("收起");
                myListAdapter.setList(zcList);
            }else if("收起".equals(mBinding.tvZwxx.getText().toString())){
                mBinding.tvZwxx.setText("查看更多");
                myListAdapter.setList(codeList);
            }
        });
        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.clLogin.setOnClickListener(view -> {
            // Opens the exchange dialog with the integral and remaining-count values from the
            // stored details.
            OpenBoxDialog(vo.getIntegral(),vo.getTotalIntegral(),vo.getResidueNum());
        });

        mBinding.tv4.setOnClickListener(view -> {
            if(vo != null){
                setExitDialog(vo, this);
            }
        });

        mBinding.tvKdFz.setOnClickListener(view -> {
            AccountUtils.CopyText(mBinding.tvKdName.getText().toString(),ParticipateDetailsActivity.this);
        });

        mBinding.clDizhiNo.setOnClickListener(view -> {
            // A deliveryStatus of 1 locks the address, so the picker is not opened.
            if (deliveryStatus == 1){
                return;
            }
            Intent intent = new Intent(ParticipateDetailsActivity.this, MyAddressActivity.class);
            // The picker is opened with type 2 and this entry's id, and its result comes back in
            // onActivityResult under request code 1000.
            intent.putExtra("type",2);
            intent.putExtra("addressId",shopId);
            ParticipateDetailsActivity.this.startActivityForResult(intent, 1000);
        });

        mBinding.clDizhi.setOnClickListener(view -> {
            // This panel also waits for setList to load at least one address.
            if (!addressList){
                return;
            }
            if (deliveryStatus == 1){
                return;
            }
            Intent intent = new Intent(ParticipateDetailsActivity.this, MyAddressActivity.class);
            intent.putExtra("type",2);
            intent.putExtra("addressId",shopId);
            ParticipateDetailsActivity.this.startActivityForResult(intent, 1000);
        });

        /**codelist*/
        myListAdapter = new CodePageAdapter(codeList, ParticipateDetailsActivity.this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override
            public void onItemClicked(int position, ShopDetailsListCodeBean obj) {

            }
        });

        // A four-column vertical grid with 16 dp spacing on both axes.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

        mBinding.rvContentList3.setLayoutManager(layoutManager);
        mBinding.rvContentList3.setItemAnimator(null);
        mBinding.rvContentList3.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(ParticipateDetailsActivity.this, 16), ScreenUtil.dip2px(ParticipateDetailsActivity.this, 16)));
        mBinding.rvContentList3.setAdapter(myListAdapter);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled, and the result code is not checked. Any non-empty
        // "data" extra is parsed, while a missing or empty one is ignored.
        if (requestCode == 1000){
            if (data != null){
                String json = data.getStringExtra("data");
                if (!TextUtils.isEmpty(json)){
                    Log.e("地址选择",json);
                    // This local variable shadows the field of the same name, so the field is left
                    // unchanged here.
                    MyAddressListBean myAddressListBean = gson.fromJson(json, MyAddressListBean.class);
                    mPresenter.selectUserAddress(myAddressListBean);
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null){
            // Runs on every resume, including the return from the address picker, so the page
            // reloads after an address is chosen.
            mPresenter.getPartakeDetails();
        }
    }

    @Override
    public String getId() {
        // Returns null if the extra is missing. getTime uses 0 in that case.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getInletType() {
        return getIntent().getStringExtra("inletType");
    }

    @Override
    public long getTime() {
        return getIntent().getLongExtra("time",0);
    }
    @Override
    public void setData(MainParticipatetBean vo) {
        Log.e("需求详情",gson.toJson(vo));
        this.vo = vo;

        shopId = vo.getId();
        // Only the first image is loaded. A null or empty list leaves the image view untouched.
        if (vo.getImageUrl() != null && vo.getImageUrl().size() > 0){
            Glide.with(this)
                    .load(vo.getImageUrl().get(0))
                    .centerInside()
                    .into(mBinding.ivDetailsBg);
        }

        mBinding.tvSubject.setText(vo.getGoodsName());
        // For example, turn 2 of 5 renders as "活动轮次：第2（共 5 轮）".
        mBinding.tvLunci.setText("活动轮次：第"+vo.getTurnsNum()+"（共 "+vo.getTotalTurns()+" 轮）");
        mBinding.tvLunciMe.setText(" 每轮获得名额："+vo.getWinners());
        mBinding.tv2.setText(vo.getLabelName());
        // With no delivery, the address panel is hidden and the no-address panel is shown unless
        // the type is 4.
        if (vo.getDelivery() == null){
            mBinding.clDizhi.setVisibility(View.GONE);
            if (vo.getType() != 4){
                mBinding.clDizhiNo.setVisibility(View.VISIBLE);
            }
        }else {
            mBinding.tvPsdzUser.setText(vo.getDelivery().getUserName() + "    "  + vo.getDelivery().getMobile());
            mBinding.tvPsdzAddress.setText(vo.getDelivery().getAddress());
            deliveryStatus = vo.getDelivery().getStatus();
            if (vo.getType() != 4){
                mBinding.clDizhi.setVisibility(View.VISIBLE);
            }
            mBinding.clDizhiNo.setVisibility(View.GONE);
            // A non-empty express name with a type other than 4 swaps the address panel for the
            // shipped panel, which shows the courier, the tracking number and a copy of the
            // recipient lines.
            if (!TextUtils.isEmpty(vo.getDelivery().getExpressName()) && vo.getType() != 4) {
                mBinding.clDizhi.setVisibility(View.GONE);
                mBinding.clDizhiFh.setVisibility(View.VISIBLE);
                mBinding.tvKdName.setText(vo.getDelivery().getExpressName());
                mBinding.tvKdBh.setText(vo.getDelivery().getExpressNo());
                mBinding.tvPsdzUser1.setText(vo.getDelivery().getUserName() + "    "  + vo.getDelivery().getMobile());
                mBinding.tvPsdzAddress1.setText(vo.getDelivery().getAddress());
            }
        }

        // This block runs after the delivery block and can override it. Status 2 hides both
        // address panels, and any status other than 1 or 2 hides the progress area and the
        // no-address panel.
        if(vo.getStatus() == 1){
            myListAdapter.setType(1);
            mBinding.tv4.setVisibility(View.VISIBLE);
            mBinding.tv3.setTextColor(getResources().getColor(R.color.white));
            mBinding.tv31.setTextColor(getResources().getColor(R.color.color_my_on));
            mBinding.tv31.setBackgroundResource(R.drawable.shape_my_participate_on_90);
            mBinding.clJdt.setBackgroundResource(R.mipmap.ic_participate_on);
        }else if(vo.getStatus() == 2){
            myListAdapter.setType(1);
            mBinding.tv4.setVisibility(View.GONE);
            mBinding.tv3.setTextColor(getResources().getColor(R.color.black));
            mBinding.tv31.setTextColor(getResources().getColor(R.color.hh_list_green1));
            mBinding.tv31.setBackgroundResource(R.drawable.shape_my_participate_off_90);
            mBinding.clJdt.setBackgroundResource(R.mipmap.ic_participate_off);
            mBinding.clDizhi.setVisibility(View.GONE);
            mBinding.clDizhiNo.setVisibility(View.GONE);
        }else {
            mBinding.clJdt.setVisibility(View.GONE);
            mBinding.clDizhiNo.setVisibility(View.GONE);
        }
        mBinding.tv31.setText(vo.getCode());
        if (vo.getCodeList() != null && vo.getCodeList().size() > 0){
            mBinding.rvContentList3.setVisibility(View.VISIBLE);
            mBinding.ivGengduo.setVisibility(View.VISIBLE);
            codeList.clear();
            zcList = vo.getCodeList();
            // For example, with 20 codes the loop keeps indexes 0 to 11 and shows the toggle
            // labelled "查看更多". With 12 or fewer, the whole list is used and the toggle is hidden.
            if(zcList.size()>12){
                List<ShopDetailsListCodeBean> codeBeanList = new ArrayList<>();
                for(int i = 0;i<zcList.size();i++){
                    if(i<12){
                        codeBeanList.add(zcList.get(i));
                    }
                }
                codeList = codeBeanList;
                mBinding.llZwxx.setVisibility(View.VISIBLE);
                mBinding.tvZwxx.setText("查看更多");
            }else {
                codeList = vo.getCodeList();
                mBinding.llZwxx.setVisibility(View.GONE);
            }
            // The count always shows the full total, for example 20, even while collapsed.
            mBinding.tvListTitleNum.setText("（共 "+vo.getCodeList().size()+"个）");
            myListAdapter.setList(codeList);
        }else{
            mBinding.rvContentList3.setVisibility(View.GONE);
            mBinding.ivGengduo.setVisibility(View.GONE);
            // This text matches neither toggle label, so the llZwxx handler ignores clicks.
            // setList is not called on this path.
            mBinding.tvZwxx.setText("无兑换结果");
        }

        // The details and service sections each hide when their HTML text is null or empty.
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

        if(vo.isShowAdd()){
            mBinding.clLogin.setVisibility(View.VISIBLE);
            // An addText of 0 labels the button "立即兑换幸运码". Any other value labels it "继续兑换幸运码".
            mBinding.tvBtn.setText(vo.getAddText()==0? "立即兑换幸运码" :"继续兑换幸运码");
        }else {
            mBinding.clLogin.setVisibility(View.GONE);
        }
    }



    @Override
    public void setList(List<MyAddressListBean> res) {
        // A null list is ignored and leaves addressList unchanged.
        if (res == null){
            return;
        }
        if (res.size() > 0){
            Log.e("地址列表",gson.toJson(res));
            addressList = true;
            for (int i = 0; i < res.size(); i++) {
                // The comparison is against the text that setData put in tvPsdzAddress, which is
                // the delivery's address string. The loop does not stop at a match, so the last
                // match wins, and no match keeps the previous value.
                if ((res.get(i).getAddress() + res.get(i).getArea()).equals(mBinding.tvPsdzAddress.getText().toString())){
                    myAddressListBean = res.get(i);
                }
            }
        }
    }

    /**
     * 设置点击奖品dialog
     *
     */
    private void setExitDialog(MainParticipatetBean myParticpateBean, Context context) {
        // Both buttons simply close the dialog.
        ParticiPateOnDialog.showDialog(context, myParticpateBean, new ParticiPateOnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isPositive, ParticiPateOnDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void OpenBoxDialog(int price,long totalIntegral,long residueNum) {
        ExchangeDialog.showDialog(this,price,totalIntegral,residueNum,new ExchangeDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isPositive, ExchangeDialog dialog) {
                // On confirm, the presenter is asked to enroll this entry with the count chosen in
                // the dialog. The dialog is closed either way.
                if(isPositive){
                    //兑换
                    mPresenter.lotteryEnroll(shopId,dialog.getPostNum());
                }
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
