// Stand-in for TogetherAd (JitPack only): loads a rewarded video for an ad slot alias. There is no
// ad SDK here, so loading always ends with every provider failed.
package com.zalbetia.togetherad.core.helper;

import android.app.Activity;

import com.zalbetia.togetherad.core.listener.RewardListener;

public class AdHelperReward {
    private final String alias;
    private final RewardListener listener;

    public AdHelperReward(Activity activity, String alias, RewardListener listener) {
        this.alias = alias;
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onAdFailedAll("no ad provider available for " + alias);
        }
    }
}
