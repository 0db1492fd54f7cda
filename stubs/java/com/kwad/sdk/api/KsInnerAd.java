// Stand-in for the Kuaishou ads SDK, not served by any registry: loads and shows at once, no network.
package com.kwad.sdk.api;

/**
 * An ad shown inside a reward video. The stand-in's reward videos hold none.
 */
public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdShow(KsInnerAd ksInnerAd);

        void onAdClicked(KsInnerAd ksInnerAd);
    }
}
