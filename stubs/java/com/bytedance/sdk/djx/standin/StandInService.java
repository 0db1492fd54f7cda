// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.standin;

import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** IDJXService over the in-memory store; answers are posted to the main thread. */
public final class StandInService implements IDJXService {
    private final DramaStore store = DramaStore.get();

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (notStarted(callback)) {
            return;
        }
        store.log("requestAllDramaByRecommend(" + page + ", " + count + ")");
        answerPage(store.all(), page, count, callback);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (notStarted(callback)) {
            return;
        }
        store.log("requestDramaByCategory(" + category + ", " + page + ", " + count + ")");
        List<DJXDrama> matches = new ArrayList<>();
        for (DJXDrama d : store.all()) {
            if (category == null || category.trim().isEmpty() || category.trim().equals(d.type)) {
                matches.add(d);
            }
        }
        answerPage(matches, page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (notStarted(callback)) {
            return;
        }
        store.log("requestDrama(" + ids + ")");
        if (ids == null) {
            answerError(callback, DJXError.ERROR_BAD_ARGUMENT, "no drama ids");
            return;
        }
        List<DJXDrama> found = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = id == null ? null : store.find(id);
            if (d != null) {
                found.add(d);
            }
        }
        answer(callback, found, new DJXOthers(false, found.size()));
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (notStarted(callback)) {
            return;
        }
        store.log("searchDrama(" + query + ", " + isFuzzy + ", " + page + ", " + count + ")");
        if (query == null || query.trim().isEmpty()) {
            answerError(callback, DJXError.ERROR_BAD_ARGUMENT, "empty query");
            return;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<DJXDrama> matches = new ArrayList<>();
        for (DJXDrama d : store.all()) {
            String title = d.title == null ? "" : d.title.toLowerCase(Locale.ROOT);
            boolean hit;
            if (isFuzzy) {
                hit = title.contains(q)
                        || (d.desc != null && d.desc.toLowerCase(Locale.ROOT).contains(q))
                        || (d.type != null && d.type.toLowerCase(Locale.ROOT).contains(q));
            } else {
                hit = title.equals(q);
            }
            if (hit) {
                matches.add(d);
            }
        }
        answerPage(matches, page, count, callback);
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (notStarted(callback)) {
            return;
        }
        store.log("getDramaHistory(" + page + ", " + count + ")");
        answerPage(store.history(), page, count, callback);
    }

    @Override
    public String getSignString(String secureKey, String nonce, long time, Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null) {
                    sorted.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
        }
        sorted.put("nonce", nonce == null ? "" : nonce);
        sorted.put("timestamp", String.valueOf(time));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(e.getKey()).append('=').append(e.getValue());
        }
        return query + "&sign=" + sha256(query + (secureKey == null ? "" : secureKey));
    }

    @Override
    public void login(String sign, final IDJXCallback<DJXUser> callback) {
        if (notStarted(callback)) {
            return;
        }
        if (sign == null || sign.isEmpty()) {
            answerError(callback, DJXError.ERROR_NO_SIGN, "empty sign");
            return;
        }
        String ouid = "";
        for (String part : sign.split("&")) {
            if (part.startsWith("ouid=")) {
                ouid = part.substring("ouid=".length());
            }
        }
        final DJXUser user = new DJXUser(ouid, System.currentTimeMillis());
        store.setUser(user);
        store.log("login: " + ouid);
        answer(callback, user, new DJXOthers(false, 1));
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    private boolean notStarted(IDJXCallback<?> callback) {
        if (store.isStarted()) {
            return false;
        }
        answerError(callback, DJXError.ERROR_NOT_STARTED, "DJXSdk has not started");
        return true;
    }

    private void answerPage(List<DJXDrama> all, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (count <= 0) {
            answerError(callback, DJXError.ERROR_BAD_ARGUMENT, "count must be positive");
            return;
        }
        int from = (Math.max(1, page) - 1) * count;
        List<DJXDrama> slice = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + count; i++) {
            slice.add(all.get(i));
        }
        answer(callback, slice, new DJXOthers(from + count < all.size(), all.size()));
    }

    private <T> void answer(final IDJXCallback<T> callback, final T data, final DJXOthers others) {
        if (callback == null) {
            return;
        }
        store.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data, others);
            }
        });
    }

    private void answerError(final IDJXCallback<?> callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        store.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new DJXError(code, msg));
            }
        });
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
