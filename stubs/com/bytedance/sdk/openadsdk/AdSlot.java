// Stand-in for the ad SDK's ad request: only the code id is used.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String id) {
            s.codeId = id;
            return this;
        }

        /**
         * Size, deep-link, orientation and count are ignored here, unlike the SDK's builder, which
         * keeps them.
         */
        public Builder setExpressViewAcceptedSize(float w, float h) {
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            return this;
        }

        public Builder setSupportDeepLink(boolean b) {
            return this;
        }

        public Builder setOrientation(int o) {
            return this;
        }

        public Builder setAdCount(int n) {
            return this;
        }

        public AdSlot build() {
            return s;
        }
    }
}
