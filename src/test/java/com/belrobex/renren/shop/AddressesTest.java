/*
 * Covers the address list and the address form against the shop test server. The private save
 * helper seeds addresses through addressSave with a fixed region, phone and name, and asserts that
 * the call's data is true. shop().addresses then shows what the server holds. Launched with type
 * 2, MyAddressActivity returns the tapped row to its caller. Pressing the title bar's right text
 * switches it into managing mode.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.ShopEndpoints;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressAddActivity;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressEditActivity;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.view.CYTitleView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The address list (pick, default, delete, edit) and the address form with its region picker and checks. */
public class AddressesTest extends ShopTestCase {

    /**
     * status 1 seeds the default address and 0 an ordinary one.
     */
    private void save(String address, int status) {
        assertTrue(call(api -> api.addressSave(address, "广东省/深圳市/南山区", "", "13800000001", status, "小红")).getData());
    }

    @Test
    public void pickedAddressGoesBackToTheCaller() {
        save("科技园 1 号", 1);
        save("科技园 2 号", 0);
        Activity picker = launch(MyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("type", 2));
        RecyclerView list = picker.findViewById(R.id.rv_content_list);
        // Address 2 sits at row 1 because the default, address 1, is listed first.
        rows(list, 2);
        tapRow(list, 1, R.id.cl_content);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result intent carries the picked address as JSON under "data", which Gson reads back
        // into a MyAddressListBean.
        MyAddressListBean picked = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("data"), MyAddressListBean.class);
        assertEquals("科技园 2 号", picked.getAddress());
    }

    @Test
    public void aRowTappedWhileManagingPicksNothing() {
        save("科技园 1 号", 1);
        Activity picker = launch(MyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("type", 2));
        RecyclerView list = picker.findViewById(R.id.rv_content_list);
        rows(list, 1);
        ((CYTitleView) picker.findViewById(R.id.ttv_title)).getmRightTextView().performClick();
        tapRow(list, 0, R.id.cl_content);
        assertFalse(picker.isFinishing());
    }

    @Test
    public void manageSetsTheDefaultDeletesAndEdits() {
        save("科技园 1 号", 1);
        save("科技园 2 号", 0);
        Activity screen = launch(MyAddressActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_content_list);
        rows(list, 2);
        ((CYTitleView) screen.findViewById(R.id.ttv_title)).getmRightTextView().performClick();
        // Tapping iv_selected on row 1 makes address 2 the default. The server clears the old
        // default's status, and the list reorders so that row 0 shows the area, four spaces, then
        // the address.
        tapRow(list, 1, R.id.iv_selected);
        await("the new default", () -> shop().addresses.get(1).status == 1 && shop().addresses.get(0).status == 0);
        await("the default first", () -> "广东省/深圳市/南山区    科技园 2 号".equals(text(list.getChildAt(0), R.id.tv_address)));
        // After the reorder, row 1 holds address 1, so deleting it leaves only address 2.
        tapRow(list, 1, R.id.tv_del);
        rows(list, 1);
        assertEquals(1, shop().addresses.size());

        tapRow(list, 0, R.id.iv_edit);
        Activity edit = launch(MyAddressEditActivity.class, started(MyAddressEditActivity.class));
        assertEquals("科技园 2 号", text(edit, R.id.ed_address_2));
        type(edit, R.id.ed_1, "小红红");
        click(edit, R.id.cl_save);
        await("the change", () -> "小红红".equals(shop().addresses.get(0).userName) && edit.isFinishing());
        // Saving an edit keeps the status the address already had.
        assertEquals("still the default", 1, shop().addresses.get(0).status);
    }

    @Test
    public void formChecksItsFieldsInOrderThenAdds() {
        Activity form = launch(MyAddressAddActivity.class, null);
        String[] checks = {"请填写收货人姓名", "请填写收货人手机号码", "请选择所在地区", "请输入详细地址，如道路、门牌号、小区、楼栋号"};
        // Each pass presses save, expects the toast for the first empty field, and then fills only
        // that field. The four checks therefore fire one at a time in the order of the array.
        for (int i = 0; i < checks.length; i++) {
            click(form, R.id.cl_save);
            settleToast(checks[i]);
            if (i == 0) {
                type(form, R.id.ed_1, "小红");
            } else if (i == 1) {
                type(form, R.id.ed_2, "13800000001");
            } else if (i == 2) {
                click(form, R.id.cl_content_3);
                RecyclerView regions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
                // Row 0 is tapped once per level, three levels in all, picking the first entry
                // each time; this gives 北京市/北京市/东城区.
                for (int level = 0; level < 3; level++) {
                    tapRow(regions, 0, R.id.cl_content);
                }
                assertEquals("北京市/北京市/东城区", text(form, R.id.ed_3));
            }
        }
        type(form, R.id.ed_address_2, "长安街 1 号");
        click(form, R.id.cl_save);
        await("the new address", () -> form.isFinishing());
        ShopEndpoints.Address saved = shop().addresses.get(0);
        // The area and the detailed address are stored in separate fields. This form, saved with
        // no addresses already stored, gets status 1.
        assertEquals("北京市/北京市/东城区长安街 1 号", saved.area + saved.address);
        assertEquals("a new address starts as the default", 1, saved.status);
    }
}
