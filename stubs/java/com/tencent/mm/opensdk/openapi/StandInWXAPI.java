// Stand-in for the WeChat open SDK (sign-in and pay need the WeChat app): answers requests itself, no network.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Plays WeChat's part: a SendAuth.Req is answered with a fresh auth code (errCode ERR_OK) by
 * starting the app's <package>.wxapi.WXEntryActivity; a PayReq is answered by starting
 * <package>.wxapi.WXPayEntryActivity with a PayResp whose errCode is ERR_USER_CANCEL unless a
 * test set another answer with WXAPIFactory.setPayAnswerForTests.
 */
final class StandInWXAPI implements IWXAPI {
    private static final String TAG = "WXAPI";
    private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";

    private Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId != null) {
            this.appId = appId;
        }
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true here, unlike the real SDK, which checks that the WeChat app is installed.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (context == null || req == null) {
            Log.w(TAG, "sendReq: no context or no request");
            return false;
        }
        if (!req.checkArgs()) {
            Log.w(TAG, "sendReq: request fields are missing: " + req.getClass().getName());
            return false;
        }
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            // This stub makes the auth code locally; the real SDK gets it from WeChat after the
            // user signs in.
            resp.code = "wxcode-" + UUID.randomUUID().toString().replace("-", "");
            resp.state = auth.state;
            resp.transaction = auth.transaction;
            resp.openId = auth.openId;
            resp.lang = "zh_CN";
            resp.country = "CN";
            return answer(".wxapi.WXEntryActivity", resp);
        }
        if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            // The result is WXAPIFactory's test setting, not a real WeChat payment.
            resp.errCode = WXAPIFactory.payAnswer();
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WXAPIFactory.recordPaid(pay.prepayId);
            }
            resp.errStr = resp.errCode == BaseResp.ErrCode.ERR_OK ? null : "payment not made";
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            resp.transaction = pay.transaction;
            resp.openId = pay.openId;
            return answer(".wxapi.WXPayEntryActivity", resp);
        }
        Log.w(TAG, "sendReq: unsupported request " + req.getClass().getName());
        return false;
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        // Always false here; the real SDK hands the response to WeChat.
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(KEY_COMMAND_TYPE)) {
            return false;
        }
        // Only auth and pay answers are read, unlike the real SDK, which handles more command
        // types.
        switch (extras.getInt(KEY_COMMAND_TYPE)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                handler.onResp(new PayResp(extras));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void detach() {
        context = null;
    }

    private boolean answer(String activitySuffix, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + activitySuffix);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no " + activitySuffix + " in " + context.getPackageName(), e);
            return false;
        }
    }
}
