// Stand-in for TogetherAd (JitPack only): events of a rewarded video ad.
package com.zalbetia.togetherad.core.listener;

public interface RewardListener {
    /** No provider could load an ad. */
    default void onAdFailedAll(String failedMsg) {
    }

    /** An ad is loaded and can be shown. */
    default void onAdLoaded() {
    }

    /** The shown ad was watched to its end: the reward is due. */
    default void onAdRewardVerify() {
    }

    /** The shown ad was closed. */
    default void onAdClose() {
    }
}
