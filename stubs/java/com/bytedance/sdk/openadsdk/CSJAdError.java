// Stand-in for the CSJ (Pangle) ads SDK, not served by any registry: loads and shows at once, no network.
package com.bytedance.sdk.openadsdk;

/**
 * Why a splash ad failed to load or render.
 */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "CSJAdError{code=" + code + ", msg=" + msg + "}";
    }
}
