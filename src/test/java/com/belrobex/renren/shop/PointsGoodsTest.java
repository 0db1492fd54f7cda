/*
 * Checks the two points-goods list screens against the points/page answer, and the sort parameter
 * the sortable screen sends. The first test fetches a reference page through call. It then expects
 * both lists to show that many rows, and the second list to open details with the tapped item's
 * id. The second test wraps the server's handler, so each request's sort1 is recorded before the
 * request is answered as usual.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.StandInServer;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoIntegralDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IntegralList1Activity;
import com.belrobex.renren.ui.igo.main_shop.activity.IntegralListActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;


import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/** The two points-goods lists show the points lottery's items (the first with its sort tabs) and open their details. */
public class PointsGoodsTest extends ShopTestCase {

    @Test
    public void bothListsShowThePointsGoods() {
        // The row counts below are compared with the size of this reference page.
        List<MainShopKillListBean> items = call(api -> api.points_page(1, 10, 0, 0, 2, "")).getData().getRecords();
        IntegralListActivity sorted = launch(IntegralListActivity.class, null);
        rows(sorted.findViewById(R.id.rv_content_list), items.size());
        // rv_content holds the sort tabs, three of them, separate from the goods list.
        rows(sorted.findViewById(R.id.rv_content), 3);
        RecyclerView list = launch(IntegralList1Activity.class, null).findViewById(R.id.rv_content_list);
        rows(list, items.size());
        tapRow(list, 1, R.id.cl_content);
        assertEquals(items.get(1).getId(), started(IgoIntegralDetailsActivity.class).getStringExtra("integralId"));
    }

    @Test
    public void progressTabAsksForTheSortItShows() {
        // The server's handler writes to this list and the test's await reads it, so it must
        // tolerate both.
        List<String> sort1 = new CopyOnWriteArrayList<>();
        // The original handler is kept, so the wrapper still answers every request as before.
        StandInServer.Handler page = server.handler("api/mobile/points/page");
        server.route("api/mobile/points/page", call -> {
            sort1.add(call.param("sort1"));
            return page.handle(call);
        });
        IntegralListActivity sorted = launch(IntegralListActivity.class, null);
        await("the points goods", () -> !sort1.isEmpty());

        // The last recorded value always belongs to the request made by the latest tap.
        sortBy(sorted, 1, sort1);
        assertEquals("0", sort1.get(sort1.size() - 1));
        sortBy(sorted, 1, sort1);
        assertEquals("a second tap sorts", "1", sort1.get(sort1.size() - 1));
        sortBy(sorted, 0, sort1);
        assertEquals("默认 sorts by nothing", "0", sort1.get(sort1.size() - 1));
    }
}
