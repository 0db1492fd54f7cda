/*
 * Checks the My tab of the main screen for the seed user: the profile fields, copying the invite
 * code, the rows that open other screens, renaming, clearing the cache and logging out. Each test
 * opens the main screen on tab 4 and waits for the server's profile before acting. Screens started
 * before a step are drained, so that started(...) sees only what that step opened. Logout is
 * checked on both sides: the server no longer knows the token, and the local token is empty.
 */
package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.igo.main_my.activity.CustomerServiceActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.igo.main_my.activity.MyParticipateActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ShareActivity;
import com.belrobex.renren.ui.igo.main_my.activity.WebViewActivity;
import com.belrobex.renren.utils.FileUtils;
import com.belrobex.renren.utils.dialog.HintBtnDialog2;
import com.belrobex.renren.utils.dialog.XinXiLiuHitDialog;
import com.belrobex.renren.zwyt.dialog.EditTextBtnDialog;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.belrobex.renren.zwyt.main_my.activity.BindingInfoActivity;
import com.belrobex.renren.zwyt.main_my.activity.MyWithdrawalActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The My tab's profile and rows, the nickname, the cache, and logging out. */
public class MyTabTest extends TaskTestCase {

    @Test
    public void showsTheProfileCopiesTheInviteCodeAndOpensItsScreens() {
        MainAiGouActivity main = mainOnTab(4);
        await("the profile", () -> "RR0001".equals(text(main, R.id.tv_yqm)));
        assertEquals("小红", text(main, R.id.tv_name));
        assertEquals("1200", text(main, R.id.tv_jifen));
        click(main, R.id.tv_fz);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RR0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also shows a hint dialog. Dismissing it and draining earlier started screens
        // keeps them out of the row checks that follow.
        shownDialog(XinXiLiuHitDialog.class).dismiss();
        forgetStartedScreens();
        int[] rows = {R.id.cl_1_2, R.id.iv_kf, R.id.cl_content_2, R.id.cl_content_4, R.id.tv_wcyd, R.id.tv_jfmx,
                R.id.cl_3_2};
        Class<?>[] screens = {MyWithdrawalActivity.class, CustomerServiceActivity.class, ShareActivity.class,
                BindingInfoActivity.class, MyParticipateActivity.class, ExchangeManagementActivity.class,
                WebViewActivity.class};
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so the
        // first row must open the withdrawal screen.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void editsTheNicknameAndClearsTheCache() throws IOException {
        MainAiGouActivity main = mainOnTab(4);
        await("the profile", () -> "小红".equals(text(main, R.id.tv_name)));
        click(main, R.id.tv_name);
        EditTextBtnDialog edit = shownDialog(EditTextBtnDialog.class);
        ((TextView) edit.findViewById(R.id.tv_hit)).setText("红红");
        edit.findViewById(R.id.cl_ok).performClick();
        await("the new name", () -> "红红".equals(text(main, R.id.tv_name)));
        // user is the server's record of the seed user, so this shows the rename reached the
        // server and not only the label.
        assertEquals("红红", user.nickName);

        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 4096-byte file gives the cache a known entry that clearing must delete.
            out.write(new byte[4096]);
        }
        click(main, R.id.cl_2_3);
        shownDialog(HintBtnDialog2.class).findViewById(R.id.cl_ok).performClick();
        // Clearing is followed by delayed main-looper work. Advancing one second lets it and the
        // size label update run before the checks.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cached.exists());
        // The label is compared with the size recomputed after clearing, so other leftover cache
        // files do not break the check.
        assertEquals(FileUtils.getTotalCacheSize(main), text(main, R.id.tv_file_size));
    }

    @Test
    public void logoutEndsTheSession() {
        String token = AccountUtils.getToken();
        MainAiGouActivity main = mainOnTab(4);
        forgetStartedScreens();
        click(main, R.id.cl_6);
        shownDialog(HintBtnDialog2.class).findViewById(R.id.cl_ok).performClick();
        // Both conditions are polled together because the server logout and the screen closing
        // finish asynchronously.
        await("the logout", () -> server.state.userByToken(token) == null && main.isFinishing());
        started(PhoneLoginActivity.class);
        // Once the login screen has been taken, no further started screen may remain, so a logout
        // that opens login twice fails here.
        assertNull("login opened twice", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", AccountUtils.getToken());
    }
}
