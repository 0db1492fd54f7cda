package com.belrobex.renren.ui.igo.duanju;

import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.databinding.ActivityDuanjuListBinding;
import com.belrobex.renren.ui.igo.MainDuanJuFragment;

/**
 * The full drama list on its own screen: the drama tab's list fragment under a title bar.
 */
public class DuanJuListActivity extends CommonBaseActivity {
    private ActivityDuanjuListBinding mBinding;

    @Override
    protected int getLayoutId() {
        return CUSTOM_LAYOUT;
    }

    @Override
    protected void init() {
        mBinding = ActivityDuanjuListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.ttvTitle.setTitle("精彩短剧");
        getSupportFragmentManager().beginTransaction()
                .replace(mBinding.fcv.getId(), new MainDuanJuFragment())
                .commit();
    }
}
