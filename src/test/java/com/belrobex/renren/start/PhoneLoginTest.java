package com.belrobex.renren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SMS code and phone login. */
public class PhoneLoginTest extends StartTestCase {
    /**
     * A number not used by the seeded users, so the successful login below yields a user with this
     * mobile.
     */
    private static final String PHONE = "13900000009";

    @Test
    public void getCodeChecksAgreementAndPhoneThenCountsDown() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, null);
        type(login, R.id.ed_phone, PHONE);
        click(login, R.id.tv_get_code);
        assertNotNull("agreement not asked", shownDialog(BottomSheetDialog.class));

        click(login, R.id.iv_selected);
        type(login, R.id.ed_phone, "");
        click(login, R.id.tv_get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_phone, PHONE);
        click(login, R.id.tv_get_code);
        // The server records each code it sends, keyed by phone, which shows that the request got
        // through.
        await("the SMS code", () -> server.state.smsCodes.containsKey(PHONE));
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // Looper time is advanced inside the wait, so the countdown's ticks run until the text
        // takes the form 剩余, some digits, s.
        await("the countdown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return getCode.getText().toString().matches("剩余\\d+s");
        });
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightCode() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, null);
        // The code is put into the server's store directly, so no SMS request is needed.
        server.state.smsCodes.put(PHONE, "246810");
        type(login, R.id.ed_phone, PHONE);
        type(login, R.id.ed_code, "246810");
        click(login, R.id.cl_login);
        assertNotNull("agreement not asked", shownDialog(BottomSheetDialog.class));

        click(login, R.id.iv_selected);
        type(login, R.id.ed_code, "135799");
        click(login, R.id.cl_login);
        await("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty token means no session was saved when the login was refused.
        assertEquals("", AccountUtils.getToken());

        type(login, R.id.ed_code, "246810");
        // RR0001 is an existing user's invite code, and the new user's invitedBy must point to
        // that user.
        type(login, R.id.ed_code_yq, "RR0001");
        click(login, R.id.cl_login);
        await("the session", () -> !AccountUtils.getToken().isEmpty());
        started(MainAiGouActivity.class);
        ServerState.User user = server.state.userByToken(AccountUtils.getToken());
        assertEquals(PHONE, user.mobile);
        assertEquals(String.valueOf(user.id), AccountUtils.getUserId());
        assertEquals(server.state.userByInviteCode("RR0001").id, (int) user.invitedBy);
    }

    @Test
    public void aLoginThatCannotReachTheServerSaysSo() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, null);
        click(login, R.id.iv_selected);
        type(login, R.id.ed_phone, PHONE);
        type(login, R.id.ed_code, "246810");
        // Stopping the server before the click makes the login request fail at the network level.
        server.stop();
        click(login, R.id.cl_login);
        await("the failure message", () -> "登录失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
