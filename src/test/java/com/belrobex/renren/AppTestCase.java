package com.belrobex.renren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.server.StandInServer;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.DataCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: a fresh stand-in server per test, the app pointed at it through DataCenter's host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        DataCenter.saveChosenHost(App.getInstance(), server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs user in as the app does after a login answer: token, id and name saved. */
    protected void loginAs(ServerState.User user) {
        AccountUtils.saveToken(server.state.login(user));
        AccountUtils.saveUserId(String.valueOf(user.id));
        AccountUtils.saveUserName(user.nickName);
    }

    /**
     * Runs the main looper until condition holds (answers arrive from the server on other threads); the
     * looper's clock moves on as the waiting goes, as it would on a device.
     */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Taps sort tab number tab in the screen's tab strip (rv_content) once its list (srl) is at rest,
     * and waits for the reload, which adds to asked.
     */
    protected static void sortBy(Activity screen, int tab, List<String> asked) {
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        await("the list at rest", () -> srl.getState() == RefreshState.None);
        int before = asked.size();
        RecyclerView tabs = screen.findViewById(R.id.rv_content);
        await("tab " + tab, () -> tabs.findViewHolderForAdapterPosition(tab) != null);
        tabs.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.cl_content).performClick();
        await("the reload", () -> asked.size() > before && srl.getState() == RefreshState.None);
    }
}
