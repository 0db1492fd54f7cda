package com.belrobex.renren.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.wx.uikit.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat starts with the result of a payment. It posts MessageEventBus("支付成功",
 * errCode) when the order was paid and MessageEventBus("取消支付", errCode) otherwise, then
 * finishes. It shows nothing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * No payment is under way.
     */
    public static final int NONE_TYPE = 0;
    /**
     * A member-card (traffic) payment, set by AccountUtils.payForWeChat.
     */
    public static final int TRAFFIC_TYPE = 1;
    /**
     * The kind of the payment last sent to WeChat.
     */
    public static int CURRENT_TYPE = NONE_TYPE;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The payment is over either way, so nothing is under way any more.
            CURRENT_TYPE = NONE_TYPE;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageEventBus("支付成功", resp.errCode));
            } else {
                EventBus.getDefault().post(new MessageEventBus("取消支付", resp.errCode));
            }
        }
        finish();
    }
}
