/*
 * Shows the details of one participation record fetched by the presenter, and links to address
 * management. The record is identified by the "id", "inletType" and "time" intent extras, which
 * the presenter reads through the getters. Each resume asks for the details again. The presenter
 * answers through setData for the record and through setList for the user's saved addresses. The
 * address row then opens the address list if any address was reported, or the add-address screen
 * if none was.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyParticipateDetailsBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressAddActivity;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_my.request.MyParticpateDetailsPresenter;
import com.belrobex.renren.ui.igo.main_my.request.ParticpateDetailsContract;
import com.belrobex.renren.ui.igo.main_shop.adapter.CodePageAdapter;
import com.belrobex.renren.ui.igo.main_shop.bean.MainParticipatetBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopDetailsListCodeBean;

import java.util.ArrayList;
import java.util.List;

public class MyParticipateDetailsActivity extends MVPViewBindingBaseActivity<FragmentMyParticipateDetailsBinding, MyParticpateDetailsPresenter> implements ParticpateDetailsContract.View{

    private CodePageAdapter myListAdapter;
    private List<ShopDetailsListCodeBean> codeList =new ArrayList<>();
    private List<ShopDetailsListCodeBean> zcList =new ArrayList<>();
    private String chouJiangId="";
    private String shopImageUrl="";
    private boolean addressList=false;
    @Override
    protected MyParticpateDetailsPresenter createPresenter() {
        return new MyParticpateDetailsPresenter(this,this,this);
    }

    @Override
    protected FragmentMyParticipateDetailsBinding bindView() {
        return FragmentMyParticipateDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chouJiangId is the record id from the last setData, or "" if details have not
                // arrived yet; it is passed under "addressId".
                if (addressList){
                    startActivity(getStartIntent().putExtra("addressId",chouJiangId), MyAddressActivity.class);
                }else{
                    startActivity(getStartIntent().putExtra("addressId",chouJiangId), MyAddressAddActivity.class);
                }
            }
        });
        myListAdapter = new CodePageAdapter(codeList, MyParticipateDetailsActivity.this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ShopDetailsListCodeBean>() {
            @Override
            public void onItemClicked(int position, ShopDetailsListCodeBean item) {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Refetched on each resume, so coming back from the address screens shows current
            // data.
            mPresenter.getPartakeDetails();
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
    public long getTime(){
        // Returns 0 when the caller sent no "time" extra.
        return getIntent().getLongExtra("time",0);
    }
    @Override
    public void setData(MainParticipatetBean bean) {
        // Kept for the address row's click handler.
        chouJiangId=bean.getId();
        // Only the first image is shown; a null or empty list leaves ivLogo unchanged.
        if (bean.getImageUrl()!=null && bean.getImageUrl().size()>0){
            Glide.with(this)
                    .load(bean.getImageUrl().get(0))
                    .centerInside()
                    .into(mBinding.ivLogo);
        }
        mBinding.tv1.setText(bean.getGoodsName());
        // For example, num 5 shows 第5期.
        mBinding.tv2.setText("第"+bean.getNum()+"期");
        mBinding.tv4.setText(bean.getId()+"");
        // The lottery time arrives as a numeric string, which is parsed to a long and formatted as
        // yyyy-MM-dd HH:mm:ss. A null or empty value leaves tv6 unchanged; a non-numeric one
        // throws NumberFormatException from Long.parseLong.
        if (!TextUtils.isEmpty(bean.getLotteryTime())){
            String sd = AccountUtils.LongToString(Long.parseLong(bean.getLotteryTime()), "yyyy-MM-dd HH:mm:ss");
            mBinding.tv6.setText(sd);
        }

        // Concatenating with an empty string passes a CharSequence. A numeric value is therefore
        // shown as text instead of being treated as a string resource id by the setText(int)
        // overload.
        mBinding.tv8.setText(""+bean.getNum());
        mBinding.tv10.setText(""+bean.getCode());
        mBinding.tv12.setText(""+bean.getDeliveryType());

        // The service HTML block is hidden when there is no text, and rendered into tvHtml1
        // otherwise.
        if (TextUtils.isEmpty(bean.getService())){
            mBinding.cl5.setVisibility(View.GONE);
        }else{
            mBinding.cl5.setVisibility(View.VISIBLE);
            AccountUtils.setHtmlView(mBinding.tvHtml1,bean.getService());
        }

        if (bean.isShowAdd()){

            mBinding.clLogin.setVisibility(View.VISIBLE);
            // An getAddText of 0 shows the first-time label 立即兑换幸运码; any other value shows
            // 继续兑换幸运码.
            mBinding.tvBtn.setText(bean.getAddText() == 0 ?"立即兑换幸运码": "继续兑换幸运码");

        }else{
            mBinding.clLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void setList(List<MyAddressListBean> addressList1) {
        // Only ever sets the flag to true. A null or empty list leaves its previous value, so once
        // an address has been reported, the row keeps opening the address list for this screen's
        // lifetime.
        if (addressList1!=null && addressList1.size()>0)
            addressList=true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
