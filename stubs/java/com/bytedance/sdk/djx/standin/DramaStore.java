// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's state, all in memory: the catalogue (read once from the class path resource djx/dramas.json, or
 * the asset of that name), the watch history, the unlocked episodes, the logged-in user and whether start
 * succeeded. Tests call {@link #reset()} between cases.
 */
public final class DramaStore {
    public static final String CATALOGUE = "djx/dramas.json";
    static final String TAG = "DJXSdk";
    private static final long DEFAULT_EPISODE_MS = 60000L;
    private static final DramaStore INSTANCE = new DramaStore();

    private Context context;
    private boolean initialised;
    private boolean started;
    private boolean debug;
    private List<DJXDrama> catalogue;
    private final Map<Long, Long> episodeMs = new HashMap<>();
    /** Drama id to {last episode, time}; iteration order is oldest first. */
    private final LinkedHashMap<Long, long[]> history = new LinkedHashMap<>();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();
    private DJXUser user;

    private DramaStore() {
    }

    public static DramaStore get() {
        return INSTANCE;
    }

    /** Forgets everything: not initialised or started, no history, no unlocks, no user; the catalogue is re-read. */
    public static void reset() {
        DramaStore s = INSTANCE;
        synchronized (s) {
            s.context = null;
            s.initialised = false;
            s.started = false;
            s.debug = false;
            s.catalogue = null;
            s.episodeMs.clear();
            s.history.clear();
            s.unlocked.clear();
            s.user = null;
        }
    }

    public synchronized void init(Context ctx, boolean debug) {
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
        }
        this.debug = debug;
        initialised = true;
        catalogue();
        log("init, " + catalogue.size() + " dramas");
    }

    public void start(final DJXSdk.StartListener listener) {
        final boolean ok;
        synchronized (this) {
            ok = initialised;
            if (ok) {
                started = true;
            }
        }
        log("start: " + ok);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onStartComplete(true, "success", null);
                } else {
                    listener.onStartComplete(false, "DJXSdk.init has not been called",
                            new DJXError(DJXError.ERROR_NOT_STARTED, "DJXSdk.init has not been called"));
                }
            }
        });
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** The context given to init, else the running application (found by reflection), else null. */
    public synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    return (Context) app;
                }
            } catch (Exception ignored) {
                // no running application
            }
        }
        return context;
    }

    // ---- catalogue -------------------------------------------------------------------------------------------

    /** The catalogue as read, in recommendation order (the originals: copy before handing out). */
    synchronized List<DJXDrama> catalogue() {
        if (catalogue == null) {
            catalogue = new ArrayList<>();
            episodeMs.clear();
            try {
                String text = readCatalogue();
                if (text != null) {
                    JSONArray array = new JSONObject(text).getJSONArray("dramas");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        DJXDrama d = new DJXDrama();
                        d.id = o.getLong("id");
                        d.title = o.optString("title", "");
                        d.coverImage = o.optString("cover_image", "");
                        d.status = o.optInt("status", 0);
                        d.total = Math.max(1, o.optInt("total", 1));
                        d.index = 1;
                        d.type = o.optString("type", "");
                        d.typeId = o.optInt("type_id", 0);
                        d.desc = o.optString("desc", "");
                        d.scriptName = o.optString("script_name", "");
                        d.scriptAuthor = o.optString("script_author", "");
                        d.icpNumber = o.optString("icp_number", "");
                        d.createTime = o.optLong("create_time", 0L);
                        catalogue.add(d);
                        episodeMs.put(d.id, Math.max(1L, o.optLong("episode_seconds", DEFAULT_EPISODE_MS / 1000)) * 1000L);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "cannot read " + CATALOGUE, e);
            }
        }
        return catalogue;
    }

    private String readCatalogue() throws IOException {
        InputStream in = DramaStore.class.getClassLoader() == null ? null
                : DramaStore.class.getClassLoader().getResourceAsStream(CATALOGUE);
        if (in == null && context != null) {
            try {
                in = context.getAssets().open(CATALOGUE);
            } catch (IOException ignored) {
                in = null;
            }
        }
        if (in == null) {
            Log.e(TAG, CATALOGUE + " not found");
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** A copy of the drama with its last watched episode and time, or null. */
    synchronized DJXDrama find(long id) {
        for (DJXDrama d : catalogue()) {
            if (d.id == id) {
                return forUser(d);
            }
        }
        return null;
    }

    /** Copies of all the dramas, in recommendation order. */
    synchronized List<DJXDrama> all() {
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama d : catalogue()) {
            out.add(forUser(d));
        }
        return out;
    }

    private DJXDrama forUser(DJXDrama d) {
        DJXDrama c = d.copy();
        long[] h = history.get(d.id);
        if (h != null) {
            c.index = (int) h[0];
            c.actionTime = h[1];
        }
        return c;
    }

    synchronized long episodeDurationMs(long dramaId) {
        catalogue();
        Long ms = episodeMs.get(dramaId);
        return ms == null ? DEFAULT_EPISODE_MS : ms;
    }

    // ---- history ---------------------------------------------------------------------------------------------

    /** Notes that the episode of the drama was played now. */
    public synchronized void recordWatch(long dramaId, int index) {
        history.remove(dramaId);
        history.put(dramaId, new long[]{index, System.currentTimeMillis()});
        log("history: " + dramaId + " episode " + index);
    }

    /** Copies of the watched dramas, latest first. */
    synchronized List<DJXDrama> history() {
        List<Long> ids = new ArrayList<>(history.keySet());
        Collections.reverse(ids);
        List<DJXDrama> out = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = find(id);
            if (d != null) {
                out.add(d);
            }
        }
        return out;
    }

    // ---- unlocks ---------------------------------------------------------------------------------------------

    public synchronized boolean isUnlocked(long dramaId, int index) {
        Set<Integer> set = unlocked.get(dramaId);
        return set != null && set.contains(index);
    }

    /** Unlocks count episodes (at least 1) from the given one on. */
    public synchronized void unlock(long dramaId, int fromIndex, int count) {
        Set<Integer> set = unlocked.get(dramaId);
        if (set == null) {
            set = new HashSet<>();
            unlocked.put(dramaId, set);
        }
        for (int i = 0; i < Math.max(1, count); i++) {
            set.add(fromIndex + i);
        }
        log("unlocked: " + dramaId + " episodes " + fromIndex + ".." + (fromIndex + Math.max(1, count) - 1));
    }

    // ---- user ------------------------------------------------------------------------------------------------

    synchronized void setUser(DJXUser user) {
        this.user = user;
    }

    /** The user of the last successful login, or null. */
    public synchronized DJXUser getUser() {
        return user;
    }

    // ---- threads ---------------------------------------------------------------------------------------------

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
