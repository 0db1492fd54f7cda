// Stand-in for the WeChat open SDK (sign-in and pay need the WeChat app): answers requests itself, no network.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates IWXAPI handles.
 */
public final class WXAPIFactory {
    private static volatile int sPayAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }

    /**
     * For tests only: sets the errCode every later PayReq is answered with (BaseResp.ErrCode.ERR_OK
     * for paid). The default, and the value to set back after a test, is ERR_USER_CANCEL (unpaid).
     */
    public static void setPayAnswerForTests(int errCode) {
        sPayAnswer = errCode;
    }

    static int payAnswer() {
        return sPayAnswer;
    }

    static void recordPaid(String prepayId) {
        PAID.add(prepayId);
    }

    /** WeChat Pay's own record, as a merchant's server would query it: whether this prepay order was paid. */
    public static boolean isPaid(String prepayId) {
        return prepayId != null && PAID.contains(prepayId);
    }
}
