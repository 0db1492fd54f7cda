/*
 * Gives 小明 a lucky win by logging in as him and enrolling 10 in G102, then switches to 小红 and
 * reads both ranking tabs. 小红 leads the points ranking with her 1200 points. On the lucky ranking
 * she has 0 and ranks second, behind the winner.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_shop.activity.ShopRankingListActivity;

import org.junit.Test;

/** The points and the lucky rankings, ranked from the points ledger and the draws won. */
public class RankingTest extends ShopTestCase {

    @Test
    public void pointsAndLuckyRankings() {
        loginAs(ming);
        assertTrue("小明 takes a whole round and wins it", call(api -> api.lotteryEnroll("G102", 10)).getData());
        loginAs(hong);
        Activity screen = launch(ShopRankingListActivity.class, null);
        await("the points ranking", () -> "1200".equals(text(screen, R.id.tv_my_jifen)) && "1".equals(text(screen, R.id.tv_my_num)));
        click(screen, R.id.iv_xyb);
        await("the lucky ranking", () -> "0".equals(text(screen, R.id.tv_my_jifen)) && "2".equals(text(screen, R.id.tv_my_num)));
    }
}
