// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.standin.DramaStore;
import com.bytedance.sdk.djx.standin.StandInFactory;
import com.bytedance.sdk.djx.standin.StandInService;

/**
 * Entry point: init, then start; once start has reported success, isStartSuccess() is true and service() and
 * factory() serve the catalogue. Tests reset everything with DramaStore.reset().
 */
public final class DJXSdk {
    private static final IDJXService SERVICE = new StandInService();
    private static final IDJXWidgetFactory FACTORY = new StandInFactory();

    private DJXSdk() {
    }

    /**
     * Keeps the application context and reads the catalogue.
     *
     * @param configName name of the app's settings file; the stand-in reads its catalogue from djx/dramas.json instead
     */
    public static void init(Context context, String configName, DJXSdkConfig config) {
        DramaStore.get().init(context, config != null && config.isDebug());
    }

    /** Answers on the main thread: success once init was called (isStartSuccess() is true before the call). */
    public static void start(final StartListener listener) {
        DramaStore.get().start(listener);
    }

    public static boolean isStartSuccess() {
        return DramaStore.get().isStarted();
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    /** The answer to start. */
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
