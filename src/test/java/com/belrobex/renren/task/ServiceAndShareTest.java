/*
 * Checks the customer service screen and the share poster screen, both of which load pictures from
 * the server. The service test waits for the picture, then checks that the copied group number
 * reached the clipboard. The poster test waits for the poster and QR code and saves, expecting one
 * non-empty PNG in the public Pictures folder. It then shares and checks that the share intent's
 * stream points at that file through the app's file provider.
 */
package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_my.activity.CustomerServiceActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ShareActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Customer service and the share poster. */
public class ServiceAndShareTest extends TaskTestCase {

    @Test
    public void customerServiceShowsTheImageAndCopiesTheGroupNumber() {
        CustomerServiceActivity screen = launch(CustomerServiceActivity.class, null);
        await("the service picture", () -> shown(screen, R.id.iv_kf));
        click(screen, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharePosterIsShownSavedAsPngAndShared() {
        // as on a device, the public Pictures folder lies under the external storage root the provider exposes
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ShareActivity screen = launch(ShareActivity.class, null);
        await("the poster", () -> shown(screen, R.id.iv_share_hb) && shown(screen, R.id.iv_qr_code));
        assertEquals("RR0001", text(screen, R.id.tv_code));
        click(screen, R.id.ll_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, so a save that writes nothing, or writes twice, fails
        // here.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        click(screen, R.id.ll_share);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri poster = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belrobex.renren.myFileProvider", poster.getAuthority());
        // The provider URI's path must end with the saved file's name, which ties the shared
        // stream to the file saved just before.
        assertTrue(poster.getPath().endsWith(saved[0].getName()));
    }

    /** Whether Glide put the server's picture into the image view. */
    private static boolean shown(Activity activity, int id) {
        // An image view with no drawable, or with a drawable of another type, gives false, which
        // keeps the surrounding await polling.
        return ((ImageView) activity.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }
}
