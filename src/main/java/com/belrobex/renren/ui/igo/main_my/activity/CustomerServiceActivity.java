/*
 * Shows a service page with a fixed group number, a heading built from the app name, and an image
 * whose URL comes from the presenter. Tapping the number label copies the number. On every resume
 * the presenter is asked for the version and the image URL, and the URL comes back through
 * setData, which loads it with Glide.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentCustomerServiceBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.request.CustomerServiceContract;
import com.belrobex.renren.ui.igo.main_my.request.CustomerServicePresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

/**
 * Activity：客服、版本更新
 */
public class CustomerServiceActivity extends MVPViewBindingBaseActivity<FragmentCustomerServiceBinding, CustomerServicePresenter> implements CustomerServiceContract.View {
    /**
     * Used both in the label text and as the copied value, so changing it here updates both.
     */
    private String qqGroupNumber = "123456789";

    @Override
    protected CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter(this, this, this);
    }

    @Override
    protected FragmentCustomerServiceBinding bindView() {
        return FragmentCustomerServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        // Turning off fitsSystemWindows on the content view stops it from padding itself for the
        // system bars.
        getContentView(this).setFitsSystemWindows(false);
        mBinding.tvCopy.setText("群号：" + qqGroupNumber);
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountUtils.CopyText(qqGroupNumber, CustomerServiceActivity.this);
            }
        });
        mBinding.tvCode.setText("【" + getResources().getString(R.string.app_name) + "】 官方交流群1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a missing presenter. Both requests repeat on every resume, so
        // returning to the page fetches the image URL again.
        if (mPresenter != null) {
            mPresenter.getVersion();
            mPresenter.getCustomerImgUrl();
        }
    }


    @Override
    public void setData(String data) {
        // A null or empty URL is ignored, and ivKf keeps whatever image it already shows.
        if (!TextUtils.isEmpty(data)) {
            Glide.with(CustomerServiceActivity.this)
                    .load(data)
                    .centerInside()
                    .into(mBinding.ivKf);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setSettingData(CYLoginBean bean) {

    }
}
