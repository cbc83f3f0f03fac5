// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: a plain stand-in.
package com.bytedance.sdk.openadsdk;

// The request settings are accepted and not used: every request gets the same placeholder ad.
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
