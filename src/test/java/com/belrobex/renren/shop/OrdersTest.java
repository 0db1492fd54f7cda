/*
 * Walks one flash-sale order from the order list to its details screen, then exchanges one more of
 * it and gives it a saved address. killSubmit creates the order and addressSave the only address,
 * so the list has one row and the picker's first row is that address. Assertions read both the
 * screen texts and the server state through shop().
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.IgoOrderDetailsActivity;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IGOrderListActivity;
import com.belrobex.renren.utils.dialog.ExchangeDialog;

import org.junit.Test;

/** The order list, an order's details, exchanging more of it and giving it a delivery address. */
public class OrdersTest extends ShopTestCase {

    @Test
    public void giveAnOrderItsAddress() {
        assertTrue(call(api -> api.killSubmit("KI102")).getData());
        assertTrue(call(api -> api.addressSave("中山路 1 号", "浙江省/杭州市/西湖区", "", "13800000001", 1, "小红")).getData());
        // The list comes from the server, so rows waits for the single order before a row can be
        // tapped.
        RecyclerView list = launch(IGOrderListActivity.class, null).findViewById(R.id.rv_content_list);
        rows(list, 1);
        tapRow(list, 0, R.id.cl_content);
        IgoOrderDetailsActivity order = launch(IgoOrderDetailsActivity.class, started(IgoOrderDetailsActivity.class));
        await("the order", () -> "秒杀：数据线三件套".equals(text(order, R.id.tv_subject)));
        click(order, R.id.cl_login);
        // Confirming the exchange dialog adds to the order, and its num is checked only after the
        // success toast has appeared.
        shownDialog(ExchangeDialog.class).findViewById(R.id.cl_ok).performClick();
        settleToast("兑换成功");
        assertEquals(2, shop().orders.get(0).num);

        click(order, R.id.cl_dizhi_no);
        Intent pick = started(MyAddressActivity.class);
        Activity picker = launch(MyAddressActivity.class, pick);
        tapRow(picker.findViewById(R.id.rv_content_list), 0, R.id.cl_content);
        // The picker's result is handed to the order screen by hand, as a RESULT_OK answer to the
        // pick request.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The address shown is the region joined straight to the street, with no separator in
        // between.
        await("the address", () -> "浙江省/杭州市/西湖区中山路 1 号".equals(text(order, R.id.tv_psdz_address)));
        assertEquals("小红", shop().orders.get(0).delivery.userName);
    }
}
