package com.belrobex.renren.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.net.SystemAPIService;
import com.belrobex.renren.server.ServerState;
import com.belrobex.renren.server.ShopEndpoints;
import com.belrobex.renren.start.StartTestCase;

import java.util.function.Function;

import io.reactivex.Observable;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** The shop tests: 小红 (1200 points) logged in, the looper's clock run, the shop's server state at hand. */
public abstract class ShopTestCase extends StartTestCase {
    protected ServerState.User hong;
    protected ServerState.User ming;

    @Before
    public void logIn() {
        hong = server.state.userByMobile("13800000001");
        ming = server.state.userByMobile("13800000002");
        loginAs(hong);
    }

    protected ShopEndpoints shop() {
        return ShopEndpoints.of(server.state);
    }

    /** Settles until the list shows count rows. */
    protected static void rows(RecyclerView list, int count) {
        await(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Taps the view with that id in the list's row at position (the row itself when it has the id). */
    protected static void tapRow(RecyclerView list, int position, int id) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void settleToast(String toast) {
        await("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Calls an endpoint as the logged-in app does and returns the answer. */
    protected static <T> SystemBaseBean<T> call(Function<SystemAPIService, Observable<SystemBaseBean<T>>> request) {
        return request.apply(RetrofitFactory.getInstance().systemAPI()).blockingFirst();
    }

    /** Hosts a fragment as its activities do, in a plain screen of the app's base class. */
    protected <F extends Fragment> F host(F fragment) {
        Host host = launch(Host.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    public static class Host extends CommonBaseActivity {
        @Override
        protected int getLayoutId() {
            return CUSTOM_LAYOUT;
        }

        @Override
        protected void init() {
        }
    }
}
