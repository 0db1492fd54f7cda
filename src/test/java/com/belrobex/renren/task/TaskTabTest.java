/*
 * Checks the task tab of the main screen: the points and their cash value, the seven sign-in days,
 * the task list and daily quota, and the rows that open other screens. The sign-in test wraps the
 * server's sign-in handler to record when each reply went out. It signs in, is refused a second
 * time on the same day, then moves the server clock a day ahead and signs in for the second day's
 * points. The last test earns points from a reward video.
 */
package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.StandInServer;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.igo.main_my.activity.InviteFriendsListActivity;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.belrobex.renren.utils.dialog.QianDaoBtnDialog1;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

/** The task tab's data, the daily sign-in (once a day) behind a reward video, and points for a video. */
public class TaskTabTest extends TaskTestCase {

    @Test
    public void showsPointsSignInDaysTasksAndQuotaAndTasksSwitchTab() {
        MainAiGouActivity main = mainOnTab(3);
        await("the task data", () -> rows(main, R.id.rv_3_3_4) == 3 && rows(main, R.id.rv_3_2_2) == 7
                && "/10".equals(text(main, R.id.tv_4_1_2)));
        assertEquals("1200", text(main, R.id.tv_3_1_3));
        // The 1200 points must be shown as ≈0.12元, which pins the conversion the tab displays.
        assertEquals("≈0.12元", text(main, R.id.tv_proportion));
        forgetStartedScreens();
        click(main, R.id.tv_3_1_3);
        started(ExchangeManagementActivity.class);
        click(main, R.id.tv_5_2);
        started(InviteFriendsListActivity.class);
        clickRow(main, R.id.rv_3_3_4, 1);
        // Tapping the second task row does not start a screen; it switches the main tab group to
        // btn_hh.
        assertEquals(R.id.btn_hh, ((RadioGroup) main.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
    }

    @Test
    public void signInPlaysTheVideoThenShowsTheDaysPoints() {
        StandInServer.Handler sign = server.handler("api/app/signin/sign");
        AtomicLong answered = new AtomicLong();
        // The route keeps the original handler's answer but stamps answered with the wall-clock
        // time of each reply.
        server.route("api/app/signin/sign", call -> {
            JsonObject answer = sign.handle(call);
            answered.set(System.currentTimeMillis());
            return answer;
        });
        MainAiGouActivity main = mainOnTab(3);
        await("the sign-in days", () -> rows(main, R.id.rv_3_2_2) == 7);
        click(main, R.id.tv_3_2_3);
        await("the sign-in popup", () -> shownDialog(QianDaoBtnDialog1.class) != null);
        assertEquals("+10 积分", ((TextView) shownDialog(QianDaoBtnDialog1.class).findViewById(R.id.tv_hit)).getText().toString());
        // The seed 1200 plus the first day's 10 give 1210.
        assertEquals(1210, server.state.points(user.id));
        await("the streak", () -> "1".equals(text(main, R.id.tv_3_2_1_1)));

        // once a day: a second sign-in today is refused; tomorrow pays the second day's points
        shownDialog(QianDaoBtnDialog1.class).dismiss();
        // Advancing the main looper three seconds lets delayed work from the first sign-in run
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        answered.set(0);
        click(main, R.id.tv_3_2_3);
        // the refusal's answer clears postSign when it arrives, so the next tap waits for it
        await("the refused sign-in", () -> answered.get() > 0 && System.currentTimeMillis() - answered.get() > 1000);
        // The balance is still 1210, so the refused sign-in paid nothing.
        assertEquals(1210, server.state.points(user.id));
        // Shifting only the server's clock by a day makes the next sign-in count as a new day,
        // without touching the device clock.
        server.state.clock = Clock.offset(server.state.clock, Duration.ofDays(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(main, R.id.tv_3_2_3);
        await("the next day's popup", () -> shownDialog(QianDaoBtnDialog1.class) != null);
        assertEquals("+20 积分", ((TextView) shownDialog(QianDaoBtnDialog1.class).findViewById(R.id.tv_hit)).getText().toString());
    }

    @Test
    public void videoEarnsPoints() {
        MainAiGouActivity main = mainOnTab(3);
        click(main, R.id.tv_zhuan_qian);
        await("the reward popup", () -> shownDialog(HongBaoBtnDialog.class) != null);
        // The 1200 seed points plus 30 for the video give 1230, and the popup must show the same
        // 30.
        assertEquals(1230, server.state.points(user.id));
        assertEquals("30", ((TextView) shownDialog(HongBaoBtnDialog.class).findViewById(R.id.tv_hit)).getText().toString());
    }
}
