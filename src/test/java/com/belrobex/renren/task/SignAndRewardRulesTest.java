package com.belrobex.renren.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.net.SystemAPIService;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;

import java.time.Clock;
import java.time.Duration;

import org.junit.Test;

/** The rules under J7 and J8: one sign-in a day, and one reward per signed ad session. */
public class SignAndRewardRulesTest extends TaskTestCase {

    @Test
    public void signsOnceADayWithTheNextDaysPointsTomorrow() {
        SystemAPIService api = RetrofitFactory.getInstance().systemAPI();
        assertTrue(api.postSign().blockingFirst().getData());
        SystemBaseBean<Boolean> again = api.postSign().blockingFirst();
        assertEquals("fail", again.getStatus());
        assertEquals("今天已经签到过了，明天再来吧", again.getMessage());
        server.state.clock = Clock.offset(server.state.clock, Duration.ofDays(1));
        assertTrue(api.postSign().blockingFirst().getData());
        assertEquals(1200 + 10 + 20, server.state.points(user.id));
    }

    @Test
    public void aRewardNeedsTheSessionsSignAndIsPaidOnce() {
        SystemAPIService api = RetrofitFactory.getInstance().systemAPI();
        LotteryMsgBean session = api.getCheckAdNum(App.applicationIdString, App.getAppVersion()).blockingFirst().getData();
        String sign = AccountUtils.encryptMD5(user.id + "_3.0_" + session.getCombinedId() + "_" + App.getAppVersion()
                + "_" + session.getSecret());
        assertEquals("签名校验失败", reward(session, new StringBuilder(sign).reverse().toString()).getMessage());
        assertEquals(Integer.valueOf(30), reward(session, sign).getData());
        assertEquals("广告记录无效或奖励已领取", reward(session, sign).getMessage());
        assertEquals(1230, server.state.points(user.id));
    }

    private SystemBaseBean<Integer> reward(LotteryMsgBean session, String sign) {
        return RetrofitFactory.getInstance().systemAPI().getTaKuPoints("src", session.getCombinedId(), 3.0, 15, "net", "placement", "reward", 1, "",
                sign, "trans", String.valueOf(user.id), App.getAppVersion()).blockingFirst();
    }
}
