/*
 * Drives the team screens for xiaohong(): team figures, invite code and QR image, the managed team
 * and its members, reviewing a member's withdrawal, the user's own withdrawal, and the agreement
 * page under settings info. Figures are read through the private text helper. Each list screen is
 * launched from the intent the previous click started, and later() comes before its rows are
 * awaited.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.WebClientActivity;
import com.belrobex.renren.zwyt.main_my.activity.MyTeamActivity;
import com.belrobex.renren.zwyt.main_my.activity.MyTeamManageActivity;
import com.belrobex.renren.zwyt.main_my.activity.SettingInfoActivity;
import com.belrobex.renren.zwyt.main_my.activity.TeamInviteFriendActivity;
import com.belrobex.renren.zwyt.main_my.activity.TeamUserListActivity;
import com.belrobex.renren.zwyt.main_my.activity.TeamWithdrawalReviewActivity;
import com.belrobex.renren.zwyt.main_my.activity.WithdrawalInfoActivity;
import com.belrobex.renren.zwyt.request.TeamInviteFriendPresenter;

import org.junit.Test;

/** The team screens: the team figures, invite code and QR, members, withdrawing the dealer money, and reviewing a member's withdrawal. */
public class TeamTest extends OtherTestCase {

    @Test
    public void inviteMembersAndReview() {
        loginAs(xiaohong());
        MyTeamActivity team = launch(MyTeamActivity.class, null);
        // The two figures are joined with a space so one await checks both: 0.80 and 1.
        await("the team figures", () -> "0.80 1".equals(text(team, R.id.tv_1_3_1) + " " + text(team, R.id.tv_2_2_1)));
        click(team, R.id.cl_6);
        TeamInviteFriendActivity invite = launch(TeamInviteFriendActivity.class, started(TeamInviteFriendActivity.class));
        await("the invite code", () -> "RR0001".equals(((TextView) invite.findViewById(R.id.tv_code)).getText().toString()));
        await("the download QR", () -> ((ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        MyTeamManageActivity manage = launch(MyTeamManageActivity.class, null);
        later();
        await("the team and its money", () -> rows(manage, R.id.rv_content_list) == 1 && "0.80".equals(text(manage, R.id.tv_tgsy)));
        // Today's promotion income must be 0.00, and the cumulative income must match tv_yi_de on
        // the team screen.
        assertEquals("0.00 " + text(team, R.id.tv_yi_de), text(manage, R.id.tv_jrtg_sr) + " " + text(manage, R.id.tv_ljtg_sr));
        click(manage, R.id.xl_3_2);
        TeamUserListActivity members = launch(TeamUserListActivity.class, started(TeamUserListActivity.class));
        later();
        await("the members", () -> rows(members, R.id.rv_content_list) == 1 && "1".equals(text(members, R.id.tv_tdzrs)));

        click(manage, R.id.xl_3_3);
        TeamWithdrawalReviewActivity review = launch(TeamWithdrawalReviewActivity.class, started(TeamWithdrawalReviewActivity.class));
        later();
        await("the member's withdrawal", () -> rows(review, R.id.rv_content_list) == 1);
        // Tapping tv_pass in the first row approves the withdrawal, and the server's first
        // withdrawal then has applyStatus "20".
        root(review).findViewById(R.id.tv_pass).performClick();
        await("the approval", () -> "20".equals(other().withdrawals.get(0).applyStatus));
    }

    @Test
    public void withdrawalIsCheckedThenListed() {
        loginAs(xiaohong());
        TeamInviteFriendActivity invite = launch(TeamInviteFriendActivity.class, null);
        TeamInviteFriendPresenter presenter = new TeamInviteFriendPresenter(invite, invite, invite);
        // withdraw is called with type 1 both times. 9.00 is refused with the insufficient-amount
        // toast and 2.00 is submitted; the record screen then lists one row and shows 1.50.
        presenter.withdraw("9.00", 1);
        awaitToast("可提现金额不足");
        presenter.withdraw("2.00", 1);
        awaitToast("提现申请已提交");

        WithdrawalInfoActivity records = launch(WithdrawalInfoActivity.class, started(WithdrawalInfoActivity.class));
        later();
        await("the withdrawal record and what is left", () -> rows(records, R.id.rv_content_list) == 1
                && "1.50".equals(text(records, R.id.tv_money)));
    }

    /**
     * Casts the view to TextView; an id that is missing or not a TextView throws instead of
     * returning.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsInfoOpensTheAgreementPages() {
        // cl_content_3 starts WebClientActivity, whose WebView must have last loaded App.ysUrl.
        click(launch(SettingInfoActivity.class, null), R.id.cl_content_3);
        Intent page = started(WebClientActivity.class);
        WebClientActivity web = launch(WebClientActivity.class, page);
        assertNotNull(web.findViewById(R.id.web_view));
        assertEquals(App.ysUrl, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
