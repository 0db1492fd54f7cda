/*
 * Keeps one process-wide list of listeners; adding ignores null and duplicates, and adding and
 * removing are synchronized. sendEvent copies the list under the lock and delivers the event to
 * that copy. Delivery runs inline when sendEvent is called on the main thread and is otherwise
 * posted to a handler on the main looper.
 */
package com.belrobex.renren.ui.igo.duanju.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A small in-app bus for the drama screens: sendEvent hands the event to every listener on the
 * main thread.
 */
public class Bus {
    private static final Bus INSTANCE = new Bus();
    private final List<IBusListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Bus getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(IBusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(IBusListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(final Object event) {
        final List<IBusListener> copy;
        synchronized (this) {
            // Delivering from a copy lets a listener remove itself inside onBusEvent without
            // changing the list being iterated. A listener removed after the copy is taken still
            // receives this event.
            copy = new ArrayList<>(listeners);
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (IBusListener listener : copy) {
                    listener.onBusEvent(event);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            handler.post(deliver);
        }
    }

    public interface IBusListener {
        void onBusEvent(Object event);
    }
}
