// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.List;
import java.util.Map;

/**
 * Data calls of the SDK (DJXSdk.service()). Answers come later on the main thread; before DJXSdk.start has
 * succeeded every call answers onError with DJXError.ERROR_NOT_STARTED. Pages are 1-based (a page below 1 is page
 * 1). Every drama handed out is a fresh copy whose index is the episode watched last (1 when never watched).
 */
public interface IDJXService {

    /** The catalogue in recommendation order, page by page. */
    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** The dramas whose category (DJXDrama.type) is the given one; an empty category means all. */
    void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback);

    /**
     * Dramas whose title (fuzzy: title, description or category, ignoring case) contains the query (exact: whose
     * title equals it). An empty query is an error.
     */
    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** Watched dramas, latest first; index is the episode watched last and actionTime when. */
    void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /**
     * A sign for login: the params plus nonce and timestamp, in key order, followed by their SHA-256 with the key.
     * Never empty.
     */
    String getSignString(String secureKey, String nonce, long time, Map<String, String> params);

    /** Succeeds for any non-empty sign; the user's ouid is read from a sign made by getSignString. */
    void login(String sign, IDJXCallback<DJXUser> callback);

    /** One answer per call: onSuccess, or onError. */
    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
