package com.belrobex.renren.drama;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.MainAiGouActivity;

import com.belrobex.renren.start.StartTestCase;
import com.belrobex.renren.ui.igo.duanju.DramaDetailActivity;
import com.bytedance.sdk.djx.standin.DramaStore;


import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The drama and lottery tests: the drama SDK stand-in reset, the tab's permissions granted, the looper's clock run. */
public abstract class DramaTestCase extends StartTestCase {

    @Before
    public void resetDramaSdk() {
        DramaStore.reset();
        DramaDetailActivity.outerDrama = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the main screen's tab at index and returns its fragment, of class type. */
    protected static <F extends Fragment> F showTab(MainAiGouActivity main, int index, Class<F> type) {
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The Intent of the next screen of that class the app started (other screens started before it are skipped). */
    protected static Intent startedScreen(Class<? extends Activity> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Taps the view with that id and returns the Intent of the screen of that class it started. */
    protected static Intent tapOpens(View root, int id, Class<? extends Activity> type) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return startedScreen(type);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view with that id in the list's row at position. */
    protected static void tapRow(RecyclerView list, int position, int id) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
