// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/** A drama widget made by DJXSdk.factory(): show getFragment() in a container. */
public interface IDJXWidget {

    /** The same fragment every time. */
    Fragment getFragment();

    /** Moves to the 1-based episode of the current drama (clamped to 1..total); a locked one asks for unlock. */
    void setCurrentDramaIndex(int index);

    /** Moves the current episode to this position in ms; at or past its end the episode completes. */
    void seekTo(long ms);

    /** Shows the episode list ("选集"); picking one moves there. */
    void openDramaGallery();
}
