/*
 * Hosts MainWoDeFragment for a logged-in user and checks what it shows: the user's name, the goods
 * feed, the 1200-point balance and seven sign-in day rows. Tapping tv_3_2_3 opens the sign-in
 * dialog showing "+10 积分", and tapping iv_shezhi starts MySettingActivity.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.MainWoDeFragment;
import com.belrobex.renren.ui.igo.main_my.activity.MySettingActivity;
import com.belrobex.renren.utils.dialog.QianDaoBtnDialog1;

import org.junit.Test;

/** The old My tab shows the user, points, sign-in days and the goods feed, signs in directly, and opens the settings. */
public class OldMyTabTest extends OtherTestCase {

    @Test
    public void feedSignInAndSettings() {
        loginAs(xiaohong());
        View tab = host(new MainWoDeFragment()).getView();
        assertEquals("小红", ((TextView) tab.findViewById(R.id.tv_login)).getText().toString());
        // The feed loads on a delayed post, so later() runs it before the wait.
        later();
        await("the goods feed", () -> rows(tab, R.id.rv_content_list2) > 0);
        await("the points and sign-in days", () -> "1200".equals(((TextView) tab.findViewById(R.id.tv_3_1_3)).getText().toString())
                && rows(tab, R.id.rv_3_2_2) == 7);

        tab.findViewById(R.id.tv_3_2_3).performClick();
        await("the sign-in dialog", () -> shownDialog(QianDaoBtnDialog1.class) != null);
        assertEquals("+10 积分", ((TextView) shownDialog(QianDaoBtnDialog1.class).findViewById(R.id.tv_hit)).getText().toString());

        tab.findViewById(R.id.iv_shezhi).performClick();
        started(MySettingActivity.class);
    }
}
