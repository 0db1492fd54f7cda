// Stand-in for the Tencent GDT (YLH) ads SDK, not served by any registry: loads and shows at once, no network.
package com.qq.e.comm.util;

/**
 * Why a load or a show failed.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
