/*
 * A fragment for giving points to another account, with the same balance labels as the cash
 * exchange screen. onResume asks ExchangeManagement2Presenter for data, and its setData callback
 * fills the labels. The send button checks the amount and then the target account, then calls
 * giveToUser with the account and the amount parsed as a long. Minus and plus buttons step the
 * amount field by one, and a link opens the giving record list.
 */
package com.belrobex.renren.ui.igo.main_my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.databinding.FragmentEm2Binding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.igo.main_my.activity.GiveListActivity;
import com.belrobex.renren.ui.igo.main_my.request.ExchangeManagement2Presenter;
import com.belrobex.renren.ui.igo.main_my.request.ExchangeManagementContract;

public class ExchangeManagementFragment2 extends BaseBindingFragment<FragmentEm2Binding, ExchangeManagement2Presenter> implements ExchangeManagementContract.View {


    @Override
    public FragmentEm2Binding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEm2Binding.inflate(inflater);
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    protected void initData() {


        mBinding.tv314.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.clLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The checks run in order: an empty amount is reported first, and the account is
                // checked only after that.
                if (TextUtils.isEmpty(mBinding.etCon.getText().toString())) {
                    toast("请输入转增积分");
                    return;
                }



                if (TextUtils.isEmpty(mBinding.et313.getText().toString())) {
                    toast("请输入对方登录账号");
                    return;
                }


                // The amount text is parsed with Long.parseLong, so the field has to hold digits
                // only.
                mPresenter.giveToUser(mBinding.et313.getText().toString(), Long.parseLong(mBinding.etCon.getText().toString()));


            }
        });

        mBinding.tvZzJl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().startActivity(new Intent(getContext(), GiveListActivity.class));
            }
        });

        mBinding.llJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field makes the minus button do nothing; otherwise the value drops by
                // one but never below 1, e.g. "2" becomes "1", while "1" gives 0 and the text is
                // left unchanged.
                if (!TextUtils.isEmpty(mBinding.etCon.getText().toString())) {
                    int a = Integer.parseInt(mBinding.etCon.getText().toString()) - 1;
                    if (a < 1) {
                        return;
                    }
                    mBinding.etCon.setText("" + a);
                }
            }
        });

        mBinding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button has no upper limit, but it too does nothing while the field is
                // empty.
                if (!TextUtils.isEmpty(mBinding.etCon.getText().toString())) {
                    int a = Integer.parseInt(mBinding.etCon.getText().toString()) + 1;
                    mBinding.etCon.setText("" + a);
                }
            }
        });


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    public void onResume() {
        super.onResume();

        // Balances are fetched again on every resume, so a completed transfer shows after
        // returning to this screen.
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }


    @Override
    protected ExchangeManagement2Presenter createPresenter() {
        return new ExchangeManagement2Presenter(getContext(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void setWxString(String wxString) {
        // The string is only stored on this screen; nothing is displayed and no check depends on
        // it.
        WxPayString = wxString;
    }

    private String WxPayString = "";


    @Override
    public void setData(ExchangeBean bean) {
        // Unlike the cash exchange screen, this one has no amount list to fill; the labels are set
        // the same way and the date is formatted only when it is non-empty.
        mBinding.tvRemainder.setText("" + bean.getEcpm());
        mBinding.tvHint2.setText("" + bean.getIntegral());
        mBinding.tvHint6.setText("" + bean.getNote());
        if (!TextUtils.isEmpty(bean.getValidDate())) {
            mBinding.tvHbHit.setText(AccountUtils.LongToString(Long.parseLong(bean.getValidDate()), "yyyy-MM-dd"));
        }


    }
}
