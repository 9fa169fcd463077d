// Stand-in for TogetherAd (JitPack only): loads and shows a rewarded video for an ad slot alias.
// There is no ad SDK here, so the ad plays as a plain one: a load reports it loaded, and a show
// plays it to its end (reward verified, then closed), each step told to the listener later on the
// main thread. A test's own call (failLoads) makes loads end with every provider failed.
package com.zalbetia.togetherad.core.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zalbetia.togetherad.core.listener.RewardListener;

public class AdHelperReward {
    private static String failedMsg;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String alias;
    private final RewardListener listener;

    public AdHelperReward(Activity activity, String alias, RewardListener listener) {
        this.alias = alias;
        this.listener = listener;
    }

    /** For a test: loads fail with the given message from now on (null: they load again). */
    public static void failLoads(String message) {
        failedMsg = message;
    }

    public void load() {
        if (listener == null) {
            return;
        }
        String failed = failedMsg;
        main.post(() -> {
            if (failed != null) {
                listener.onAdFailedAll(failed + " (" + alias + ")");
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (listener == null) {
            return;
        }
        main.post(() -> {
            listener.onAdRewardVerify();
            listener.onAdClose();
        });
    }
}
