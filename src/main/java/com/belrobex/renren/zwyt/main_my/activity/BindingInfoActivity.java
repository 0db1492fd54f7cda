/*
 * Lets the user enter and submit a name, an account and a phone number for binding. onViewBound
 * wires the back image to finish and the cl6 area to validate all three fields before calling the
 * presenter's bindAccount. Existing values arrive either as a CYLoginBean through setData or as a
 * PostAccountBean through setAccountData, and both fill the same three fields.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import android.text.TextUtils;
import android.view.View;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentBindingInfoBinding;
import com.belrobex.renren.ui.igo.main_my.request.AccountContract;
import com.belrobex.renren.ui.igo.main_my.request.AccountPresenter;
import com.belrobex.renren.ui.igo.main_my.request.PostAccountBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public class BindingInfoActivity extends MVPViewBindingBaseActivity<FragmentBindingInfoBinding, AccountPresenter> implements AccountContract.View {
    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this, this, this);
    }

    @Override
    protected FragmentBindingInfoBinding bindView() {
        return FragmentBindingInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.cl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in name, phone, account order, and only the first empty one
                // is reported. Text is not trimmed, so a field holding only spaces counts as
                // filled.
                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    toast("请输入您的支付宝昵称");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edPhone.getText().toString())) {
                    toast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.edZfb.getText().toString())) {
                    toast("请输入支付宝账号");
                    return;
                }
                // bindAccount receives account first, then phone, then name, which is not the
                // order the fields are validated in.
                mPresenter.bindAccount(mBinding.edZfb.getText().toString(), mBinding.edPhone.getText().toString(), mBinding.edName.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setData(CYLoginBean bean) {
        if (bean != null && bean.getUserInfo() != null) {
            mBinding.edName.setText(bean.getUserInfo().getAlipay_name());
            mBinding.edZfb.setText(bean.getUserInfo().getAlipay_account());
            // Phone is overwritten only when the server value is non-empty, so an empty mobile
            // leaves the current text, while name and account are always replaced.
            if (!TextUtils.isEmpty(bean.getUserInfo().getMobile())) {
                mBinding.edPhone.setText(bean.getUserInfo().getMobile());
            }
        }
    }

    /**
     * This screen has no use for an uploaded image URL, so the callback is empty.
     */
    @Override
    public void setImgUrl(String url) {

    }

    @Override
    public void setAccountData(PostAccountBean bean) {
        if (bean != null) {
            mBinding.edName.setText(bean.getName());
            mBinding.edZfb.setText(bean.getAccount());
            // Same rule as setData: an empty mobile keeps whatever phone text is already there.
            if (!TextUtils.isEmpty(bean.getMobile())) {
                mBinding.edPhone.setText(bean.getMobile());
            }
        }
    }

}
