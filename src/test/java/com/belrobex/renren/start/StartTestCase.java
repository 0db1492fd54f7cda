package com.belrobex.renren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrobex.renren.AppTestCase;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.AppConstant;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * AppTestCase with the screens a test starts closed again afterwards (else they stay subscribed to
 * EventBus and answer the next test's events), and the ad ids the main screen loads put back.
 */
public abstract class StartTestCase extends AppTestCase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with the Intent the app built (null: none), as Android would. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The Intent of the next screen the app started (the system's permission requests passed over), which must be expected. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The showing dialog of that class, or null. */
    protected static <D extends Dialog> D shownDialog(Class<D> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            for (Runnable step : new Runnable[] {controller::pause, controller::stop, controller::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // already past that state
                }
            }
        }
        App.csjXinXiLiu = AppConstant.csjXinXiLiu;
        App.csjKaiPing = AppConstant.csjKaiPing;
        App.csjChaQuanPing = AppConstant.csjChaQuanPing;
        App.csjJiLiShiPing = AppConstant.csjJiLiShiPing;
        App.takuJiLiShiPing = AppConstant.takuJiLiShiPing;
    }
}
