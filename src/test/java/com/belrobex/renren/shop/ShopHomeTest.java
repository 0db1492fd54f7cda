package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.ShopListAiGouFragment;
import com.belrobex.renren.ui.igo.main_my.activity.MessageListActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopHotDetailsActivity;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import org.junit.Test;

/** The shop home tab with its banner, hot card, flash-sale row, member cards, goods list, messages and red packet. */
public class ShopHomeTest extends ShopTestCase {

    @Test
    public void homeShowsTheCatalogueAndOpensItsGoods() {
        // host attaches the fragment to a plain CommonBaseActivity, so the tab is tested without
        // the main screen around it.
        View tab = host(new ShopListAiGouFragment()).getView();
        RecyclerView goods = tab.findViewById(R.id.rv_content_list);
        rows(goods, 4);
        rows(tab.findViewById(R.id.rv_content_mzms), 2);
        await("the hot card and the cards", () -> "爆款扫地机器人".equals(text(tab, R.id.tv_hot_goods_name))
                && "立即解锁短剧50集".equals(text(tab, R.id.tv_yk_title_1)));
        List<String> banners = call(api -> api.getHome()).getData().getBannerList();
        // The banner data is compared with a fresh getHome answer, so both sides come from the
        // same server state.
        await("the banner's pictures", () -> banners.equals(((BannerViewPager<?>) tab.findViewById(R.id.banner_view)).getData()));

        tab.findViewById(R.id.iv_menu_list).performClick();
        assertEquals("H201", started(ShopHotDetailsActivity.class).getStringExtra("id"));
        tapRow(goods, 1, R.id.cl_content);
        assertEquals("G102", started(IgoShopDetailsActivity.class).getStringExtra("id"));
        tab.findViewById(R.id.iv_liwu).performClick();
        // started consumes this intent and checks only its target class, so the next check reads a
        // fresh intent.
        started(MessageListActivity.class);
        tab.findViewById(R.id.iv_menu_list_2).performClick();
        assertNotNull("the red packet", shownDialog(HongBaoBtnDialog.class));
    }
}
