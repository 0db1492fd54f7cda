/*
 * Tests goods details and the lucky-code exchange for G102, with hong's points read from
 * server.state. details opens a screen with the id extra and waits for the subject text to appear.
 * exchange presses cl_login and then taps + on the ExchangeDialog a given number of times. icon
 * reads which resource the collect button's background was made from. The last test fills a round
 * through the API and checks the draw.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrobex.renren.R;
import com.belrobex.renren.server.ShopEndpoints;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.YLCJDetailsActivity;
import com.belrobex.renren.utils.dialog.ExchangeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Goods details, exchanging lucky codes, collecting; and the rules the exchange rests on. */
public class GoodsDetailsTest extends ShopTestCase {

    private <T extends Activity> T details(Class<T> type, String id) {
        T screen = launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id));
        await("the details", () -> text(screen, R.id.tv_subject).length() > 0);
        return screen;
    }

    /** Opens the exchange dialog of the screen and taps + times times. */
    private ExchangeDialog exchange(Activity screen, int times) {
        click(screen, R.id.cl_login);
        ExchangeDialog dialog = shownDialog(ExchangeDialog.class);
        for (int i = 0; i < times; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        return dialog;
    }

    private static int icon(Activity screen) {
        // Returns the resource id the background was created from, which tells the collected icon
        // apart from the uncollected one.
        return shadowOf(screen.findViewById(R.id.iv_btn_2).getBackground()).getCreatedFromResId();
    }

    @Test
    public void exchangeCodesAndCollect() {
        IgoShopDetailsActivity screen = details(IgoShopDetailsActivity.class, "G102");
        assertEquals("活动轮次：第1（共 3 轮）", text(screen, R.id.tv_lunci));
        ExchangeDialog dialog = exchange(screen, 2);
        // Two taps on + bring the count to 3. At 20 points a code, confirming costs 60, leaving
        // 1140.
        assertEquals(3, dialog.getPostNum());
        dialog.findViewById(R.id.cl_ok).performClick();
        settleToast("兑换成功");
        await("the codes", () -> "（共 3个）".equals(text(screen, R.id.tv_list_title_num)));
        assertEquals(1200 - 3 * 20, server.state.points(hong.id));

        click(screen, R.id.iv_btn_2);
        await("collected", () -> shop().collects.size() == 1 && icon(screen) == R.mipmap.ic_shop_shou_can_on);
        click(screen, R.id.iv_btn_2);
        await("uncollected", () -> shop().collects.isEmpty() && icon(screen) == R.mipmap.ic_shop_shou_can);

        YLCJDetailsActivity copy = details(YLCJDetailsActivity.class, "G102");
        assertEquals(" 每轮获得名额：1名", text(copy, R.id.tv_lunci_me));
    }

    @Test
    public void exchangeStopsAtThePointsAndAtTheCodesLeft() {
        // Spending 1150 leaves 50 points, which pay for two codes of 20. So five taps stop at 2,
        // and the latest toast says the points are short.
        server.state.spend(hong.id, 1200 - 50, "test");
        ExchangeDialog dialog = exchange(details(IgoShopDetailsActivity.class, "G102"), 5);
        assertEquals("50 points buy 2 codes of 20", 2, dialog.getPostNum());
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());

        dialog.dismiss();
        // Adding 1000 leaves 1050 points, more than the round costs. Twenty taps then stop at the
        // 10 codes left in the round, and the API refuses 11 with the same message without
        // spending anything.
        server.state.credit(hong.id, 1000, "test");
        dialog = exchange(details(IgoShopDetailsActivity.class, "G102"), 20);
        assertEquals("a round has 10 codes", 10, dialog.getPostNum());
        assertEquals("本轮幸运码仅剩10个", ShadowToast.getTextOfLatestToast());
        assertEquals("本轮幸运码仅剩10个", call(api -> api.lotteryEnroll("G102", 11)).getMessage());
        assertEquals(1050, server.state.points(hong.id));
    }

    @Test
    public void aFullRoundIsDrawnAndTheNextOneOpens() {
        // 6 codes from hong and 4 from ming fill the round of 10, and the round is then drawn.
        // Every entry ends with status 1 or 2, exactly one code wins, one message is sent, and the
        // details move on to round 2.
        assertTrue(call(api -> api.lotteryEnroll("G102", 6)).getData());
        loginAs(ming);
        assertTrue(call(api -> api.lotteryEnroll("G102", 4)).getData());
        int won = 0;
        for (ShopEndpoints.Entry e : shop().entries) {
            assertTrue("drawn", e.status == 1 || e.status == 2);
            won += e.winningCodes.size();
        }
        assertEquals("one place per round", 1, won);
        assertEquals(1, shop().messages.size());
        assertEquals("活动轮次：第2（共 3 轮）", text(details(IgoShopDetailsActivity.class, "G102"), R.id.tv_lunci));
    }
}
