// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Events of a drama widget; override what you need. Every map holds "drama_id" (Long), "index" (Integer, 1-based
 * episode), "title", "total" (Integer), "type", "cover_image"; video events add "position_ms" and "duration_ms"
 * (Long), and onDJXVideoOver adds "percent" (Integer 0-100).
 */
public abstract class IDJXDramaListener {

    /** A view laid over the video of the given drama; null for none. */
    public View createCustomView(ViewGroup parent, Map<String, Object> paramsMap) {
        return null;
    }

    /** The widget moved to another episode or drama (position: 0-based episode). */
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    /** An episode started playing. */
    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    /** An episode played to its end. */
    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    /** An episode stopped playing (ended, or the user moved on); once per play. */
    public void onDJXVideoOver(Map<String, Object> map) {
    }

    /** The user pressed the widget's back/close button. */
    public void onDJXClose() {
    }

    public void onDramaGalleryShow(Map<String, Object> map) {
    }

    /** An episode was picked in the gallery. */
    public void onDramaGalleryClick(Map<String, Object> map) {
    }
}
