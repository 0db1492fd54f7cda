package com.belrobex.renren.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.start.StartTestCase;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.bytedance.sdk.djx.standin.DramaStore;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The Task and My tabs' tests: logged in as the seed user 小红 (1200 points, three lottery entries). */
public abstract class TaskTestCase extends StartTestCase {
    protected ServerState.User user;

    @Before
    public void logIn() {
        DramaStore.reset(); // else InnerManager hands out an earlier test's application
        user = server.state.userByMobile("13800000001");
        loginAs(user);
    }

    @After
    public void resetSignFlag() {
        MainAiGouActivity.postSign = false;
    }

    /** The main screen on tab index (3 tasks, 4 mine). */
    protected MainAiGouActivity mainOnTab(int index) {
        MainAiGouActivity main = launch(MainAiGouActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Drops the screens started so far (a later started(...) then sees only what follows). */
    protected static void forgetStartedScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // not this step's
        }
    }

    /** Lets delayed work run (the lists' 400 ms refresh and its pull-down animation). */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps row position of a list. */
    protected static void clickRow(Activity activity, int id, int position) {
        row(activity, id, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of row position of a list, laid out. */
    protected static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
