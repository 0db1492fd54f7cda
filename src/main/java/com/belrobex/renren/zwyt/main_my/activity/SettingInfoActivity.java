/*
 * Settings screen with a back button and two rows that open the privacy and service agreements in
 * WebClientActivity, using URLs read from App. It supplies a UserInfoPresenter through
 * createPresenter, but ignores every callback: setData and setImgUrl are empty, and onResume only
 * calls super.
 */
package com.belrobex.renren.zwyt.main_my.activity;

import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentSettingInfoBinding;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.WebClientActivity;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.request.UserInfoContract;
import com.belrobex.renren.zwyt.request.UserInfoPresenter;

public class SettingInfoActivity extends MVPViewBindingBaseActivity<FragmentSettingInfoBinding, UserInfoPresenter> implements UserInfoContract.View {

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this,this,this);
    }

    @Override
    protected FragmentSettingInfoBinding bindView() {
        return FragmentSettingInfoBinding.inflate(getLayoutInflater());
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        mBinding.leftImageView.setOnClickListener(view -> {
            finish();
        });
        mBinding.clContent3.setOnClickListener(view -> {
            // App.ysUrl is read at click time, so a value set on App after this screen opened is
            // still used. The same applies to fwUrl below.
            WebClientActivity.open(this, App.ysUrl, "隐私协议");
        });
        mBinding.clContent4.setOnClickListener(view -> {
            WebClientActivity.open(this, App.fwUrl, "服务协议");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Left empty, so no user data is shown on this screen.
     */
    @Override
    public void setData(CYLoginBean cyLoginBean) {
    }

    @Override
    public void setImgUrl(String url) {
    }

}
