/*
 * Exercises MainAiGouActivity after a login, with freeNum set to 7 in the server's app config. One
 * test switches tabs by tapping the RadioGroup and by posting a homeSetPage event, checking
 * visibility through fragments tagged with their class names. Another waits for the update dialog
 * and the config values fetched on resume. A third checks the timing of the back-press exit. The
 * screen is launched in @Before, so each test starts from a freshly opened main screen.
 */
package com.belrobex.renren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.MainDuanJuFragment;
import com.belrobex.renren.ui.igo.duanju.MyDramaDrawFragment;
import com.belrobex.renren.ui.igo.main_my.MainRenWuFragment;
import com.belrobex.renren.ui.igo.main_my.MainWoDeFragment1;
import com.belrobex.renren.ui.igo.main_my.fragment.YuLeFragment;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The five-tab main screen, its config refresh and update prompt, and leaving it. */
public class MainShellTest extends StartTestCase {
    private MainAiGouActivity main;

    @Before
    public void openMainScreen() {
        loginAs(server.state.userByMobile("13800000001"));
        // freeNum must be set before launch, so that the config fetched on resume reports 7 free
        // visits.
        server.state.app.addProperty("freeNum", 7);
        main = launch(MainAiGouActivity.class, null);
    }

    @Test
    public void tabsSwitchByTapAndByEvent() {
        Class<?>[] tabs = {MyDramaDrawFragment.class, MainDuanJuFragment.class, YuLeFragment.class,
                MainRenWuFragment.class, MainWoDeFragment1.class};
        RadioGroup group = main.findViewById(R.id.main_tab_group);
        // Tapping from the last tab back to the first makes every tap select a different tab from
        // the one before it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            group.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tabs[i].getSimpleName() + " not shown", tab(tabs[i]).isVisible());
        }
        // The event's 2 selects the third tab, btn_zjf with YuLeFragment, in place of the first
        // tab shown after the loop.
        EventBus.getDefault().post(new MessageEventBus("homeSetPage", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.btn_zjf, group.getCheckedRadioButtonId());
        assertTrue(tab(YuLeFragment.class).isVisible());
        assertFalse(tab(MyDramaDrawFragment.class).isVisible());
    }

    @Test
    public void resumeRefreshesConfigAndOffersTheUpdate() {
        await("the update prompt", () -> shownDialog(UpdateBtnDialog.class) != null);
        shownDialog(UpdateBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        // The update button opens the config's apkUrl through an ACTION_VIEW intent.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.state.app.get("apkUrl").getAsString(), view.getDataString());

        // The free-visit count and TaKu id are checked first; the GroMore ids are checked only
        // after one more second of main-looper time.
        await("the counts and TaKu ids", () -> AccountUtils.getFree_visit_number() == 7
                && "taku-reward-001".equals(App.takuJiLiShiPing));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("the GroMore ids", () -> "gm-splash-001".equals(AccountUtils.getCsjKPId())
                && "gm-reward-001".equals(App.csjJiLiShiPing));
    }

    @Test
    public void backThreeTimesExits() {
        for (int i = 0; i < 3; i++) {
            // After three presses the toast is shown, but the screen stays open until the looper
            // advances.
            main.onBackPressed();
        }
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Three seconds of looper time let the delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(main.isFinishing());
    }

    /**
     * Relies on each tab fragment being added with its class name as its tag; an unknown tag gives
     * null.
     */
    private Fragment tab(Class<?> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }
}
