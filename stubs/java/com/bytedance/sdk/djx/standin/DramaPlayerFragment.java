// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.standin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The drama widget's fragment: the current drama and episode as plain views (title, "第N集 / 共M集", a solid
 * coloured box standing for the video, a status line), with buttons 上一集 / 下一集 / 选集 (and 上一部 / 下一部 in
 * the feed).
 * <p>
 * Playback: an episode "plays" on a clock while the fragment is resumed and completes after the drama's episode
 * length (episode_seconds in the catalogue) or at once with {@link #completeCurrentEpisode()}; then the next
 * episode follows (after the last one, the next drama when infinite scroll is on, otherwise the end). Each played
 * episode is recorded in the history and reported to the drama listener: onDJXPageChange and onDJXVideoPlay on
 * start, onDJXVideoPause / onDJXVideoContinue with the host, onDJXVideoCompletion at its end, and onDJXVideoOver once
 * when it stops (end, moving away, or the fragment going away).
 * <p>
 * Locks: episode N is locked when a config is given, N is past its freeSet and N was not unlocked before (unlocks
 * are kept for the process, DramaStore). Moving to a locked episode shows it as locked and, instead of playing,
 * starts an unlock flow with the config's IDJXDramaUnlockListener: unlockFlowStart, then on
 * UnlockCallback.onConfirm (MODE_SPECIFIC) showCustomAd, then on CustomAdCallback.onRewardVerify(verified) the
 * episodes N .. N+lockSet-1 are unlocked, unlockFlowEnd(status null) is called and N plays (if the user is still on
 * it). A cancelled confirm, an unverified reward or onError end the flow with a status and N stays locked. Without
 * an unlock listener MODE_COMMON unlocks N by itself (the SDK's "own ad"); MODE_SPECIFIC keeps it locked.
 */
public class DramaPlayerFragment extends Fragment {
    private static final String ARG_KEY = "djx_standin_key";
    private static final Map<String, Setup> SETUPS = new HashMap<>();

    /** What a widget plays; kept in memory under the key in the fragment's arguments. */
    static final class Setup {
        boolean feed;
        List<DJXDrama> playlist = new ArrayList<>();
        int startIndex = 1;
        long startPositionMs;
        DJXDramaDetailConfig config;
        IDJXDramaListener listener;
        IDJXAdListener adListener;
        boolean hideBack = true;
        View.OnClickListener backListener;
    }

    private final DramaStore store = DramaStore.get();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Setup setup;

    private int dramaPos = -1;
    private int index = 1;
    private boolean locked;
    private boolean playing;
    private boolean ended;
    private long positionMs;
    private boolean clockRunning;
    private long clockStart;
    private boolean started;
    private boolean resumed;
    private boolean galleryShowing;
    private UnlockFlow flow;
    private long customViewDramaId = Long.MIN_VALUE;

    private FrameLayout root;
    private View videoBox;
    private TextView titleView;
    private TextView episodeView;
    private TextView statusView;
    private TextView descView;
    private FrameLayout customContainer;
    private Button prevButton;
    private Button nextButton;
    private Button galleryButton;
    private Button backButton;
    private Button prevDramaButton;
    private Button nextDramaButton;
    private ScrollView galleryView;

    /**
     * Episode end comes from this runnable, which startClock posts on the main looper for the time
     * left and stopClock removes. For example, a 90 000 ms episode paused at 30 000 ms is posted
     * 60 000 ms later. Nothing is decoded or streamed, so the position is only a clock reading,
     * unlike the real SDK, which plays actual video.
     */
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            clockRunning = false;
            completeCurrentEpisode();
        }
    };

    public DramaPlayerFragment() {
    }

    static DramaPlayerFragment newInstance(Setup setup) {
        String key = UUID.randomUUID().toString();
        synchronized (SETUPS) {
            SETUPS.put(key, setup);
        }
        DramaPlayerFragment f = new DramaPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        f.setArguments(args);
        f.setup = setup;
        return f;
    }

    private Setup setup() {
        if (setup == null) {
            Bundle args = getArguments();
            String key = args == null ? null : args.getString(ARG_KEY);
            if (key != null) {
                synchronized (SETUPS) {
                    setup = SETUPS.get(key);
                }
            }
            if (setup == null) {
                setup = new Setup();
            }
        }
        return setup;
    }

    // ---- what tests and the widget can ask and do --------------------------------------------------------------

    /** A copy of the current drama with index set to the current episode, or null when there is none. */
    @Nullable
    public DJXDrama getCurrentDrama() {
        DJXDrama d = drama();
        if (d == null) {
            return null;
        }
        DJXDrama c = d.copy();
        c.index = index;
        return c;
    }

    /** The current episode, 1-based. */
    public int getCurrentIndex() {
        return index;
    }

    public boolean isLocked(int episode) {
        DJXDrama d = drama();
        DJXDramaDetailConfig config = setup().config;
        if (d == null || config == null || episode <= config.getFreeSet()) {
            return false;
        }
        return !store.isUnlocked(d.id, episode);
    }

    /** True while the current episode waits for an unlock. */
    public boolean isCurrentLocked() {
        return locked;
    }

    /** True from an episode's start to its end or until the user moves away (also while the host is paused). */
    public boolean isPlaying() {
        return playing;
    }

    /** True after the last episode completed with nothing to follow. */
    public boolean isEnded() {
        return ended;
    }

    public boolean isGalleryShowing() {
        return galleryShowing;
    }

    /** Position in the current episode, ms. */
    public long getCurrentPosition() {
        return clockRunning ? Math.min(episodeMs(), positionMs + SystemClock.uptimeMillis() - clockStart) : positionMs;
    }

    public long getEpisodeDurationMs() {
        return episodeMs();
    }

    /** Moves to the episode (clamped to 1..total) of the current drama; a locked one starts the unlock flow. */
    public void setCurrentDramaIndex(int episode) {
        ensureEntered();
        if (drama() == null) {
            return;
        }
        int target = clamp(episode);
        if (target == index && (playing || locked)) {
            if (locked && flow == null) {
                startUnlock();
            }
            return;
        }
        enter(dramaPos, target, 0L);
    }

    /** The next episode (after the last one: the next drama when there is one). */
    public void playNext() {
        ensureEntered();
        DJXDrama d = drama();
        if (d == null) {
            return;
        }
        if (index < d.total) {
            enter(dramaPos, index + 1, 0L);
        } else {
            nextDrama();
        }
    }

    public void playPrevious() {
        ensureEntered();
        if (drama() != null && index > 1) {
            enter(dramaPos, index - 1, 0L);
        }
    }

    /** The next drama of the playlist (in the detail widget with infinite scroll: the next recommended one). */
    public void nextDrama() {
        ensureEntered();
        int next = nextDramaPos();
        if (next >= 0) {
            DJXDrama d = setup().playlist.get(next);
            enter(next, Math.max(1, d.index), 0L);
        }
    }

    public void previousDrama() {
        ensureEntered();
        if (dramaPos > 0) {
            DJXDrama d = setup().playlist.get(dramaPos - 1);
            enter(dramaPos - 1, Math.max(1, d.index), 0L);
        }
    }

    /** Moves the playing episode to ms; at or past its end it completes. Ignored while locked. */
    public void seekTo(long ms) {
        ensureEntered();
        if (!playing) {
            if (!locked && drama() != null && !ended) {
                positionMs = Math.max(0L, Math.min(ms, episodeMs()));
            }
            return;
        }
        stopClock();
        positionMs = Math.max(0L, ms);
        if (positionMs >= episodeMs()) {
            completeCurrentEpisode();
            return;
        }
        startClock();
        render();
    }

    /** Plays the current episode to its end now: completion, over, then the next episode. */
    public void completeCurrentEpisode() {
        if (!playing) {
            return;
        }
        stopClock();
        positionMs = episodeMs();
        playing = false;
        IDJXDramaListener l = setup().listener;
        if (l != null) {
            l.onDJXVideoCompletion(eventMap(true));
            l.onDJXVideoOver(eventMap(true));
        }
        DJXDrama d = drama();
        if (d != null && index < d.total) {
            enter(dramaPos, index + 1, 0L);
        } else if (nextDramaPos() >= 0) {
            nextDrama();
        } else {
            ended = true;
            render();
        }
    }

    public void openDramaGallery() {
        ensureEntered();
        if (drama() == null) {
            return;
        }
        galleryShowing = true;
        IDJXDramaListener l = setup().listener;
        if (l != null) {
            l.onDramaGalleryShow(eventMap(false));
        }
        render();
    }

    public void closeDramaGallery() {
        galleryShowing = false;
        render();
    }

    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public TextView getEpisodeView() {
        return episodeView;
    }

    @Nullable
    public TextView getStatusView() {
        return statusView;
    }

    /** The box standing for the video: a solid colour per drama and episode, dark grey while locked. */
    @Nullable
    public View getVideoView() {
        return videoBox;
    }

    // ---- lifecycle -------------------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.content.Context ctx = inflater.getContext();
        root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoBox = new View(ctx);
        videoBox.setTag("djx_video");
        root.addView(videoBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        customContainer = new FrameLayout(ctx);
        root.addView(customContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(ctx);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setPadding(dp(16), dp(32), dp(16), dp(8));
        backButton = button(ctx, "返回", "djx_back");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack(v);
            }
        });
        top.addView(backButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = text(ctx, 20, "djx_title");
        top.addView(titleView);
        episodeView = text(ctx, 16, "djx_episode");
        top.addView(episodeView);
        statusView = text(ctx, 14, "djx_status");
        top.addView(statusView);
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(ctx);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setPadding(dp(16), dp(8), dp(16), dp(24));
        descView = text(ctx, 13, "djx_desc");
        bottom.addView(descView);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        prevDramaButton = button(ctx, "上一部", "djx_prev_drama");
        prevButton = button(ctx, "上一集", "djx_prev");
        galleryButton = button(ctx, "选集", "djx_gallery");
        nextButton = button(ctx, "下一集", "djx_next");
        nextDramaButton = button(ctx, "下一部", "djx_next_drama");
        prevDramaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousDrama();
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPrevious();
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDramaGallery();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNext();
            }
        });
        nextDramaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDrama();
            }
        });
        for (Button b : new Button[]{prevDramaButton, prevButton, galleryButton, nextButton, nextDramaButton}) {
            bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        bottom.addView(bar);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        galleryView = new ScrollView(ctx);
        galleryView.setTag("djx_gallery_list");
        galleryView.setBackgroundColor(0xEE222222);
        root.addView(galleryView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        customViewDramaId = Long.MIN_VALUE;
        ensureEntered();
        render();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!started) {
            started = true;
            ensureEntered();
            if (playing) {
                startClock();
            }
        } else if (playing) {
            IDJXDramaListener l = setup().listener;
            if (l != null) {
                l.onDJXVideoContinue(eventMap(false));
            }
            startClock();
        }
        render();
    }

    @Override
    public void onPause() {
        resumed = false;
        if (playing && clockRunning) {
            stopClock();
            IDJXDramaListener l = setup().listener;
            if (l != null) {
                l.onDJXVideoPause(eventMap(false));
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopClock();
        root = null;
        videoBox = null;
        titleView = null;
        episodeView = null;
        statusView = null;
        descView = null;
        customContainer = null;
        galleryView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())) {
            leaveCurrent();
            Bundle args = getArguments();
            String key = args == null ? null : args.getString(ARG_KEY);
            if (key != null) {
                synchronized (SETUPS) {
                    SETUPS.remove(key);
                }
            }
        }
        super.onDestroy();
    }

    // ---- playing ---------------------------------------------------------------------------------------------

    @Nullable
    private DJXDrama drama() {
        List<DJXDrama> list = setup().playlist;
        return dramaPos >= 0 && dramaPos < list.size() ? list.get(dramaPos) : null;
    }

    private void ensureEntered() {
        if (dramaPos < 0 && !setup().playlist.isEmpty()) {
            Setup s = setup();
            DJXDrama first = s.playlist.get(0);
            int start = s.feed ? Math.max(1, first.index) : Math.max(1, s.startIndex);
            enter(0, start, s.startPositionMs);
        }
    }

    private int clamp(int episode) {
        DJXDrama d = drama();
        int total = d == null ? 1 : Math.max(1, d.total);
        return Math.max(1, Math.min(episode, total));
    }

    private long episodeMs() {
        DJXDrama d = drama();
        return d == null ? 60000L : store.episodeDurationMs(d.id);
    }

    private int nextDramaPos() {
        Setup s = setup();
        if (dramaPos + 1 < s.playlist.size()) {
            return dramaPos + 1;
        }
        if (!s.feed && s.config != null && s.config.isInfiniteScrollEnabled() && dramaPos >= 0) {
            // the detail widget goes on with the next recommended drama not yet in its playlist
            List<DJXDrama> all = store.all();
            long currentId = s.playlist.get(dramaPos).id;
            int at = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id == currentId) {
                    at = i;
                }
            }
            for (int k = 1; k < all.size(); k++) {
                DJXDrama candidate = all.get((at + k) % all.size());
                boolean known = false;
                for (DJXDrama p : s.playlist) {
                    known |= p.id == candidate.id;
                }
                if (!known) {
                    s.playlist.add(candidate);
                    return s.playlist.size() - 1;
                }
            }
        }
        return -1;
    }

    private void enter(int pos, int episode, long startMs) {
        leaveCurrent();
        boolean dramaChanged = pos != dramaPos;
        dramaPos = pos;
        index = clamp(episode);
        positionMs = Math.max(0L, startMs);
        ended = false;
        galleryShowing = false;
        if (dramaChanged) {
            customViewDramaId = Long.MIN_VALUE;
        }
        IDJXDramaListener l = setup().listener;
        if (l != null) {
            l.onDJXPageChange(index - 1, eventMap(false));
        }
        if (isLocked(index)) {
            locked = true;
            playing = false;
            render();
            startUnlock();
        } else {
            locked = false;
            startPlay();
        }
    }

    private void startPlay() {
        DJXDrama d = drama();
        if (d == null) {
            return;
        }
        locked = false;
        playing = true;
        if (positionMs >= episodeMs()) {
            positionMs = 0L;
        }
        store.recordWatch(d.id, index);
        d.index = index;
        d.actionTime = System.currentTimeMillis();
        IDJXDramaListener l = setup().listener;
        if (l != null) {
            l.onDJXVideoPlay(eventMap(false));
        }
        if (resumed) {
            startClock();
        }
        render();
    }

    /** Stops the current episode (onDJXVideoOver when it was playing) and detaches a pending unlock flow. */
    private void leaveCurrent() {
        if (playing) {
            stopClock();
            playing = false;
            IDJXDramaListener l = setup().listener;
            if (l != null) {
                l.onDJXVideoOver(eventMap(true));
            }
        }
        flow = null;
        locked = false;
    }

    private void startClock() {
        if (!playing || !resumed || clockRunning) {
            return;
        }
        clockRunning = true;
        clockStart = SystemClock.uptimeMillis();
        handler.postDelayed(completion, Math.max(0L, episodeMs() - positionMs));
    }

    private void stopClock() {
        if (clockRunning) {
            positionMs = Math.min(episodeMs(), positionMs + SystemClock.uptimeMillis() - clockStart);
            clockRunning = false;
        }
        handler.removeCallbacks(completion);
    }

    private void onBack(View v) {
        IDJXDramaListener l = setup().listener;
        if (l != null) {
            l.onDJXClose();
        }
        View.OnClickListener back = setup().backListener;
        if (back != null) {
            back.onClick(v);
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    // ---- unlocking -------------------------------------------------------------------------------------------

    private void startUnlock() {
        DJXDrama d = drama();
        DJXDramaDetailConfig config = setup().config;
        if (d == null || config == null) {
            return;
        }
        UnlockFlow f = new UnlockFlow(getCurrentDrama(), index, dramaPos);
        flow = f;
        IDJXDramaUnlockListener ul = config.getUnlockListener();
        if (ul != null) {
            ul.unlockFlowStart(f.drama, f, eventMap(false));
        } else if (config.getAdMode() == DJXDramaUnlockAdMode.MODE_COMMON) {
            f.confirmed = true;
            f.lockSet = 1;
            f.ownAd();
        }
        render();
    }

    /** One unlock request: the callbacks handed to the app, each taking only its first answer. */
    private final class UnlockFlow implements IDJXDramaUnlockListener.UnlockCallback, IDJXDramaUnlockListener.CustomAdCallback {
        final DJXDrama drama;
        final int target;
        final int pos;
        boolean confirmed;
        boolean adRequested;
        boolean finished;
        int lockSet = 1;

        UnlockFlow(DJXDrama drama, int target, int pos) {
            this.drama = drama;
            this.target = target;
            this.pos = pos;
        }

        @Override
        public void onConfirm(DJXDramaUnlockInfo info) {
            if (confirmed || finished) {
                return;
            }
            confirmed = true;
            if (info == null || info.cancelUnlock) {
                finish(IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCELLED);
                return;
            }
            lockSet = Math.max(1, info.lockSet);
            DJXDramaDetailConfig config = setup().config;
            IDJXDramaUnlockListener ul = config == null ? null : config.getUnlockListener();
            if (config != null && config.getAdMode() == DJXDramaUnlockAdMode.MODE_SPECIFIC && ul != null) {
                adRequested = true;
                ul.showCustomAd(drama, this);
            } else {
                ownAd();
            }
        }

        /** The SDK's own unlock ad (MODE_COMMON): shown and rewarded at once. */
        void ownAd() {
            // No ad is loaded or shown in this stub. The four ad-listener calls run back to back
            // on one shared map, and then the reward counts as verified. So in MODE_COMMON without
            // an unlock listener, the locked episode is unlocked and starts playing before
            // startUnlock returns, whereas the real SDK waits for its rewarded ad to be watched.
            adRequested = true;
            IDJXAdListener al = setup().adListener;
            if (al != null) {
                Map<String, Object> m = flowMap();
                al.onDJXAdRequest(m);
                al.onDJXAdRequestSuccess(m);
                al.onDJXAdShow(m);
                al.onDJXAdPlayComplete(m);
            }
            onRewardVerify(new DJXRewardAdResult(true, null));
        }

        @Override
        public void onShow(String message) {
            if (finished) {
                return;
            }
            IDJXAdListener al = setup().adListener;
            if (al != null) {
                al.onDJXAdShow(flowMap());
            }
        }

        @Override
        public void onRewardVerify(DJXRewardAdResult result) {
            if (finished || !adRequested) {
                return;
            }
            if (result != null && result.isVerify) {
                DJXDrama d = drama;
                int count = Math.min(lockSet, Math.max(1, d.total - target + 1));
                store.unlock(d.id, target, count);
                IDJXAdListener al = setup().adListener;
                if (al != null) {
                    al.onRewardVerify(flowMap());
                }
                finish(null);
                if (dramaPos == pos && index == target && locked) {
                    flow = null;
                    startPlay();
                }
            } else {
                finish(IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED);
            }
        }

        @Override
        public void onError() {
            if (finished) {
                return;
            }
            finish(IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR);
        }

        private void finish(IDJXDramaUnlockListener.UnlockErrorStatus status) {
            finished = true;
            if (flow == this) {
                flow = null;
            }
            DJXDramaDetailConfig config = setup().config;
            IDJXDramaUnlockListener ul = config == null ? null : config.getUnlockListener();
            if (ul != null) {
                ul.unlockFlowEnd(drama, status, flowMap());
            }
            render();
        }

        private Map<String, Object> flowMap() {
            return baseMap(drama, target);
        }
    }

    // ---- events ----------------------------------------------------------------------------------------------

    private Map<String, Object> eventMap(boolean withProgress) {
        DJXDrama d = drama();
        Map<String, Object> m = baseMap(d, index);
        long duration = episodeMs();
        long position = getCurrentPosition();
        m.put("position_ms", position);
        m.put("duration_ms", duration);
        if (withProgress) {
            m.put("percent", (int) Math.min(100L, duration <= 0 ? 100L : position * 100L / duration));
        }
        return m;
    }

    private static Map<String, Object> baseMap(DJXDrama d, int episode) {
        Map<String, Object> m = new HashMap<>();
        if (d != null) {
            m.put("drama_id", d.id);
            m.put("title", d.title);
            m.put("total", d.total);
            m.put("type", d.type);
            m.put("cover_image", d.coverImage);
        }
        m.put("index", episode);
        return m;
    }

    // ---- views -----------------------------------------------------------------------------------------------

    private void render() {
        if (root == null) {
            return;
        }
        Setup s = setup();
        DJXDramaDetailConfig config = s.config;
        DJXDrama d = drama();
        if (d == null) {
            titleView.setText("暂无短剧");
            episodeView.setText("");
            statusView.setText("");
            descView.setText("");
            videoBox.setBackgroundColor(Color.DKGRAY);
            galleryView.setVisibility(View.GONE);
            return;
        }
        titleView.setText(d.title);
        titleView.setVisibility(config != null && config.isHideTopInfo() ? View.GONE : View.VISIBLE);
        descView.setText(d.desc);
        descView.setVisibility(config != null && config.isHideBottomInfo() ? View.GONE : View.VISIBLE);
        episodeView.setText(String.format(Locale.ROOT, "第%d集 / 共%d集", index, d.total));
        String status;
        if (ended) {
            status = "全剧终";
        } else if (locked) {
            status = flow != null ? "第" + index + "集未解锁，解锁中…" : "第" + index + "集未解锁";
        } else if (playing) {
            status = (clockRunning ? "播放中 " : "已暂停 ") + time(getCurrentPosition()) + " / " + time(episodeMs());
        } else {
            status = "";
        }
        statusView.setText(status);
        videoBox.setBackgroundColor(locked ? 0xFF333333 : colour(d.id, index));
        videoBox.setContentDescription(d.title + " 第" + index + "集");

        backButton.setVisibility(s.hideBack ? View.GONE : View.VISIBLE);
        galleryButton.setVisibility(config != null && config.isHideMore() ? View.GONE : View.VISIBLE);
        prevButton.setEnabled(index > 1);
        nextButton.setEnabled(index < d.total);
        prevDramaButton.setVisibility(s.feed ? View.VISIBLE : View.GONE);
        nextDramaButton.setVisibility(s.feed ? View.VISIBLE : View.GONE);

        if (customViewDramaId != d.id) {
            customViewDramaId = d.id;
            customContainer.removeAllViews();
            if (s.listener != null) {
                View custom = s.listener.createCustomView(customContainer, new HashMap<String, Object>(baseMap(d, index)));
                if (custom != null) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    customContainer.addView(custom);
                }
            }
        }
        renderGallery(d);
    }

    private void renderGallery(final DJXDrama d) {
        if (!galleryShowing) {
            galleryView.setVisibility(View.GONE);
            galleryView.removeAllViews();
            return;
        }
        galleryView.setVisibility(View.VISIBLE);
        galleryView.removeAllViews();
        android.content.Context ctx = galleryView.getContext();
        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(dp(16), dp(32), dp(16), dp(16));
        TextView head = text(ctx, 18, "djx_gallery_title");
        head.setText("选集 · 共" + d.total + "集");
        list.addView(head);
        Button close = button(ctx, "关闭", "djx_gallery_close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDramaGallery();
            }
        });
        list.addView(close);
        for (int i = 1; i <= d.total; i++) {
            final int episode = i;
            String label = "第" + i + "集" + (isLocked(i) ? "（未解锁）" : "") + (i == index ? " ▶" : "");
            Button b = button(ctx, label, "djx_gallery_" + i);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    galleryShowing = false;
                    IDJXDramaListener l = setup().listener;
                    if (l != null) {
                        l.onDramaGalleryClick(baseMap(d, episode));
                    }
                    setCurrentDramaIndex(episode);
                    render();
                }
            });
            list.addView(b);
        }
        galleryView.addView(list);
    }

    private static int colour(long dramaId, int episode) {
        float hue = (float) (Math.abs(dramaId * 37L + episode * 53L) % 360L);
        return Color.HSVToColor(new float[]{hue, 0.55f, 0.75f});
    }

    private static String time(long ms) {
        long s = ms / 1000L;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60L, s % 60L);
    }

    private TextView text(android.content.Context ctx, int sp, String tag) {
        TextView t = new TextView(ctx);
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTag(tag);
        return t;
    }

    private Button button(android.content.Context ctx, String label, String tag) {
        Button b = new Button(ctx);
        b.setText(label);
        b.setAllCaps(false);
        b.setTag(tag);
        return b;
    }

    private int dp(int v) {
        return Math.round(v * (root != null ? root.getResources().getDisplayMetrics().density : 1f));
    }
}
