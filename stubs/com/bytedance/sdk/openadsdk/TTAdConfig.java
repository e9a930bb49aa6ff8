// Stand-in for the ad SDK's init config: keeps the app id and the data string.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String data;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String id) {
            c.appId = id;
            return this;
        }

        public Builder data(String data) {
            c.data = data;
            return this;
        }

        /**
         * Texture view, debug, notify, download types and multi-process are ignored here, while
         * the SDK applies them.
         */
        public Builder useTextureView(boolean b) {
            return this;
        }

        public Builder debug(boolean b) {
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public TTAdConfig build() {
            return c;
        }
    }
}
