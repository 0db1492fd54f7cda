/*
 * Drives the app through a first run the way a user would: launch screen, agreement, phone login,
 * then the main screen and each of its tabs, saving a numbered PNG after each step. startTheApp
 * uses StartTestCase's launch, started, shownDialog, click and type. It reads the SMS code from
 * the test server's state and waits for a stored token before opening the main screen. The shots
 * counter numbers the files, so their names sort in the order they were taken.
 */
package com.belrobex.renren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.belrobex.renren.start.StartTestCase;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;
import com.belrobex.renren.zwyt.dialog.AgreementDialog;
import com.belrobex.renren.zwyt.ksad.ScjStartActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher under Robolectric with the server replacement running, and follows
 * its own navigation (agreement accepted, phone login with the server's SMS code, main screen and its
 * five tabs), writing a PNG of each screen to target/screenshots/. Not a test (surefire's default
 * patterns skip it); run it with
 * mvn -B test -Dtest=StartTheApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTheApp extends StartTestCase {
    private static final String PHONE = "13912345678";
    /**
     * These name the screenshots of the tab buttons, in order. The loop clicks one child of the
     * tab group per entry, so the group needs at least five children.
     */
    private static final String[] TABS = {"drama-feed", "dramas", "lottery", "tasks", "mine"};
    private final File folder = new File("target/screenshots");
    /**
     * Incremented before use, so the first file is 01-agreement.png.
     */
    private int shots;

    @Test
    public void startTheApp() throws IOException {
        ScjStartActivity start = launch(ScjStartActivity.class, null);
        screenshot(start, "agreement");
        shownDialog(AgreementDialog.class).findViewById(R.id.cl_ok).performClick();
        // Idling the main looper runs whatever the dialog's click posted before the login screen
        // is launched.
        shadowOf(Looper.getMainLooper()).idle();

        PhoneLoginActivity login = launch(PhoneLoginActivity.class, started(PhoneLoginActivity.class));
        screenshot(login, "login");
        click(login, R.id.iv_selected);
        type(login, R.id.ed_phone, PHONE);
        click(login, R.id.tv_get_code);
        // The code comes from the server state's record of sent codes, keyed by phone number, so
        // no real SMS is involved.
        await("the SMS code", () -> server.state.smsCodes.containsKey(PHONE));
        type(login, R.id.ed_code, server.state.smsCodes.get(PHONE));
        screenshot(login, "login-with-code");
        click(login, R.id.cl_login);
        // Login counts as complete once a non-empty token has been stored.
        await("the session", () -> !AccountUtils.getToken().isEmpty());

        MainAiGouActivity main = launch(MainAiGouActivity.class, started(MainAiGouActivity.class));
        // The update dialog is photographed, then dismissed through its cancel button before any
        // tab is visited.
        await("the update prompt", () -> shownDialog(UpdateBtnDialog.class) != null);
        screenshot(main, "main-update-prompt");
        shownDialog(UpdateBtnDialog.class).findViewById(R.id.cl_cancel).performClick();
        RadioGroup tabs = main.findViewById(R.id.main_tab_group);
        // Each pass clicks one tab child, waits, and draws the screen. For example, i = 2 clicks
        // the third child and writes 07-main-tab-lottery.png, after the four earlier shots and
        // tabs 0 and 1.
        for (int i = 0; i < TABS.length; i++) {
            tabs.getChildAt(i).performClick();
            settle();
            screenshot(main, "main-tab-" + TABS[i]);
        }
    }

    /** Gives the screen's requests time to be answered. */
    private void settle() {
        // The condition checks only the clock, so this waits about 1.5 s whatever arrives. Answers
        // that arrive during the wait are still processed.
        long until = System.currentTimeMillis() + 1500;
        await("answers", () -> System.currentTimeMillis() >= until);
    }

    /** Draws the screen's window and any dialog showing over it to NN-name.png. */
    private void screenshot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. At w360dp-h640dp-xhdpi a full-screen
        // window is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Each showing dialog gets a translucent black wash and is drawn centred. For example, a
        // 600 px wide dialog over a 720 px window is shifted right by 60 px.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            // Dialogs that are no longer showing, or not yet laid out (width 0), are skipped.
            if (dialog.isShowing() && window.getWidth() > 0) {
                canvas.drawColor(0x99000000);
                // save and restore keep each dialog's translation from adding to the next one's.
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        folder.mkdirs();
        // Two-digit numbering keeps files in order past nine, for example 10-main-tab-mine.png.
        File file = new File(folder, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            // compress returns false on failure, which stops the run rather than leaving a broken
            // file behind.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
