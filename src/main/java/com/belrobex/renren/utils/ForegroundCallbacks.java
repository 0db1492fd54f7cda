/*
 * Turns activity resume and pause events into app-wide foreground and background notifications.
 * get() creates the single instance on its first call and registers it with the Application. The
 * resumed counter then counts resumed activities. Listeners hear onForeground when the counter
 * rises from zero and onBackground when it returns to zero.
 */
package com.belrobex.renren.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (a first screen resumes) and goes to
 * the background (the last resumed screen pauses).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ForegroundCallbacks instance;
    /**
     * A copy-on-write list lets a listener add or remove listeners during a notification without
     * disturbing the loop in progress.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int resumed;

    public static ForegroundCallbacks get(Context context) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumed++ == 0) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The positive check keeps the count from going negative when a pause arrives without a
        // matching resume, such as for an activity resumed before registration.
        if (resumed > 0 && --resumed == 0) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onForeground();

        void onBackground();
    }
}
