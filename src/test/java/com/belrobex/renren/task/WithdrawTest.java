/*
 * Walks the withdrawal screen from empty choices to a completed transfer, and checks that a login
 * ended on the server sends the user to the login screen. The first test expects a toast for each
 * missing choice and binds WeChat through WXEntryActivity. It then gets a refusal for one amount,
 * succeeds with another, and opens the records to find the withdrawal.
 */
package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeListActivity;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.wxapi.WXEntryActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.belrobex.renren.zwyt.main_my.activity.MyWithdrawalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal: the empty choices, binding WeChat, a refusal for too few points, then the records. */
public class WithdrawTest extends TaskTestCase {

    @Test
    public void withdrawsToTheBoundWeChatAndListsTheRecord() {
        MyWithdrawalActivity screen = launch(MyWithdrawalActivity.class, null);
        await("the amounts and balance", () -> rows(screen, R.id.rv_content_list3) == 4
                && "1200".equals(text(screen, R.id.tv_remainder)));
        click(screen, R.id.cl_6);
        assertEquals("选择提现金额", ShadowToast.getTextOfLatestToast());
        // Row 1 is chosen first; confirming it later must produce the refusal toast for this
        // balance.
        clickRow(screen, R.id.rv_content_list3, 1);
        click(screen, R.id.cl_6);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.tv_3_1_4);
        launch(WXEntryActivity.class, started(WXEntryActivity.class));
        await("the bound WeChat", () -> "已绑定微信".equals(text(screen, R.id.tv_3_1_4)));
        confirm(screen);
        await("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));

        clickRow(screen, R.id.rv_content_list3, 0);
        confirm(screen);
        await("the transfer", () -> "提现已受理".equals(ShadowToast.getTextOfLatestToast()));
        // The seed balance of 1200 drops to 200, so the amount in row 0 costs 1000 points.
        assertEquals(200, server.state.points(user.id));
        ExchangeListActivity records = launch(ExchangeListActivity.class, started(ExchangeListActivity.class));
        later();
        await("the withdrawal record", () -> rows(records, R.id.rv_content_list) == 1);
    }

    @Test
    public void anEndedLoginOpensTheLoginScreen() {
        // The token stays stored in the app but is dropped on the server, so the screen's first
        // request meets an ended login.
        server.state.logout(AccountUtils.getToken());
        MyWithdrawalActivity screen = launch(MyWithdrawalActivity.class, null);
        await("the screen closed", screen::isFinishing);
        started(PhoneLoginActivity.class);
    }

    /**
     * Each submit taps the button and then confirms the dialog it opens; the server call follows
     * the confirmation.
     */
    private static void confirm(MyWithdrawalActivity screen) {
        click(screen, R.id.cl_6);
        shownDialog(HintBtnDialog.class).findViewById(R.id.cl_ok).performClick();
    }
}
