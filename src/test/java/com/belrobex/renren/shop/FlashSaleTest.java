/*
 * Covers the flash-sale list, an item's details, buying it and the order page shown afterwards.
 * After the purchase it checks the server's orders, points and stock. The list screen holds three
 * recyclers: rv_content_mzms and rv_content_time with two rows each, and the page with three. On
 * that page, row 1 leads to the reward video and row 0 to item KI101.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_shop.activity.DHOrderActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.MiaoShaDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopSeckilListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The flash-sale list with its reward-ad row, an item's details, the purchase and the page after it. */
public class FlashSaleTest extends ShopTestCase {

    @Test
    public void buyAFlashSaleItem() {
        ShopSeckilListActivity list = launch(ShopSeckilListActivity.class, null);
        rows(list.findViewById(R.id.rv_content_mzms), 2);
        rows(list.findViewById(R.id.rv_content_time), 2);
        RecyclerView page = list.findViewById(R.id.rv_content_list);
        rows(page, 3);
        tapRow(page, 1, R.id.cl_content);
        // Tapping that row must lead to exactly one trans id being recorded by the server.
        await("the reward video's callback", () -> shop().takuTransIds.size() == 1);
        tapRow(page, 0, R.id.cl_content);
        Intent details = started(MiaoShaDetailsActivity.class);
        assertEquals("KI101", details.getStringExtra("id"));

        MiaoShaDetailsActivity item = launch(MiaoShaDetailsActivity.class, details);
        await("the item", () -> "积分兑换，即将售罄".equals(text(item, R.id.tv_title_ms)));
        // The purchase creates one order, takes 50 of hong's 1200 points and leaves the item's
        // stock at 9. The activity it starts is then launched as DHOrderActivity.
        click(item, R.id.cl_login);
        await("the purchase", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, shop().orders.size());
        assertEquals(1200 - 50, server.state.points(hong.id));
        assertEquals(9, shop().orders.get(0).item.stock);

        DHOrderActivity after = launch(DHOrderActivity.class, started(DHOrderActivity.class));
        rows(after.findViewById(R.id.rv_content_list), 4);
    }

    @Test
    public void orderPageSortsByTheTappedTab() {
        DHOrderActivity page = launch(DHOrderActivity.class, null);
        RecyclerView list = page.findViewById(R.id.rv_content_list);
        rows(list, 4);
        // Tab 2 in rv_content must reorder the four goods so that the one with the most winners
        // comes first.
        tapRow(page.findViewById(R.id.rv_content), 2, R.id.cl_content);
        await("the goods with most winners first", () -> list.findViewHolderForAdapterPosition(0) != null
                && "不锈钢保温杯".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_subject)));
    }

    @Test
    public void sessionCountdownShowsItsHoursOnce() {
        // The first session is set to end 26 hours after the server's now, before the list loads.
        // The wait lets the hour cell move off "00", after which it must read 25.
        shop().killSessions.get(0).endTime = server.state.now() + 26 * 3_600_000L;
        ShopSeckilListActivity list = launch(ShopSeckilListActivity.class, null);
        RecyclerView slots = list.findViewById(R.id.rv_content_time);
        rows(slots, 2);
        await("the slot's countdown", () -> slots.findViewHolderForAdapterPosition(0) != null
                && !"00".equals(text(slots.findViewHolderForAdapterPosition(0).itemView, R.id.tv_shi)));
        assertEquals("25", text(slots.findViewHolderForAdapterPosition(0).itemView, R.id.tv_shi));
    }
}
