/*
 * Checks the ad modules on a plain HostActivity. The test registers itself with EventBus so that
 * onAd keeps the map each reward video posts. It then sends the Kuaishou result's signature to
 * notify_ks three times and the YLH result's signature to notify_ylh once, checking the codes
 * returned and the points paid. The second test checks that the CSJ feed ad fills a slot and that
 * the red-envelope dialog reports its tap and then clears itself.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.belrobex.renren.R;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.zwyt.bean.MainOpenAdBean;
import com.belrobex.renren.zwyt.csjad.CsjModule;
import com.belrobex.renren.zwyt.dialog.OnlineRedEnvelopeDialog;
import com.belrobex.renren.zwyt.ksad.KsModule;
import com.belrobex.renren.zwyt.ylhad.YlhModule;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The Kuaishou and YLH reward videos sign their results, which the server pays once; the CSJ feed ad; the red-envelope dialog. */
public class AdModulesTest extends OtherTestCase {
    /**
     * onAd writes this on each event and the awaits read it; it is set back to null between the
     * two videos so the second wait cannot pass on the first result.
     */
    private Map<?, ?> result;

    @Subscribe
    public void onAd(MessageEventBus event) {
        // The cast assumes that each MessageEventBus message received while registered carries a
        // Map.
        result = (Map<?, ?>) event.getMessage();
    }

    @Test
    public void signedRewardsArePaidOnce() {
        loginAs(xiaohong());
        int userId = xiaohong().id;
        HostActivity host = launch(HostActivity.class, null);
        // Registration happens only inside the try, and finally unregisters this instance even
        // when an assert fails.
        EventBus.getDefault().register(this);
        try {
            new KsModule(host).getKsRewardVideo(String.valueOf(userId), "123456", "KS广告");
            await("the Kuaishou reward", () -> result != null && "广告播放完成".equals(result.get("msg")));
            int ecpm = Integer.parseInt((String) result.get("ecpm"));
            // The first report is paid (code 1); the same transid and signature again returns 0,
            // and so does a new transid with a forged signature.
            assertEquals(1, ks("k1", userId, (String) result.get("sig"), ecpm, (String) result.get("timestamp")));
            assertEquals(0, ks("k1", userId, (String) result.get("sig"), ecpm, (String) result.get("timestamp")));
            assertEquals(0, ks("k2", userId, "forged", ecpm, (String) result.get("timestamp")));
            // Only the one paid report counts, at ecpm / 10 in integer division; for example, an
            // ecpm of 250 adds 25 to the starting 1200.
            assertEquals(1200 + ecpm / 10, server.state.points(userId));

            result = null;
            new YlhModule(host).getYlhRewardVideo(String.valueOf(userId), "654321,ylh-app", "YLH广告");
            await("the YLH reward", () -> result != null && "广告播放完成".equals(result.get("msg")));
            // The YLH report sends the transid, signature and ecpm from the posted result, with an
            // empty fourth argument as in ks, and expects code 1.
            SystemBaseBean<MainOpenAdBean> paid = RetrofitFactory.getInstance().systemAPI().notify_ylh(AccountUtils.getToken(),
                    (String) result.get("transid"), userId, "", (String) result.get("sig"), Integer.parseInt((String) result.get("ecpm"))).blockingFirst();
            assertEquals(1, paid.getCode());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void csjFeedAdAndRedEnvelopeDialog() {
        HostActivity host = launch(HostActivity.class, null);
        FrameLayout slot = new FrameLayout(host);
        new CsjModule(host).createExpressAd(slot, 400);
        await("the feed ad", () -> slot.getChildCount() > 0);

        boolean[] opened = {false};
        // The one-element array lets the lambda record isOk, since a lambda can only capture
        // effectively final locals.
        OnlineRedEnvelopeDialog dialog = OnlineRedEnvelopeDialog.showDialog(host, "红包", "", (isOk, d) -> opened[0] = isOk);
        dialog.findViewById(R.id.cl_2).performClick();
        assertTrue(opened[0]);
        // After setCle, the test expects both the dialog hidden and the static dialog field null.
        dialog.setCle();
        assertTrue(!dialog.isShowing() && OnlineRedEnvelopeDialog.dialog == null);
    }

    /**
     * Sends one Kuaishou reward report with the session token and returns only the server's code.
     */
    private static int ks(String transId, int userId, String sig, int ecpm, String timestamp) {
        return RetrofitFactory.getInstance().systemAPI()
                .notify_ks(AccountUtils.getToken(), transId, userId, "", sig, ecpm, timestamp).blockingFirst().getCode();
    }
}
