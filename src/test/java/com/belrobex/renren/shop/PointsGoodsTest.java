package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoIntegralDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IntegralList1Activity;
import com.belrobex.renren.ui.igo.main_shop.activity.IntegralListActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;

import java.util.List;

import org.junit.Test;

/** The two points-goods lists show the points lottery's items (the first with its sort tabs) and open their details. */
public class PointsGoodsTest extends ShopTestCase {

    @Test
    public void bothListsShowThePointsGoods() {
        List<MainShopKillListBean> items = call(api -> api.points_page(1, 10, 0, 0, 2, "")).getData().getRecords();
        IntegralListActivity sorted = launch(IntegralListActivity.class, null);
        rows(sorted.findViewById(R.id.rv_content_list), items.size());
        rows(sorted.findViewById(R.id.rv_content), 3);
        RecyclerView list = launch(IntegralList1Activity.class, null).findViewById(R.id.rv_content_list);
        rows(list, items.size());
        tapRow(list, 1, R.id.cl_content);
        assertEquals(items.get(1).getId(), started(IgoIntegralDetailsActivity.class).getStringExtra("integralId"));
    }
}
