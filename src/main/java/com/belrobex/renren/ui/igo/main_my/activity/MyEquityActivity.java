/*
 * Shows the user's benefits. The lifecycle methods only do base-class work, and the values arrive
 * from the presenter through setQYData, which writes them into formatted labels.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentMyEquityBinding;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;
import com.belrobex.renren.zwyt.request.MyEquityContract;
import com.belrobex.renren.zwyt.request.MyEquityPresenter;

public class MyEquityActivity extends MVPViewBindingBaseActivity<FragmentMyEquityBinding, MyEquityPresenter> implements
        MyEquityContract.View {


    @Override
    protected MyEquityPresenter createPresenter() {
        return new MyEquityPresenter(this, this, this);
    }

    @Override
    protected FragmentMyEquityBinding bindView() {
        return FragmentMyEquityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {

        getContentView(this).setFitsSystemWindows(false);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setQYData(EquityBean vo) {

        mBinding.tvTxNum.setText("每天 " + vo.getFrequency() + " 次");
        mBinding.tvJsNum.setText("解锁 " + vo.getNum() + " 集");
        mBinding.tvKf.setText(vo.getExclusive());
        mBinding.tvHbq.setText(vo.getCrowd());
        mBinding.tvJfNum.setText("今天领取+" + vo.getIntegral() + " 积分");
        mBinding.tvJfFh.setText(vo.getCashback());
        // The validity line changes only when an end time is present; otherwise it keeps its
        // current text.
        if (vo.getEndTime() != null)
            mBinding.tvZkTitle1.setText("有效期至 " + vo.getEndTime());

        mBinding.ivZBg2.setText(vo.getName());

    }


}
