package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.MyParticipate1Activity;
import com.belrobex.renren.ui.igo.main_my.activity.MyParticipateDetailsActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ParticipateDetailsActivity;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.ui.igo.main_my.fragment.MyParticipateFragment2;
import com.belrobex.renren.utils.dialog.ExchangeDialog;
import com.belrobex.renren.utils.dialog.ParticiPateOnDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The participations v1 list (names, types, codes, rounds), a participation's details (more codes, delivery address, winning code). */
public class ParticipationsTest extends ShopTestCase {

    /**
     * Takes the first entry with that goods id; get() throws when the user has none, so the
     * enrolment has to come first.
     */
    private String recordOf(String goodsId) {
        return shop().entries.stream().filter(e -> e.goodsId.equals(goodsId)).findFirst().get().record.id;
    }

    /**
     * Builds the Intent a details screen would receive, carrying the entry's record id under "id".
     */
    private Intent details(Class<? extends Activity> type, String goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", recordOf(goodsId));
    }

    @Test
    public void wonEntriesAreListed() {
        assertTrue(call(api -> api.lotteryEnroll("G102", 10)).getData());
        FragmentActivity screen = launch(MyParticipate1Activity.class, null);
        // The won tab is picked out by its fragment class, because the screen hosts several
        // fragments.
        Fragment won = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyParticipateFragment2).findFirst().get();
        RecyclerView list = won.getView().findViewById(R.id.rv_content_list);
        // Two won entries are expected: the one just won in G102 at position 0 and a seeded one at
        // position 1.
        await("the won entries", () -> list.getAdapter().getItemCount() == 2);
        // Waiting for the view holder lets RecyclerView lay the row out before its texts are read.
        await("the seeded win", () -> list.findViewHolderForAdapterPosition(1) != null);
        View seeded = list.findViewHolderForAdapterPosition(1).itemView;
        // The four texts are joined with spaces, so one assert checks the name, type, code and
        // round, for example round 1/5.
        assertEquals("50元话费 积分 200017 1/5", text(seeded, R.id.tv_1) + " " + text(seeded, R.id.tv_0) + " "
                + text(seeded, R.id.tv_4) + " " + text(seeded, R.id.tv_lunci));
        tapRow(list, 0, R.id.cl_content);
        // A row opens ParticipateDetailsActivity with the record id; the test then opens the same
        // record in MyParticipateDetailsActivity and waits for tv_6 to be filled.
        assertEquals(recordOf("G102"), started(ParticipateDetailsActivity.class).getStringExtra("id"));
        Activity drawn = launch(MyParticipateDetailsActivity.class, details(MyParticipateDetailsActivity.class, "G102"));
        await("the draw time", () -> !text(drawn, R.id.tv_6).isEmpty());
    }

    @Test
    public void moreCodesAddressAndWinningCode() {
        assertTrue(call(api -> api.lotteryEnroll("G101", 2)).getData());
        assertTrue(call(api -> api.addressSave("科技园 1 号", "广东省/深圳市/南山区", "", "13800000001", 1, "小红")).getData());
        Activity entry = launch(ParticipateDetailsActivity.class, details(ParticipateDetailsActivity.class, "G101"));
        // Enrolling 2 in G101 gives two codes, shown as the count in the list title.
        await("the entry", () -> "（共 2个）".equals(text(entry, R.id.tv_list_title_num)));
        assertEquals("无线蓝牙耳机", text(entry, R.id.tv_subject));

        click(entry, R.id.cl_login);
        shownDialog(ExchangeDialog.class).findViewById(R.id.cl_ok).performClick();
        settleToast("兑换成功");
        // One exchange adds one code, so the count moves from 2 to 3.
        await("the third code", () -> "（共 3个）".equals(text(entry, R.id.tv_list_title_num)));

        click(entry, R.id.cl_dizhi_no);
        Intent pick = started(MyAddressActivity.class);
        Activity picker = launch(MyAddressActivity.class, pick);
        tapRow(picker.findViewById(R.id.rv_content_list), 0, R.id.cl_content);
        // The picker's result is handed back by hand, as a RESULT_OK answer to the pick request.
        shadowOf(entry).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await("the delivery", () -> "广东省/深圳市/南山区科技园 1 号".equals(text(entry, R.id.tv_psdz_address)));

        // Tapping tv_4 opens the winning-code dialog; the test checks only that the dialog is
        // present.
        click(entry, R.id.tv_4);
        assertTrue(shownDialog(ParticiPateOnDialog.class) != null);

        // The same record in the other details screen shows the goods name and the delivery
        // method.
        Activity v2 = launch(MyParticipateDetailsActivity.class, details(MyParticipateDetailsActivity.class, "G101"));
        await("the other details screen", () -> "无线蓝牙耳机".equals(text(v2, R.id.tv_1)));
        assertEquals("快递包邮", text(v2, R.id.tv_12));
    }
}
