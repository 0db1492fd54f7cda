// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.standin;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.IDJXWidget;

/** IDJXWidget over one DramaPlayerFragment; every call goes to the fragment (cast getFragment() to drive it). */
final class StandInWidget implements IDJXWidget {
    private final DramaPlayerFragment fragment;

    StandInWidget(DramaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        fragment.setCurrentDramaIndex(index);
    }

    @Override
    public void seekTo(long ms) {
        fragment.seekTo(ms);
    }

    @Override
    public void openDramaGallery() {
        fragment.openDramaGallery();
    }
}
