/*
 * Exercises the Alipay binding form and the lottery participation screens against the test server.
 * The form test taps save with the fields still empty one after another, expecting a hint toast
 * for the first missing field. It then saves, and reopens the form to see the stored account
 * loaded back. The participation tests switch the list between tabs, once with a tab tapped while
 * the first tab's request is held on the server, and open an entry's details to check its subject,
 * codes and dialog. The last test opens the details of an open round directly through an extra.
 */
package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.MyParticipateActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.PartakeDetailsActivity;
import com.belrobex.renren.utils.dialog.CJParticiPateOnDialog;
import com.belrobex.renren.zwyt.main_my.activity.BindingInfoActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Alipay account form and the user's lottery participations. */
public class AlipayAndParticipationsTest extends TaskTestCase {

    @Test
    public void alipayFormChecksNamePhoneAccountInOrderThenSaves() {
        BindingInfoActivity screen = launch(BindingInfoActivity.class, null);
        int[] fields = {R.id.ed_name, R.id.ed_phone, R.id.ed_zfb};
        String[] hints = {"请输入您的支付宝昵称", "请输入您的手机号码", "请输入支付宝账号"};
        String[] values = {"小红", "13800000001", "xiaohong@alipay.test"};
        // Each pass taps save while only the earlier fields are filled, so the toast must name
        // field i. For example, on the second pass only the name is set and the phone hint is
        // expected, which pins the check order to name, phone, account.
        for (int i = 0; i < fields.length; i++) {
            click(screen, R.id.cl_6);
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            type(screen, fields[i], values[i]);
        }
        click(screen, R.id.cl_6);
        // The screen finishes only after the save is answered, so finishing is the sign that the
        // account was stored.
        await("the saved account", screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        BindingInfoActivity again = launch(BindingInfoActivity.class, null);
        // A fresh form fills itself asynchronously, so the test waits on the account field before
        // reading the name, to avoid reading a blank form.
        await("the form filled from the account", () -> values[2].equals(text(again, R.id.ed_zfb)));
        assertEquals(values[0], text(again, R.id.ed_name));
    }

    @Test
    public void participationsListByTabAndOpenTheDetails() {
        MyParticipateActivity screen = launch(MyParticipateActivity.class, null);
        later();
        await("the pending entry", () -> rows(screen, R.id.rv_content_list) == 1);
        // A tab reloads the list only when the refresh layout is at rest.
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        await("the list at rest", () -> srl.getState() == RefreshState.None);
        // Position 1 of the tab strip is the second tab, whose single entry must carry the prize
        // text checked next.
        clickRow(screen, R.id.rv_title, 1);
        later();
        await("the won entry", () -> rows(screen, R.id.rv_content_list) == 1
                && ((TextView) row(screen, R.id.rv_content_list, 0).findViewById(R.id.tv_status)).getText().toString()
                .contains("50元话费"));
        clickRow(screen, R.id.rv_content_list, 0);
        PartakeDetailsActivity details = launch(PartakeDetailsActivity.class, started(PartakeDetailsActivity.class));
        await("the details", () -> "50元话费".equals(text(details, R.id.tv_subject)));
        assertEquals(1, rows(details, R.id.rv_content_list3));
        click(details, R.id.tv_4);
        assertNotNull(shownDialog(CJParticiPateOnDialog.class));
        assertTrue(text(details, R.id.tv_3_1).contains("200017"));
    }

    @Test
    public void aTabTappedWhileTheListLoadsShowsThatTabsEntries() {
        MyParticipateActivity screen = launch(MyParticipateActivity.class, null);
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        // The wait for Refreshing inside the block makes sure the first tab's request is already
        // out before the tap. After the lock is released, the list must show the tapped tab's
        // entry, not the late answer for the first tab.
        synchronized (server.state) { // the server answers the first tab's list after the tap
            await("the first tab's list asked for", () -> srl.getState() == RefreshState.Refreshing);
            clickRow(screen, R.id.rv_title, 1);
        }
        later();
        await("the won entry", () -> rows(screen, R.id.rv_content_list) == 1
                && ((TextView) row(screen, R.id.rv_content_list, 0).findViewById(R.id.tv_status)).getText().toString()
                .contains("50元话费"));
    }

    @Test
    public void anOpenRoundsCodesAreNotStruckThrough() {
        PartakeDetailsActivity details = launch(PartakeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartakeDetailsActivity.class).putExtra("integralId", "E1"));
        await("the codes", () -> rows(details, R.id.rv_content_list3) == 3);
        TextView code = row(details, R.id.rv_content_list3, 0).findViewById(R.id.tv_name);
        // Masking the paint flags with STRIKE_THRU_TEXT_FLAG gives 0 only when the first code is
        // drawn without strike-through.
        assertEquals(0, code.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
