/*
 * Hosts the exchange and give fragments for a logged-in user and checks the server's balances
 * after each action. Giving is refused when it exceeds the balance or targets an unregistered
 * account, then succeeds and shows up in the gift list. Exchanging is refused until a payout way
 * is chosen, binds WeChat through WXEntryActivity, and then takes 1000 points. Further tests cover
 * the card list with its search clear button, the invited-user list, and the three card tab
 * labels.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeListActivity;
import com.belrobex.renren.ui.igo.main_my.activity.GiveListActivity;
import com.belrobex.renren.ui.igo.main_my.activity.PromotionListActivity;
import com.belrobex.renren.ui.igo.main_my.activity.RedEnvelopeActivity;
import com.belrobex.renren.ui.igo.main_my.fragment.ExchangeManagementFragment1;
import com.belrobex.renren.ui.igo.main_my.fragment.ExchangeManagementFragment2;
import com.belrobex.renren.wxapi.WXEntryActivity;

import org.junit.Test;

/** Exchanging points for cash through WeChat, giving points (refused past the balance or to an unknown account), the lists. */
public class ExchangeAndGiveTest extends OtherTestCase {

    @Test
    public void givingIsRefusedPastTheBalanceOrToAnUnknownAccount() {
        loginAs(xiaohong());
        View give = host(new ExchangeManagementFragment2()).getView();
        // tv_hint_2 shows the giver's balance, and waiting for 1200 ensures it has loaded before
        // any gift is sent.
        await("the balance", () -> "1200".equals(((TextView) give.findViewById(R.id.tv_hint_2)).getText().toString()));

        // 5000 is over the 1200 balance and the next account is unregistered; only the third gift
        // moves points.
        giveTo(give, "13800000002", "5000");
        awaitToast("积分不足");
        giveTo(give, "13800000099", "100");
        awaitToast("对方账号不存在");
        giveTo(give, "13800000002", "100");
        awaitToast("转增已受理");
        // The giver drops by 100 from 1200; the receiver ends at 400, so it started with 300.
        assertEquals(1100, server.state.points(xiaohong().id));
        assertEquals(400, server.state.points(xiaoming().id));

        GiveListActivity gifts = launch(GiveListActivity.class, started(GiveListActivity.class));
        // later() lets the list's delayed load run before its rows are counted.
        later();
        await("the gift in the list", () -> rows(gifts, R.id.rv_content_list) == 1);
    }

    @Test
    public void pointsAreExchangedThroughWeChat() {
        loginAs(xiaohong());
        View exchange = host(new ExchangeManagementFragment1()).getView();
        await("the amounts", () -> rows(exchange, R.id.rv_content_list3) == 4);
        exchange.findViewById(R.id.cl_login).performClick();
        // cl_login is refused while no payout way is chosen.
        awaitToast("请选择提现方式");

        tapRow(exchange, R.id.rv_content_list3, 0);
        exchange.findViewById(R.id.tv_3_1_4).performClick();
        // Launching WXEntryActivity with the Intent the tap started completes the binding, after
        // which tv_3_1_4 no longer reads the bind label.
        launch(WXEntryActivity.class, started(WXEntryActivity.class));
        TextView weChat = exchange.findViewById(R.id.tv_3_1_4);
        await("WeChat bound", () -> !"绑定微信".equals(weChat.getText().toString()));
        exchange.findViewById(R.id.cl_login).performClick();
        awaitToast("提现已受理");
        started(ExchangeListActivity.class);
        // The exchange of amount row 0 takes the balance from 1200 to 200, which is 1000 points.
        assertEquals(200, server.state.points(xiaohong().id));
    }

    @Test
    public void cardsAndPromotionStaff() {
        loginAs(xiaohong());
        RedEnvelopeActivity cards = launch(RedEnvelopeActivity.class, null);
        assertEquals(2, rows(cards, R.id.rv_content));
        type(cards, R.id.ed_1, "券");
        // Typing into the search field makes the clear button visible.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.iv_clean).getVisibility());

        PromotionListActivity staff = launch(PromotionListActivity.class, null);
        later();
        await("the invited users", () -> rows(staff, R.id.rv_content_list) == 1);
    }

    @Test
    public void cardTabsShowNoMadeUpCounts() {
        loginAs(xiaohong());
        RedEnvelopeActivity cards = launch(RedEnvelopeActivity.class, null);
        // Switches to card tab 1 and lets the delayed refresh run; every tab label must then read
        // only its plain name, with no count added.
        tapRow(root(cards), R.id.rv_title, 1);
        later();
        RecyclerView tabs = cards.findViewById(R.id.rv_title);
        for (int i = 0; i < 3; i++) {
            TextView tab = tabs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name);
            assertEquals(new String[] {"未使用", "已使用", "已过期"}[i], tab.getText().toString());
        }
    }

    /**
     * Fills in the amount and the account, then submits with cl_login.
     */
    private static void giveTo(View give, String account, String points) {
        ((TextView) give.findViewById(R.id.et_con)).setText(points);
        ((TextView) give.findViewById(R.id.et_3_1_3)).setText(account);
        give.findViewById(R.id.cl_login).performClick();
    }
}
