/*
 * Hosts the games, points and community fragments without logging anyone in. On the games tab, a
 * game that is not installed offers its download through an ACTION_VIEW Intent. After the test
 * registers a launchable activity for another game's package, that game opens directly. The points
 * tab's switch rows change its title and list, and the community tab's two lists load fixed
 * counts.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.MainZhuanJiFenFragment;
import com.belrobex.renren.ui.igo.MainZhuanJiFenFragment1;
import com.belrobex.renren.ui.igo.main_shequ.MainSheQuFragment;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The games tab opens an installed game or offers its download; the points tab lists the online games; the community tab its lists. */
public class GamesTabsTest extends OtherTestCase {

    @Test
    public void gamesOpenWhenInstalledElseOfferTheDownload() {
        View tab = host(new MainZhuanJiFenFragment()).getView();
        // The first list must show two games and the second one before either list can be tapped.
        await("the games", () -> rows(tab, R.id.rv_content_list1) == 2 && rows(tab, R.id.rv_content_list2) == 1);

        tapRow(tab, R.id.rv_content_list1, 0);
        shownDialog(UpdateBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        // With no package installed for this game, confirming the dialog starts an ACTION_VIEW for
        // its download URL.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.renren.invalid/games/buyu.apk", download.getDataString());

        // A MAIN/LAUNCHER filter on a registered activity makes the package manager report the
        // game as launchable, so confirming opens that component.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName game = new ComponentName("com.renren.game.xiangqi", "com.renren.game.xiangqi.Main");
        packages.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(game, launcher);
        tapRow(tab, R.id.rv_content_list2, 0);
        shownDialog(UpdateBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        assertEquals(game, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void pointsTabSwitchesAndCommunityTabLists() {
        MainZhuanJiFenFragment1 points = host(new MainZhuanJiFenFragment1());
        View tab = points.getView();
        TextView title = tab.findViewById(R.id.tv_title_1);
        await("the online games", () -> rows(tab, R.id.rv_content_list1) == 2 && rows(tab, R.id.rv_content_list2) == 1
                && rows(tab, R.id.rv_content_list3) > 0);
        // Row 1 of rv_content changes the title; row 0 restores it and makes list 1 visible.
        tapRow(tab, R.id.rv_content, 1);
        assertEquals("热播短剧抢积分", title.getText().toString());
        tapRow(tab, R.id.rv_content, 0);
        assertEquals("新游试玩送积分", title.getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rv_content_list1).getVisibility());
        // Unregistering here keeps the points fragment's EventBus subscription from outliving this
        // test.
        EventBus.getDefault().unregister(points);

        View community = host(new MainSheQuFragment()).getView();
        // The community lists load five rows and four rows.
        assertEquals(5, rows(community, R.id.rv_content));
        assertEquals(4, rows(community, R.id.rv_content_list2));
    }
}
