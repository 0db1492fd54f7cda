/*
 * Buys the month card from ShopEquityActivity (equityType 1) and checks what MyEquityActivity
 * shows afterwards. WXAPIFactory.setPayAnswerForTests sets how WeChat pay answers, and the @After
 * method puts it back to user-cancel. buyMonthCard goes through the steps in order: waits for the
 * price, taps pay, waits for one server pay order, launches WXPayEntryActivity from the started
 * intent, and checks the result toast.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrobex.renren.R;
import com.belrobex.renren.server.StandInServer;
import com.belrobex.renren.ui.igo.main_my.activity.MyEquityActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopEquityActivity;
import com.belrobex.renren.wxapi.WXPayEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Buying the member card through the WeChat pay stand-in, and the equity it gives. */
public class MemberCardTest extends ShopTestCase {

    @After
    public void unpaidAgain() {
        // Puts the answer back to cancel after each test, so a paid answer set in one test never
        // carries into the next.
        WXAPIFactory.setPayAnswerForTests(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Opens the month card and pays through WeChat, which answers with result. */
    private void buyMonthCard(String result) {
        Activity card = launch(ShopEquityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopEquityActivity.class).putExtra("equityType", 1));
        await("the month card", () -> "29.9".equals(text(card, R.id.tv_bottom_3)));
        click(card, R.id.tv_bottom_5);
        await("the pay order", () -> shop().payOrders.size() == 1);
        await("WeChat's answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        launch(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
        settleToast(result);
    }

    @Test
    public void cardStaysUnpaidWhenWeChatDoesNotPay() {
        buyMonthCard("取消支付");
        // After the cancel, the order status is queried once and the order stays unpaid, so the
        // equity screen reports that no membership is open.
        await("the status query", () -> shop().payOrders.get(0).queries == 1);
        assertFalse(shop().payOrders.get(0).paid);
        launch(MyEquityActivity.class, null);
        settleToast("您还没有开通会员权益");
    }

    @Test
    public void paidCardGivesTheEquity() {
        // Set before buying, so the pay entry receives ERR_OK.
        WXAPIFactory.setPayAnswerForTests(BaseResp.ErrCode.ERR_OK);
        buyMonthCard("支付成功");
        await("the paid order", () -> shop().payOrders.get(0).paid);
        Activity mine = launch(MyEquityActivity.class, null);
        await("the equity", () -> "月卡会员".equals(text(mine, R.id.iv_z_bg_2)));
        // The paid card shows as a month-card member with 50 episodes unlocked and a line that
        // gives the expiry.
        assertEquals("解锁 50 集", text(mine, R.id.tv_js_num));
        assertTrue(text(mine, R.id.tv_zk_title_1).startsWith("有效期至 "));
    }

    @Test
    public void monthCardAloneShowsItsPrice() {
        // Replaces the member-card response with one that holds only monthCard. The screen must
        // still show the 29.9 price and its per-month label.
        server.route("api/mobile/membercard/getMemberCard", call -> StandInServer.ok(
                JsonParser.parseString("{\"monthCard\": {\"id\": \"MC-MONTH\", \"money\": \"29.9\", \"num\": 50}}")));
        Activity card = launch(ShopEquityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopEquityActivity.class).putExtra("equityType", 1));
        await("the month card", () -> "29.9".equals(text(card, R.id.tv_bottom_3)));
        assertEquals("29.9/月", text(card, R.id.tv_yk_title_1));
    }
}
