/*
 * Shows one order's details and lets the user pick a delivery address or exchange more codes. The
 * launching Intent supplies "orderId", "inletType" and "time", which the presenter reads through
 * the getters, and each onResume asks it for the details again. setData caches the bean, order id
 * and delivery status, then picks one of three address panels. A tap on an address panel opens
 * MyAddressActivity with request code 1000, and its JSON result goes back to the presenter. The
 * exchange button opens a dialog whose confirm calls lotteryEnroll with the cached order id.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentIgoOrderDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_my.request.IgoOrderDetailsContract;
import com.belrobex.renren.ui.igo.main_my.request.IgoOrderDetailsPresenter;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.IgoOrderDetailsBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainParticipatetBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.utils.dialog.ParticiPateOnDialog;

import java.util.ArrayList;
import java.util.List;

public class IgoOrderDetailsActivity extends MVPViewBindingBaseActivity<FragmentIgoOrderDetailsBinding, IgoOrderDetailsPresenter> implements IgoOrderDetailsContract.View {

    private List<ShopDetailsListCodeBean> codeList = new ArrayList<>();
    private List<ShopDetailsListCodeBean> zcList = new ArrayList<>();

    CodePageAdapter myListAdapter;
    /**
     * Last bean passed to setData; the exchange button's click handler reads its integral, total
     * and residue values from it.
     */
    private IgoOrderDetailsBean vo;

    /**
     * Empty until setData copies the order id; it is sent as the "addressId" extra to the address
     * picker and as the first argument of lotteryEnroll.
     */
    private String shopId = "";
    Gson gson = new Gson();
    /**
     * Stays 0 until setData copies the delivery's status; a value of 1 stops both address panels
     * from opening the picker.
     */
    private int deliveryStatus = 0;
    private boolean shipped = true;

    /**
     * Set to true only by setList when it receives a non-empty list, and nothing here sets it back
     * to false; the clDizhi panel opens the picker only while it is true.
     */
    private boolean addressList = false;
    /**
     * Entry from setList whose address plus area text equals the address currently shown in
     * tvPsdzAddress.
     */
    private MyAddressListBean myAddressListBean;

    @Override
    protected IgoOrderDetailsPresenter createPresenter() {
        return new IgoOrderDetailsPresenter(this, this, this);
    }

    @Override
    protected FragmentIgoOrderDetailsBinding bindView() {
        return FragmentIgoOrderDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {

        getContentView(this).setFitsSystemWindows(false);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the cached bean's integral as the dialog's price, so setData must have
                // run before this tap.
                OpenBoxDialog(vo.getIntegral(), vo.getTotalIntegral(), vo.getResidueNum());
            }
        });
        mBinding.tvKdFz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text shown in tvKdName, which setData fills with the courier name.
                AccountUtils.CopyText(mBinding.tvKdName.getText().toString(), IgoOrderDetailsActivity.this);
            }
        });

        mBinding.clDizhiNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This panel is shown when the order has no delivery, so deliveryStatus normally
                // still holds 0 here unless an earlier setData stored a status.
                if (deliveryStatus != 1) {
                    Intent intent = new Intent(IgoOrderDetailsActivity.this, MyAddressActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("addressId", shopId);
                    // Request code 1000 is the only one onActivityResult handles.
                    startActivityForResult(intent, 1000);
                }
            }
        });

        mBinding.clDizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the clDizhiNo panel, this one also needs setList to have reported at
                // least one saved address.
                if (addressList) {
                    if (deliveryStatus != 1) {
                        Intent intent = new Intent(IgoOrderDetailsActivity.this, MyAddressActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("addressId", shopId);
                        startActivityForResult(intent, 1000);
                    }

                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent with a non-empty "data" string is
        // applied.
        if (requestCode == 1000) {
            if (data != null) {
                String extra = data.getStringExtra("data");
                if (!TextUtils.isEmpty(extra)) {

                    Log.e("地址选择", extra);
                    // This local variable shadows the field of the same name, so the field is not
                    // updated here.
                    MyAddressListBean myAddressListBean = gson.fromJson(extra,
                            MyAddressListBean.class);
                    // Android calls onActivityResult just before onResume, which then reloads the
                    // order details through getOrderDetails.
                    mPresenter.selectUserAddress(myAddressListBean);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, so the details are fetched again after returning from the
            // address picker.
            mPresenter.getOrderDetails();
        }
    }

    @Override
    public String getId() {
        // Returns null when the launching Intent has no "orderId" extra.
        return getIntent().getStringExtra("orderId");
    }

    @Override
    public String getInletType() {
        return getIntent().getStringExtra("inletType");
    }

    @Override
    public long getTime() {
        // Defaults to 0 when the "time" extra is absent.
        return getIntent().getLongExtra("time", 0L);
    }

    @Override
    public void setData(IgoOrderDetailsBean vo) {
        Log.e("中奖详情", gson.toJson(vo));
        this.vo = vo;
        shopId = vo.getId();

        // Only the first image URL is loaded; a null or empty list leaves ivLogo unchanged.
        if (vo.getImageUrl() != null && vo.getImageUrl().size() > 0) {
            Glide.with(IgoOrderDetailsActivity.this)
                    .load(vo.getImageUrl().get(0))
                    .centerInside()
                    .into(mBinding.ivLogo);
        }


        // Concatenating with an empty string turns the value into text, so a null value shows as
        // "null".
        mBinding.tv4.setText(vo.getId() + "");
        mBinding.tv12.setText(vo.getType() + "");
        if (!TextUtils.isEmpty(vo.getCreateTime())) {
            // createTime must parse as a long, or parseLong throws NumberFormatException; an empty
            // or null value skips the date.
            String s = AccountUtils.LongToString(Long.parseLong(vo.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            mBinding.tv6.setText(s);
        }
        mBinding.tvSubject.setText(vo.getGoodsName());
        // Picks one of three panels: clDizhiNo when there is no delivery, clDizhi when there is a
        // delivery but no courier name, and clDizhiFh once a courier name is present.
        if (vo.getDelivery() == null) {
            mBinding.clDizhi.setVisibility(View.GONE);
            mBinding.clDizhiNo.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvPsdzUser.setText(vo.getDelivery().getUserName() + "    " + vo.getDelivery().getMobile());
            mBinding.tvPsdzAddress.setText(vo.getDelivery().getAddress());
            // Stored for the click handlers, which block address changes when it equals 1.
            deliveryStatus = vo.getDelivery().getStatus();
            mBinding.clDizhiNo.setVisibility(View.GONE);
            mBinding.clDizhi.setVisibility(View.VISIBLE);
            // A non-empty courier name swaps the clDizhi panel for the shipped panel, which
            // repeats the recipient and address and adds the courier name and tracking number.
            if (!TextUtils.isEmpty(vo.getDelivery().getExpressName())) {

                mBinding.clDizhi.setVisibility(View.GONE);
                mBinding.clDizhiFh.setVisibility(View.VISIBLE);
                mBinding.tvKdName.setText(vo.getDelivery().getExpressName());
                mBinding.tvKdBh.setText(vo.getDelivery().getExpressNo());
                mBinding.tvPsdzUser1.setText(vo.getDelivery().getUserName() + "    " + vo.getDelivery().getMobile());
                mBinding.tvPsdzAddress1.setText(vo.getDelivery().getAddress());

            }
        }

        // The details and service sections are hidden when their HTML is empty; otherwise
        // AccountUtils renders the HTML into the text view.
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
        // The exchange button appears only when isShowAdd is true, and the first label is used
        // when getAddText is 0, the second for any other value.
        if (vo.isShowAdd()) {
            mBinding.clLogin.setVisibility(View.VISIBLE);
            mBinding.tvBtn.setText(vo.getAddText() == 0 ? "立即兑换幸运码" : "继续兑换幸运码");

        } else {
            mBinding.clLogin.setVisibility(View.GONE);
        }

    }

    @Override
    public void setList(List<MyAddressListBean> entityList) {
        // A null or empty list leaves addressList and myAddressListBean unchanged.
        if (entityList != null && entityList.size() > 0) {
            Log.e("地址列表", gson.toJson(entityList));

            addressList = true;

            for (int j = 0; j < entityList.size(); j++) {
                // Address and area are joined with no separator, so "Road 5" plus "East District"
                // becomes "Road 5East District", and only an exact match with the shown text
                // counts; if several entries match, the last one wins.
                String address = entityList.get(j).getAddress() + entityList.get(j).getArea();
                if (address.equals(mBinding.tvPsdzAddress.getText().toString())) {
                    myAddressListBean = entityList.get(j);
                }

            }

        }

    }


    /**
     * Shows the participation dialog for the given bean; either button only dismisses it.
     */
    private void setExitDialog(final MainParticipatetBean vo, Context context) {
        ParticiPateOnDialog.showDialog(context, vo,
                new ParticiPateOnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean hit, ParticiPateOnDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * The price argument receives the bean's integral value when called from the exchange button.
     */
    private void OpenBoxDialog(int price, long totalIntegral, long residueNum) {
        ExchangeDialog.showDialog(IgoOrderDetailsActivity.this, price, totalIntegral, residueNum,
                new ExchangeDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean hit, ExchangeDialog dialog) {
                        // Only a confirm tap enrolls, using the cached order id and the count
                        // entered in the dialog; the dialog is dismissed either way.
                        if (hit) {
                            mPresenter.lotteryEnroll(shopId, dialog.getPostNum());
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
