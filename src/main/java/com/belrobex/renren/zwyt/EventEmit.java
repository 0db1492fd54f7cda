package com.belrobex.renren.zwyt;

import android.app.Activity;

import com.belrobex.renren.ui.MessageEventBus;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Posts ad events on the app's EventBus: the type is the ad's owner ("IGO广告") and the map
 * carries "msg" with what happened.
 */
public class EventEmit {
    /** The activity the last ad module was created for. */
    public static Activity myContext;

    public void ggRun(String type, Map map) {
        EventBus.getDefault().post(new MessageEventBus(type, map));
    }

    /** Posts the map with msg put under "msg". */
    public void run(String type, Map map, String msg) {
        map.put("msg", msg);
        ggRun(type, map);
    }
}
