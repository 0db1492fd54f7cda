/*
 * Checks the main screen's two drama tabs against the test server's catalogue of dramas 1001 to
 * 1014. Each test starts logged in as the user with mobile 13800000001 and with the main screen
 * launched. Fragments are found by their class name used as tag, and the player is found among the
 * feed tab's child fragments. Loaded content is compared with the id lists from ids and catalogue.
 * The waits poll until the screen matches, since answers arrive on other threads.
 */
package com.belrobex.renren.drama;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.igo.MainDuanJuFragment;
import com.belrobex.renren.ui.igo.duanju.DJSearchActivity;
import com.belrobex.renren.ui.igo.duanju.DramaApiActivity;
import com.belrobex.renren.ui.igo.duanju.DramaDetailActivity;
import com.belrobex.renren.ui.igo.duanju.LSDuanJuActivity;
import com.belrobex.renren.ui.igo.duanju.MyDramaDrawFragment;
import com.belrobex.renren.zwyt.main_my.activity.MyWithdrawalActivity;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.standin.DramaPlayerFragment;
import com.bytedance.sdk.djx.standin.DramaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The drama feed tab, and the drama list tab with its feed, category strip, history and screens. */
public class DramaTabsTest extends DramaTestCase {
    private MainAiGouActivity main;

    @Before
    public void openMainScreen() {
        // Login state is saved before the launch, so the main screen opens as this user.
        loginAs(server.state.userByMobile("13800000001"));
        main = launch(MainAiGouActivity.class, null);
    }

    @Test
    public void feedTabPlaysTheRecommendedDramas() {
        Fragment tab = tab(MyDramaDrawFragment.class);
        await("the feed", () -> player(tab) != null && player(tab).getCurrentDrama() != null);
        // The feed starts at the first drama and nextDrama moves one step, from 1001 to 1002.
        assertEquals(1001, player(tab).getCurrentDrama().id);
        player(tab).nextDrama();
        assertEquals(1002, player(tab).getCurrentDrama().id);
    }

    @Test
    public void dramaTabShowsFeedHistoryBalanceAndOpensItsScreens() {
        // Drama 1003 is recorded as watched before the tab opens, which gives the history its
        // second entry.
        DramaStore.get().recordWatch(1003, 4);
        View tab = openDramaTab();
        RecyclerView history = tab.findViewById(R.id.rv_3_2_2);
        // the feed tab's first drama, playing, and the one watched before
        await("the history and the red-packet balance", () -> history.getAdapter().getItemCount() == 2
                && "3.50".equals(text(tab, R.id.tv_hongbao)));
        tapOpens(tab, R.id.tv_hongbao, DramaApiActivity.class);
        tapOpens(tab, R.id.tv_jifen, MyWithdrawalActivity.class);
        tapOpens(tab, R.id.cl_content_3_2_1, DJSearchActivity.class);
        // The value tapOpens returns is handed to launch, the way started is used elsewhere, so
        // the full history screen opens as the tap requested.
        LSDuanJuActivity all = launch(LSDuanJuActivity.class, tapOpens(tab, R.id.tv_3_2_2, LSDuanJuActivity.class));
        RecyclerView allHistory = all.findViewById(R.id.rv_content_list);
        await("the full history", () -> allHistory.getAdapter().getItemCount() == 2);

        // Row 1 of the feed holds the second drama, so 1002 is expected.
        tapRow(tab.findViewById(R.id.rv_content_list), 1, R.id.cl_content);
        // Both the wait and the assertion read the detail screen's static outerDrama.
        await("the drama", () -> DramaDetailActivity.outerDrama != null);
        startedScreen(DramaDetailActivity.class);
        assertEquals(1002, DramaDetailActivity.outerDrama.id);
    }

    @Test
    public void categoryStripAndPagingGiveTheirSlices() {
        View tab = openDramaTab();
        MainDuanJuFragment fragment = (MainDuanJuFragment) tab(MainDuanJuFragment.class);
        // Asking for another page after the first still yields the catalogue exactly once, so
        // paging past the end adds no duplicates.
        fragment.onLoadMore(fragment.baseSrl);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the whole catalogue once", catalogue(), ids(fragment));

        // Category row 1 narrows the list to three dramas; row 0 restores the full catalogue.
        tapRow(tab.findViewById(R.id.rv_3_3_2), 1, R.id.cl_content);
        await("都市", () -> ids(fragment).equals(Arrays.asList(1001L, 1008L, 1014L)));
        tapRow(tab.findViewById(R.id.rv_3_3_2), 0, R.id.cl_content);
        await("推荐", () -> ids(fragment).equals(catalogue()));
    }

    @Test
    public void searchAndRedPacketScreensShowTheirDramas() {
        DJSearchActivity search = launch(DJSearchActivity.class, null);
        // Exactly one drama matches this query, and it is 1002.
        type(search, R.id.et_search, "总裁");
        click(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.rv_content_list);
        await("the search result", () -> found.getAdapter().getItemCount() == 1);
        tapRow(found, 0, R.id.cl_content);
        await("the drama", () -> DramaDetailActivity.outerDrama != null);
        assertEquals(1002, DramaDetailActivity.outerDrama.id);

        DramaApiActivity redPacket = launch(DramaApiActivity.class, null);
        RecyclerView dramas = redPacket.findViewById(R.id.rv_content_list);
        // text takes a root view, so the activity's decor view is passed here.
        await("the balance and the dramas", () -> "3.50".equals(text(redPacket.getWindow().getDecorView(), R.id.tv_money))
                && dramas.getAdapter().getItemCount() == 14);
    }

    private View openDramaTab() {
        // Tab index 1 is the drama list; the search starts from the view of the fragment that
        // showTab returns.
        View tab = showTab(main, 1, MainDuanJuFragment.class).getView();
        RecyclerView feed = tab.findViewById(R.id.rv_content_list);
        // The adapter may still be unset when the wait starts, hence the null check before
        // counting all 14 dramas.
        await("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 14);
        return tab;
    }

    private Fragment tab(Class<?> type) {
        // This lookup finds a tab only if the main screen added it with its class name as tag.
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static DramaPlayerFragment player(Fragment tab) {
        // Returns null until the player fragment is attached, which is why the feed wait tests it
        // first.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DramaPlayerFragment) {
                return (DramaPlayerFragment) f;
            }
        }
        return null;
    }

    private static List<Long> ids(MainDuanJuFragment fragment) {
        List<Long> ids = new ArrayList<>();
        // Each entry is cast to DJXDrama; any other kind of entry would throw ClassCastException.
        for (Object drama : fragment.simpleContentList) {
            ids.add(((DJXDrama) drama).id);
        }
        return ids;
    }

    private static List<Long> catalogue() {
        List<Long> ids = new ArrayList<>();
        // Builds 1001 through 1014 inclusive, 14 ids, matching the feed count checked in
        // openDramaTab.
        for (long id = 1001; id <= 1014; id++) {
            ids.add(id);
        }
        return ids;
    }
}
