/*
 * Edits either the user's nickname or sex, chosen by the "type" intent extra: "0" shows the
 * nickname form, and any other value, including a missing extra, shows the sex picker. onViewBound
 * shows the matching section and prefills it from AccountUtils. The title bar's right text submits
 * through updateUserProfile or updateUserProfileSex, and each passes its value plus the same type
 * string to the presenter's updateUserProfile. setConfigs fills the hint with the nickname-change
 * limit read from the system config list.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentCyMineUserEditBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.ConfigsBean;
import com.belrobex.renren.ui.callback.CustomAdapterCallback;
import com.belrobex.renren.ui.request.UserInfoEditContract;
import com.belrobex.renren.ui.request.UserInfoEditPresenter;
import com.belrobex.renren.ui.util.MyTextWatcher;

import java.util.List;

public class UserInfoEditProveActivity extends MVPViewBindingBaseActivity<FragmentCyMineUserEditBinding, UserInfoEditPresenter> implements UserInfoEditContract.View, CustomAdapterCallback {
    /**
     * Chosen option, 1 or 2; starts at 1 and changes only through setSexNumber.
     */
    private int sexNumber = 1;

    @Override
    protected UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter(this, this, this);
    }

    @Override
    protected FragmentCyMineUserEditBinding bindView() {
        return FragmentCyMineUserEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        mBinding.ttvTitle.setRightText("完成");
        mBinding.ttvTitle.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the check in onViewBound, so the submit action always matches the form
                // on screen.
                if ("0".equals(getIntent().getStringExtra("type"))){
                    updateUserProfile();
                } else {
                    updateUserProfileSex();
                }
            }
        });
        mBinding.clSex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSexNumber(1);
            }
        });

        mBinding.clSex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSexNumber(2);
            }
        });

        mBinding.ivCleanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edNikeName.setText("");
            }
        });

        if ("0".equals(getIntent().getStringExtra("type"))){
            mBinding.clContent1.setVisibility(View.VISIBLE);
            mBinding.tvHint.setVisibility(View.VISIBLE);
            mBinding.clContent2.setVisibility(View.GONE);
            mBinding.edNikeName.setText(AccountUtils.getNickname());
            mBinding.ttvTitle.setTitle("昵称修改");

            MyTextWatcher myTextWatcher = new MyTextWatcher(mBinding.edNikeName, this);
            mBinding.edNikeName.addTextChangedListener(myTextWatcher);
            myTextWatcher.setCallback(this);
        } else {
            mBinding.tvHint.setVisibility(View.GONE);
            mBinding.clContent1.setVisibility(View.GONE);
            mBinding.clContent2.setVisibility(View.VISIBLE);
            mBinding.ttvTitle.setTitle("性别");
            // A stored sex of "1" selects option 1; any other value, null included, selects option
            // 2.
            if ("1".equals(AccountUtils.getSex())) {
                setSexNumber(1);
            } else {
                setSexNumber(2);
            }
        }

    }

    /**
     * Updates both icons together, so exactly one of the two options shows as selected.
     */
    private void setSexNumber(int isSex) {
        sexNumber = isSex;
        mBinding.ivSex1.setBackgroundResource(sexNumber == 1 ? R.mipmap.ic_select_yes : R.drawable.shape_user_bg_sex);
        mBinding.ivSex2.setBackgroundResource(sexNumber == 2 ? R.mipmap.ic_select_yes : R.drawable.shape_user_bg_sex);
    }

    public void updateUserProfile() {
        // Checks emptiness first, then length: a 9-character name is rejected, while one of 8 or
        // fewer is sent. Length counts UTF-16 units.
        if (TextUtils.isEmpty(mBinding.edNikeName.getText().toString())) {
            toast("请输入用户昵称");
            return;
        }
        if (mBinding.edNikeName.getText().toString().length() > 8) {
            toast("昵称只能小于8个字符");
            return;
        }
        mPresenter.updateUserProfile(mBinding.edNikeName.getText().toString(), getIntent().getStringExtra("type"));
    }
    public void updateUserProfileSex() {
        // Sends the option as text, "1" or "2", in the same field the nickname form uses.
        mPresenter.updateUserProfile(""+sexNumber, getIntent().getStringExtra("type"));
    }

    @Override
    public void setConfigs(List<ConfigsBean> configsBeans) {
        // A null list leaves the hint unchanged; otherwise the hint starts with whatever
        // getSysConfigValue returns for updateUserNicknameLimit.
        if (configsBeans!=null) {
            String config = AccountUtils.getSysConfigValue(configsBeans, "updateUserNicknameLimit");
            mBinding.tvHint.setText(config + "个自然月内只能修改1次昵称");
        }
    }

    @Override
    public void onItemClicked(EditText editText) {
        // Shows the clear icon only while the nickname field holds text; a null editor hides it.
        if (editText!=null&&editText.getText().toString().length()>0){
            mBinding.ivCleanName.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivCleanName.setVisibility(View.GONE);
        }
    }
}
