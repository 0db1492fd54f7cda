// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx;

/** Options for DJXSdk.init. */
public class DJXSdkConfig {
    private final boolean debug;

    private DJXSdkConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private boolean debug;

        /** Logs each call with tag "DJXSdk". */
        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
