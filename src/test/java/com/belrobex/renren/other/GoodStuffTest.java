/*
 * Hosts MainHaoHuoFragment and follows its categories and specials through to the list screens,
 * reading each next screen's Intent and checking its id extra. A special's goods lead to a details
 * screen whose exchange lowers the points. Two tests replace server routes: one returns a shorter
 * specials list on resume, to check that emptied slots start nothing wrong. The other records the
 * sort1 parameter of each category page request, to check what the sort tabs ask for.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.StandInServer;
import com.belrobex.renren.ui.igo.MainHaoHuoFragment;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHListActivity;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHSpecialDetailsActivity;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHTitleListActivity;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The good-stuff tab's categories and specials, a special's goods and their lucky-code exchange, a category's goods. */
public class GoodStuffTest extends OtherTestCase {

    @Test
    public void categoriesAndSpecialsLeadToGoodsAndExchange() {
        loginAs(xiaohong());
        View tab = host(new MainHaoHuoFragment()).getView();
        TextView special = tab.findViewById(R.id.tv_title_1);
        // All three are used by the taps below, so the wait covers the categories, their children
        // and the first special's title.
        await("categories and specials", () -> rows(tab, R.id.rv_content) == 2 && rows(tab, R.id.rv_content_list) == 2
                && "居家好物专场".equals(special.getText().toString()));

        RecyclerView children = tab.findViewById(R.id.rv_content_list);
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The child at position 0 carries categoryId C1 to the list screen.
        Intent category = started(HHListActivity.class);
        assertEquals("C1", category.getStringExtra("categoryId"));
        HHListActivity goods = launch(HHListActivity.class, category);
        // later() lets the list screen's delayed load run before its rows are counted.
        later();
        await("the category's goods", () -> rows(goods, R.id.rv_content_list) > 0);

        // iv_zjf_1 is the first special's image and starts HHTitleListActivity.
        tab.findViewById(R.id.iv_zjf_1).performClick();
        HHTitleListActivity topic = launch(HHTitleListActivity.class, started(HHTitleListActivity.class));
        await("the special's goods", () -> rows(topic, R.id.rv_content_list) == 2);
        ((RecyclerView) topic.findViewById(R.id.rv_content_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = started(HHSpecialDetailsActivity.class);
        assertEquals("T301", details.getStringExtra("detailsId"));

        HHSpecialDetailsActivity detail = launch(HHSpecialDetailsActivity.class, details);
        TextView name = detail.findViewById(R.id.tv_subject);
        await("the goods details", () -> "专题：四件套床品".equals(name.getText().toString()));
        // Only a drop in points is checked, so the item's price need not be fixed here.
        int before = server.state.points(xiaohong().id);
        click(detail, R.id.cl_login);
        shownDialog(ExchangeDialog.class).findViewById(R.id.cl_ok).performClick();
        awaitToast("兑换成功");
        assertTrue(server.state.points(xiaohong().id) < before);
    }

    @Test
    public void aShorterSpecialsReloadLeavesTheEmptiedSlotsInert() {
        loginAs(xiaohong());
        AtomicReference<String[]> names = new AtomicReference<>(new String[] {"专场一", "专场二", "专场三"});
        // The route builds its answer from names at each call, so changing names changes the next
        // reload; ids are S1, S2 and so on by position.
        server.route("api/mobile/special/getSpecialTop", call -> {
            JsonArray list = new JsonArray();
            for (String name : names.get()) {
                JsonObject special = new JsonObject();
                special.addProperty("id", "S" + (list.size() + 1));
                special.addProperty("name", name);
                list.add(special);
            }
            return StandInServer.ok(list);
        });
        MainHaoHuoFragment fragment = host(new MainHaoHuoFragment());
        View tab = fragment.getView();
        TextView first = tab.findViewById(R.id.tv_title_1);
        await("three specials", () -> "专场三".equals(((TextView) tab.findViewById(R.id.tv_title_3)).getText().toString()));

        // back on the tab (its resume reloads the specials), now only one
        names.set(new String[] {"新专场"});
        FragmentManager manager = fragment.getParentFragmentManager();
        // commitNow applies each lifecycle cap at once, so the fragment leaves and then re-enters
        // RESUMED inside the test.
        manager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        manager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        // first shows the new name only after the reload with the single special has returned.
        await("the one special", () -> "新专场".equals(first.getText().toString()));

        // Slots 2 and 3 lost their specials in the reload; the assert expects the started screen
        // to carry S1, the one slot still filled.
        tab.findViewById(R.id.iv_zjf_2).performClick();
        tab.findViewById(R.id.iv_zjf_3).performClick();
        tab.findViewById(R.id.iv_zjf_1).performClick();
        assertEquals("S1", started(HHTitleListActivity.class).getStringExtra("id"));
    }

    @Test
    public void categorySortTabsAskForTheSortTheyShow() {
        loginAs(xiaohong());
        List<String> sort1 = new CopyOnWriteArrayList<>();
        // Records each page request's sort1 parameter and answers with an empty page.
        server.route("api/mobile/home/page", call -> {
            sort1.add(call.param("sort1"));
            JsonObject page = new JsonObject();
            page.add("records", new JsonArray());
            return StandInServer.ok(page, 0);
        });
        HHListActivity goods = launch(HHListActivity.class, new Intent().putExtra("categoryId", "C1").putExtra("title", "数码电器"));
        later();
        await("the category's goods", () -> !sort1.isEmpty());

        // Per the asserts, one tap on sort tab 1 asks for "1", tab 0 asks for "0", and a second
        // tap on tab 1 goes back to "0".
        sortBy(goods, 1, sort1);
        assertEquals("1", sort1.get(sort1.size() - 1));
        sortBy(goods, 0, sort1);
        assertEquals("默认 sorts by nothing", "0", sort1.get(sort1.size() - 1));
        sortBy(goods, 1, sort1);
        sortBy(goods, 1, sort1);
        assertEquals("a third tap shows no sort", "0", sort1.get(sort1.size() - 1));
    }
}
