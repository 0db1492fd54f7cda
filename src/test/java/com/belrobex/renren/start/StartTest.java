/*
 * Covers ScjStartActivity's agreement dialog and the SplashActivity path to the main screen.
 * Accepting stores "1" for the agreement and moves on to phone login. Declining calls System.exit,
 * which the test catches with a temporary SecurityManager that throws in checkExit. With a token
 * and a splash id saved, the start screen skips the dialog and the splash waits before opening
 * MainAiGouActivity. A splash recreated during that wait still opens it only once.
 */
package com.belrobex.renren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.zwyt.dialog.AgreementDialog;
import com.belrobex.renren.zwyt.ksad.ScjStartActivity;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;
import com.belrobex.renren.zwyt.login.SplashActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher's agreement gate, and the splash ad on the way to the main screen. */
public class StartTest extends StartTestCase {

    @Test
    public void acceptingTheAgreementGoesOnToLogin() {
        ScjStartActivity start = launch(ScjStartActivity.class, null);
        AgreementDialog dialog = shownDialog(AgreementDialog.class);
        dialog.findViewById(R.id.cl_ok).performClick();
        // Idling lets the dialog dismiss and the next screen start before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", AccountUtils.getReedAgreement());
        assertFalse(dialog.isShowing());
        started(PhoneLoginActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void decliningTheAgreementExits() {
        launch(ScjStartActivity.class, null);
        AgreementDialog dialog = shownDialog(AgreementDialog.class);
        // The previous manager is kept, so the finally block can restore it for later tests.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so only exit is blocked.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing stops the exit and unwinds out of performClick into the catch below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.cl_cancel).performClick();
            fail("declining did not exit");
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(previous);
        }
        // An empty value means declining stored nothing, and no screen was started either.
        assertEquals("", AccountUtils.getReedAgreement());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withATokenTheSplashAdLeadsToTheMainScreen() {
        loginAs(server.state.userByMobile("13800000001"));
        // With a token and this saved id, the start screen goes on to SplashActivity without
        // asking again.
        AccountUtils.saveCsjKPId("gm-splash-001");
        launch(ScjStartActivity.class, null);
        assertNull("agreement asked again", shownDialog(AgreementDialog.class));

        SplashActivity splash = launch(SplashActivity.class, started(SplashActivity.class));
        // One child in fl_content is expected, and nothing may be started before the wait.
        assertEquals("the ad is not shown", 1, ((ViewGroup) splash.findViewById(R.id.fl_content)).getChildCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 3.5 seconds of looper time is enough for the splash to move on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        started(MainAiGouActivity.class);
    }

    @Test
    public void aSplashRecreatedByRotationOpensTheMainScreenOnce() {
        loginAs(server.state.userByMobile("13800000001"));
        AccountUtils.saveCsjKPId("gm-splash-001");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.recreate();
        // After 5 seconds, any wait left by either splash instance has passed, yet only one
        // main-screen intent may be queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        started(MainAiGouActivity.class);
        assertNull("the main screen opened twice", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // This controller was built directly rather than through launch, so closeScreens does not
        // know it and it is torn down by hand.
        splash.pause().stop().destroy();
    }
}
