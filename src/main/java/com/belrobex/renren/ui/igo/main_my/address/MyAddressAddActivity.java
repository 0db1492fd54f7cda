package com.belrobex.renren.ui.igo.main_my.address;

/**
 * 新增地址: the address form of MyAddressEditActivity started without an address, so saving creates one
 * (AddressAddPresenter.createUserAddress).
 */
public class MyAddressAddActivity extends MyAddressEditActivity {

    @Override
    protected void onViewBound() {
        super.onViewBound();
        mBinding.ttvTitle.setTitle("新增地址");
    }
}
