/*
 * Seeds the server with point movements or invitees for the logged-in seed user, then checks that
 * the screens listing them show the matching rows and totals.
 */
package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.igo.main_my.activity.InviteFriendsListActivity;

import org.junit.Test;

/** Points records and the invite list. */
public class PointsAndInvitesTest extends TaskTestCase {

    @Test
    public void pointsRecordsShowTotalsAndRecordsWithAFeedAdRow() {
        // Starting from 1200, the 30 credit makes the shown total 1230. The 100 spend appears only
        // as consumption of -100 and is not taken off that total.
        server.state.credit(user.id, 30, "观看激励视频");
        server.state.spend(user.id, 100, "积分抽奖");
        ExchangeManagementActivity screen = launch(ExchangeManagementActivity.class, null);
        later();
        await("the records", () -> rows(screen, R.id.rv_content_list) == 4);
        assertEquals("1230  分", text(screen, R.id.tv_total));
        assertEquals("-100  分", text(screen, R.id.tv_total_consume));
    }

    @Test
    public void inviteListShowsWhoSignedUpWithTheCode() {
        for (String mobile : new String[] {"13900000001", "13900000002"}) {
            // Each added user is marked as invited by the seed user, so the list and its count
            // must show exactly these two.
            server.state.addUser(mobile).invitedBy = user.id;
        }
        InviteFriendsListActivity screen = launch(InviteFriendsListActivity.class, null);
        later();
        await("the invitees", () -> rows(screen, R.id.rv_content_list) == 2);
        assertEquals("邀请人数：2人", text(screen, R.id.tv_yqNum));
    }
}
