/*
 * Drives a drama's detail screen for a logged-in user. Setup puts drama 1003 into
 * DramaDetailActivity.outerDrama, launches the screen in the specific ad-unlock mode, takes the
 * player fragment from the container, and waits until App.csjJiLiShiPing holds the reward ad id.
 * One test moves to a locked episode, unlocks it through the unlock dialog, and checks three
 * things: two episodes open, the points rise by 3000, and a watch report reaches the server. The
 * other test blanks the ad id and checks that the episode stays locked with the balance unchanged.
 */
package com.belrobex.renren.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrobex.renren.R;
import com.belrobex.renren.server.DramaEndpoints;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.igo.duanju.DramaDetailActivity;
import com.belrobex.renren.ui.igo.duanju.utils.DJXHolder;
import com.belrobex.renren.ui.igo.duanju.views.UnlockDialog;
import com.belrobex.renren.utils.dialog.HongBaoBtnDialog;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.standin.DramaPlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A drama's locked episode, unlocked by the reward video and its signed reward; the watch report. */
public class DramaUnlockTest extends DramaTestCase {
    private ServerState.User user;
    private DramaDetailActivity detail;
    private DramaPlayerFragment player;

    @Before
    public void openDrama() {
        user = server.state.userByMobile("13800000001");
        loginAs(user);
        DJXHolder.init(App.getInstance(), started -> { });
        DJXDrama drama = new DJXDrama();
        drama.id = 1003;
        drama.title = "万古神帝";
        drama.total = 100;
        // The drama reaches the screen through this static field, which DramaTestCase sets back to
        // null before every test, so it must be set again before each launch.
        DramaDetailActivity.outerDrama = drama;
        detail = launch(DramaDetailActivity.class,
                new Intent().putExtra(DramaDetailActivity.KEY_DRAMA_AD_MODE, DJXDramaUnlockAdMode.MODE_SPECIFIC));
        player = (DramaPlayerFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Both tests depend on this id being loaded first; the second test replaces it only after
        // this wait has passed.
        await("the ad ids", () -> "gm-reward-001".equals(App.csjJiLiShiPing));
    }

    @Test
    public void lockedEpisodeUnlocksByRewardVideoAndWatchIsReported() {
        assertEquals("第1集 / 共100集", player.getEpisodeView().getText().toString());
        // Moving to index 6 brings up the unlock dialog that unlockByAd waits for; the asserts
        // below expect isLocked(7) false and isLocked(8) still true.
        player.setCurrentDramaIndex(6);
        unlockByAd();
        await("the reward", () -> shownDialog(HongBaoBtnDialog.class) != null);
        assertFalse(player.isCurrentLocked());
        assertFalse("two episodes unlocked", player.isLocked(7));
        assertTrue(player.isLocked(8));
        // 1200 is the user's starting balance, which the second test shows is left untouched when
        // no reward is paid; the reward adds 3000.
        assertEquals(1200 + 3000, server.state.points(user.id));

        click(detail, R.id.image_2);
        // The test polls the server's visits map for this user, then checks that the first field
        // of the first report is "20".
        await("the watch report", () -> DramaEndpoints.of(server.state).visits.containsKey(user.id));
        assertEquals("20", DramaEndpoints.of(server.state).visits.get(user.id).get(0)[0]);
    }

    @Test
    public void episodeStaysLockedWhenTheAdIsNotRewarded() {
        // With no reward ad id, the unlock attempt ends in the awaited toast instead of a reward,
        // so neither the lock nor the points change.
        App.csjJiLiShiPing = "";
        player.setCurrentDramaIndex(6);
        unlockByAd();
        await("the ad error", () -> "暂无广告，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(player.isCurrentLocked());
        assertEquals(1200, server.state.points(user.id));
    }

    /**
     * Waits for the dialog rather than reading it at once, because it may not be shown yet when
     * the index changes.
     */
    private void unlockByAd() {
        await("the unlock dialog", () -> shownDialog(UnlockDialog.class) != null);
        shownDialog(UnlockDialog.class).findViewById(R.id.tv_unlock).performClick();
    }
}
