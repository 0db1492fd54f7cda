/*
 * Wraps an optional IDJXAdListener. Each of the seven overridden ad callbacks first writes a debug
 * line through DemoLog, then forwards the same arguments to the wrapped listener when one was
 * given. Passing null, as MyDramaDrawFragment does, makes this a pure logger.
 */
package com.belrobex.renren.ui.igo.duanju.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

import java.util.Map;

/**
 * Logs the ad events of a drama widget and hands them on to the given listener, if any.
 */
public class DefaultAdListener extends IDJXAdListener {
    private static final String TAG = "DefaultAdListener";
    /**
     * May be null; every callback checks it before forwarding.
     */
    private final IDJXAdListener listener;

    public DefaultAdListener(IDJXAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDJXAdRequest(Map<String, Object> map) {
        // The map is logged through its toString, so the line shows the entries the SDK passed.
        DemoLog.d(TAG, "onDJXAdRequest: " + map);
        if (listener != null) {
            listener.onDJXAdRequest(map);
        }
    }

    @Override
    public void onDJXAdRequestSuccess(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXAdRequestSuccess: " + map);
        if (listener != null) {
            listener.onDJXAdRequestSuccess(map);
        }
    }

    @Override
    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {
        // Only the code and message are logged here, not the map, although the map is still
        // forwarded.
        DemoLog.d(TAG, "onDJXAdRequestFail: " + code + ", " + msg);
        if (listener != null) {
            listener.onDJXAdRequestFail(code, msg, map);
        }
    }

    @Override
    public void onDJXAdShow(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXAdShow: " + map);
        if (listener != null) {
            listener.onDJXAdShow(map);
        }
    }

    @Override
    public void onDJXAdPlayComplete(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXAdPlayComplete: " + map);
        if (listener != null) {
            listener.onDJXAdPlayComplete(map);
        }
    }

    @Override
    public void onDJXAdClicked(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXAdClicked: " + map);
        if (listener != null) {
            listener.onDJXAdClicked(map);
        }
    }

    @Override
    public void onRewardVerify(Map<String, Object> map) {
        DemoLog.d(TAG, "onRewardVerify: " + map);
        if (listener != null) {
            listener.onRewardVerify(map);
        }
    }
}
