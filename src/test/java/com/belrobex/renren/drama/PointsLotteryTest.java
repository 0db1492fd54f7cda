/*
 * Exercises the points lottery against the server state: the items on the main screen's lottery
 * tab, an item's detail screen, and the stake dialog whose tv_add taps raise the number of lucky
 * codes. Stakes go either through the dialog or straight through
 * IgoIntegralDetailsPresenter.pointsSubmit, and refusals surface as toasts. Each test ends by
 * checking the server's balance for each user. A code costs 100 points on the first test's item
 * and on pt1001, and 50 on pt1002.
 */
package com.belrobex.renren.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.igo.main_my.fragment.YuLeFragment;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoIntegralDetailsActivity;
import com.belrobex.renren.ui.request.IgoIntegralDetailsPresenter;
import com.belrobex.renren.utils.dialog.YLIntegralDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The lottery tab's items, an item's details, and staking points for lucky codes. */
public class PointsLotteryTest extends DramaTestCase {

    @Test
    public void lotteryTabStakesPointsForLuckyCodes() {
        ServerState.User user = server.state.userByMobile("13800000001");
        loginAs(user);
        MainAiGouActivity main = launch(MainAiGouActivity.class, null);
        // Index 2 of the tab group is the lottery tab; showTab looks up its fragment by the class
        // name used as the tag.
        RecyclerView list = showTab(main, 2, YuLeFragment.class).getView().findViewById(R.id.rv_content_list);
        // The count includes one ad row besides the items, so four rows are expected.
        await("the items and the ad row", () -> list.getAdapter().getItemCount() == 4);
        tapRow(list, 0, R.id.cl_content);

        // The details screen is launched with the Intent that the row tap started, so it receives
        // the same item extras.
        IgoIntegralDetailsActivity details = launch(IgoIntegralDetailsActivity.class, startedScreen(IgoIntegralDetailsActivity.class));
        await("the item", () -> "100元话费充值卡".equals(text(details.getWindow().getDecorView(), R.id.tv_subject)));
        YLIntegralDialog dialog = openStakeDialog(details);
        // Two tv_add taps bring the stake to three codes, as the awaited code count confirms, so
        // the balance goes from 1200 to 900.
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        await("the three codes", () -> "（共 3个）".equals(text(details.getWindow().getDecorView(), R.id.tv_list_title_num)));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1200 - 300, server.state.points(user.id));
    }

    @Test
    public void stakesBeyondTheBalanceOrTheRoundAreRefused() {
        ServerState.User user = server.state.userByMobile("13800000002");
        loginAs(user);
        IgoIntegralDetailsActivity details = openItem("pt1001");
        YLIntegralDialog dialog = openStakeDialog(details);
        for (int i = 0; i < 5; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        // This user holds 300 points, so five taps stop at three codes: the dialog caps the count
        // at what the balance pays.
        assertEquals("300 points pay for 3 codes of 100", 3, dialog.getPostNum());
        dialog.findViewById(R.id.tv_cancel).performClick();

        // Calling the presenter directly bypasses the dialog's cap, so the server's own refusals
        // can be checked.
        IgoIntegralDetailsPresenter presenter = new IgoIntegralDetailsPresenter(details, details, details);
        // Four codes at 100 need 400 points, but the user holds only 300.
        presenter.pointsSubmit("pt1001", 4);
        await("the balance refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // Twenty-one codes exceed the twenty left in the round; neither refusal takes any points,
        // so the balance stays at 300.
        presenter.pointsSubmit("pt1001", 21);
        await("the round refusal", () -> "本轮仅剩20个幸运码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300, server.state.points(user.id));
    }

    @Test
    public void aFullRoundIsDrawnAndTheNextOneOpens() {
        ServerState.User first = server.state.userByMobile("13800000001");
        ServerState.User second = server.state.userByMobile("13800000002");
        loginAs(first);
        IgoIntegralDetailsActivity details = openItem("pt1002");
        IgoIntegralDetailsPresenter presenter = new IgoIntegralDetailsPresenter(details, details, details);
        // Three codes at 50 each take the first user from 1200 to 1050.
        presenter.pointsSubmit("pt1002", 3);
        await("the first stake", () -> server.state.points(first.id) == 1200 - 150
                && "（共 3个）".equals(text(details.getWindow().getDecorView(), R.id.tv_list_title_num)));
        loginAs(second);
        // This one code fills round 1, so the round is drawn and round 2 opens; the second user's
        // 300 drops to 250.
        presenter.pointsSubmit("pt1002", 1);
        await("the next round", () -> text(details.getWindow().getDecorView(), R.id.tv_lunci).contains("第2轮"));
        // Which user wins is not fixed, so only the sum is checked: 1050 plus 250 plus the 500
        // prize.
        assertTrue("one of them won 500",
                server.state.points(first.id) + server.state.points(second.id) == 1050 + 250 + 500);
        assertEquals("无兑换结果", text(details.getWindow().getDecorView(), R.id.tv_zwxx));
    }

    private IgoIntegralDetailsActivity openItem(String id) {
        IgoIntegralDetailsActivity details = launch(IgoIntegralDetailsActivity.class,
                new Intent().putExtra("integralId", id));
        // Every caller expects the item to be in round 1 before it stakes.
        await("the item", () -> text(details.getWindow().getDecorView(), R.id.tv_lunci).contains("第1轮"));
        return details;
    }

    private YLIntegralDialog openStakeDialog(IgoIntegralDetailsActivity details) {
        // cl_login on the details screen opens the stake dialog.
        click(details, R.id.cl_login);
        await("the stake dialog", () -> shownDialog(YLIntegralDialog.class) != null);
        return shownDialog(YLIntegralDialog.class);
    }
}
