// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/** Error handed to IDJXCallback.onError. */
public class DJXError {
    /** The SDK has not been started (DJXSdk.start). */
    public static final int ERROR_NOT_STARTED = -1;
    /** A request argument is missing or invalid. */
    public static final int ERROR_BAD_ARGUMENT = -2;
    /** Login without a sign. */
    public static final int ERROR_NO_SIGN = -3;

    public int code;
    public String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "DJXError{code=" + code + ", msg='" + msg + "'}";
    }
}
