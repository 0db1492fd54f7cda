// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/**
 * Ad events of a drama widget. The stand-in reports the app's own unlock ad (CustomAdCallback.onShow) as
 * onDJXAdShow, and plays no ads of its own except the instant unlock ad of MODE_COMMON (request, show, complete,
 * reward). Every map holds "drama_id" and "index".
 */
public abstract class IDJXAdListener {

    public void onDJXAdRequest(Map<String, Object> map) {
    }

    public void onDJXAdRequestSuccess(Map<String, Object> map) {
    }

    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDJXAdShow(Map<String, Object> map) {
    }

    public void onDJXAdPlayComplete(Map<String, Object> map) {
    }

    public void onDJXAdClicked(Map<String, Object> map) {
    }

    public void onRewardVerify(Map<String, Object> map) {
    }
}
