/*
 * Drives the phone login screen through a WeChat sign-in and then checks the account the server
 * recorded. A first tap on login without the agreement ticked must show a bottom sheet and start
 * no screen. The test then ticks the agreement, fills a phone number and invite code, and launches
 * WXEntryActivity with the intent that was started. Finally it checks that the server's user for
 * the stored token has the configured WeChat open id, the stored user id and the inviter found by
 * that code.
 */
package com.belrobex.renren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.belrobex.renren.R;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.wxapi.WXEntryActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** WeChat login through the WeChat stand-in and the app's WXEntryActivity. */
public class WeChatLoginTest extends StartTestCase {

    @Test
    public void weChatLoginSignsInWithTheInviteCode() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, null);
        click(login, R.id.tv_login);
        assertNotNull("agreement not asked", shownDialog(BottomSheetDialog.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(login, R.id.iv_selected);
        type(login, R.id.ed_phone, "13900000009");
        type(login, R.id.ed_code_yq, "RR0002");
        click(login, R.id.tv_login);
        launch(WXEntryActivity.class, started(WXEntryActivity.class));
        // The token is stored asynchronously, so the test polls until it is non-empty before
        // expecting the main screen.
        await("the session", () -> !AccountUtils.getToken().isEmpty());
        started(MainAiGouActivity.class);

        ServerState.User user = server.state.userByToken(AccountUtils.getToken());
        assertEquals(server.state.app.get("wxOpenId").getAsString(), user.wxOpenId);
        assertEquals(String.valueOf(user.id), AccountUtils.getUserId());
        assertEquals(server.state.userByInviteCode("RR0002").id, (int) user.invitedBy);
    }
}
