// Stand-in for the first ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the code id and the reward (a reward video reports them back); the other settings are accepted and dropped.
 */
public class AdSlot {

    String codeId;
    String rewardName;
    int rewardAmount;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setRewardName(String rewardName) { slot.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { slot.rewardAmount = rewardAmount; return this; }
        public Builder setUserID(String userID) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int adCount) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setIsAutoPlay(boolean isAutoPlay) { return this; }
        public Builder setNativeAdType(int nativeAdType) { return this; }

        public AdSlot build() {
            return slot;
        }
    }
}
