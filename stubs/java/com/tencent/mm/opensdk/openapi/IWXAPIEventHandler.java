// Stand-in for the WeChat open SDK (sign-in and pay need the WeChat app): answers requests itself, no network.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives what IWXAPI.handleIntent reads from an Intent WeChat sent.
 */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
