/*
 * Every callback checks the wrapped listener for null before forwarding to it. Page change, play,
 * completion and over events are also logged. Pause, continue, close and the two gallery callbacks
 * forward without logging. onDJXVideoOver does its own work first, reading the drama id and
 * episode from the SDK's map and posting them on the default EventBus; only then does it forward.
 */
package com.belrobex.renren.ui.igo.duanju.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.igo.duanju.bean.DJAdBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands the events of a drama widget on to the given listener, and posts "短剧观看完毕" with the
 * drama id and episode when an episode stops playing.
 */
public class DefaultDramaListener extends IDJXDramaListener {
    private static final String TAG = "DefaultDramaListener";
    private final IDJXDramaListener listener;

    public DefaultDramaListener(IDJXDramaListener listener) {
        this.listener = listener;
    }

    @Override
    public View createCustomView(ViewGroup parent, Map<String, Object> paramsMap) {
        // Without a wrapped listener, the base class's createCustomView is used.
        return listener != null ? listener.createCustomView(parent, paramsMap) : super.createCustomView(parent, paramsMap);
    }

    @Override
    public void onDJXPageChange(int position, Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXPageChange: " + position);
        if (listener != null) {
            listener.onDJXPageChange(position, map);
        }
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXVideoPlay: " + map);
        if (listener != null) {
            listener.onDJXVideoPlay(map);
        }
    }

    @Override
    public void onDJXVideoPause(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXVideoPause(map);
        }
    }

    @Override
    public void onDJXVideoContinue(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXVideoContinue(map);
        }
    }

    @Override
    public void onDJXVideoCompletion(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXVideoCompletion: " + map);
        if (listener != null) {
            listener.onDJXVideoCompletion(map);
        }
    }

    @Override
    public void onDJXVideoOver(Map<String, Object> map) {
        DemoLog.d(TAG, "onDJXVideoOver: " + map);
        // Both values must be Number instances; a missing key or another type skips the post, but
        // the call is still forwarded below.
        if (map != null && map.get("drama_id") instanceof Number && map.get("index") instanceof Number) {
            DJAdBean bean = new DJAdBean();
            // Going through Number accepts any boxed numeric type: an Integer 42 becomes drama id
            // 42L, and a Long 3 for the index becomes the int 3.
            bean.setDrama_id(((Number) map.get("drama_id")).longValue());
            bean.setIndex(((Number) map.get("index")).intValue());
            // Subscribers to MessageEventBus on the greenrobot default EventBus receive the tag
            // text together with the DJAdBean.
            EventBus.getDefault().post(new MessageEventBus("短剧观看完毕", bean));
        }
        if (listener != null) {
            listener.onDJXVideoOver(map);
        }
    }

    @Override
    public void onDJXClose() {
        if (listener != null) {
            listener.onDJXClose();
        }
    }

    @Override
    public void onDramaGalleryShow(Map<String, Object> map) {
        if (listener != null) {
            listener.onDramaGalleryShow(map);
        }
    }

    @Override
    public void onDramaGalleryClick(Map<String, Object> map) {
        if (listener != null) {
            listener.onDramaGalleryClick(map);
        }
    }
}
