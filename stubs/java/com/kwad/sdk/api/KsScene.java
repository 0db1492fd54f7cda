// Stand-in for the Kuaishou ads SDK, not served by any registry: loads and shows at once, no network.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad request: the position id and the data passed back with the reward.
 */
public class KsScene {
    private final long posId;
    private Map<String, String> rewardCallbackExtraData = new HashMap<>();

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public Map<String, String> getRewardCallbackExtraData() {
        return rewardCallbackExtraData;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            scene.rewardCallbackExtraData = data == null ? new HashMap<String, String>() : data;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
