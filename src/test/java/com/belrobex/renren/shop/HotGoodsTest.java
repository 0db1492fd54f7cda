/*
 * Opens hot goods H201 and waits until the countdown block is visible with 2 in the day cell. It
 * then confirms the ExchangeDialog without tapping +. The code list must then show one code, and
 * hong's points must drop from 1200 by 30.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopHotDetailsActivity;
import com.belrobex.renren.utils.dialog.ExchangeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The hot goods with its countdown and code exchange (hotSubmit). */
public class HotGoodsTest extends ShopTestCase {

    @Test
    public void hotGoodsCountsDownAndExchanges() {
        ShopHotDetailsActivity screen = launch(ShopHotDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHotDetailsActivity.class).putExtra("id", "H201"));
        await("the countdown", () -> screen.findViewById(R.id.cl_time_kj).getVisibility() == View.VISIBLE
                && "2".equals(text(screen, R.id.tv_tian)));
        click(screen, R.id.cl_login);
        shownDialog(ExchangeDialog.class).findViewById(R.id.cl_ok).performClick();
        settleToast("兑换成功");
        await("the code", () -> "（共 1个）".equals(text(screen, R.id.tv_list_title_num)));
        assertEquals(1200 - 30, server.state.points(hong.id));
    }
}
