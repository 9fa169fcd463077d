// Stand-in for TogetherAd (JitPack only): events of a rewarded video ad.
package com.zalbetia.togetherad.core.listener;

public interface RewardListener {
    /** No provider could load an ad. */
    default void onAdFailedAll(String failedMsg) {
    }
}
