/*
 * Adds helpers to StartTestCase for fragments that no app screen hosts. host launches HostActivity
 * and commits the fragment into its generated container. The rows and tapRow helpers read and tap
 * RecyclerView rows, later() runs delayed posts, and the remaining helpers fetch users, endpoints
 * and toasts from the server state.
 */
package com.belrobex.renren.other;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.server.OtherEndpoints;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.start.StartTestCase;

import java.time.Duration;

import org.robolectric.shadows.ShadowToast;

/** StartTestCase plus a host screen for the old tabs (no screen of the app hosts them) and shared look-ups. */
public abstract class OtherTestCase extends StartTestCase {

    /** A plain CommonBaseActivity holding one fragment, as the app's tab screens do. */
    public static class HostActivity extends CommonBaseActivity {
        @Override
        protected int getLayoutId() {
            // Returns CUSTOM_LAYOUT, and init then supplies the content view itself.
            return CUSTOM_LAYOUT;
        }

        @Override
        protected void init() {
            FrameLayout content = new FrameLayout(this);
            // A generated id gives host() a container to add the fragment into.
            content.setId(View.generateViewId());
            setContentView(content);
        }
    }

    protected <F extends Fragment> F host(F fragment) {
        HostActivity host = launch(HostActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(((View) CommonBaseActivity.getContentView(host)).getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    protected ServerState.User xiaohong() {
        return server.state.userByMobile("13800000001");
    }

    protected ServerState.User xiaoming() {
        return server.state.userByMobile("13800000002");
    }

    protected OtherEndpoints other() {
        return OtherEndpoints.of(server.state);
    }

    protected static int rows(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as zero rows, so awaits on rows can poll while loading
        // is still under way.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps row position of the list (its cl_content, where the adapters listen, else the row). */
    protected static void tapRow(View root, int id, int position) {
        // Throws a NullPointerException if that row is not laid out yet, so callers wait for the
        // rows first.
        View row = ((RecyclerView) root.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
        View content = row.findViewById(R.id.cl_content);
        (content != null ? content : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    /** Lets the screens' delayed refreshes (posted 400 ms ahead) run. */
    protected static void later() {
        // One second of looper time covers the 400 ms delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
