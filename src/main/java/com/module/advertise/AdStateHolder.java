/*
 * Receives the reward-ad helper's callbacks for one screen. A loaded ad is shown, a verified view
 * reports the reward and posts AdRewardVerifyEvent, and a failure or a close finishes the screen.
 * The screen and the helper are held weakly, so callbacks that arrive after either is gone do
 * nothing.
 */
package com.module.advertise;

import androidx.fragment.app.FragmentActivity;

import com.zalbetia.togetherad.core.helper.AdHelperReward;
import com.zalbetia.togetherad.core.listener.RewardListener;

import java.lang.ref.WeakReference;

import advertise.ReportSendCoroutine;
import app.ad.reward.AdRewardVerifyEvent;
import app.core.CoreUtils;
import app.logging.Logger;
import kotlinx.coroutines.GlobalScope;

/**
 * State of one rewarded-ad screen, kept for the ad helper's callbacks: the screen, the business
 * type it was opened for and the helper loading the ad.
 */
public final class AdStateHolder implements RewardListener {
    public WeakReference<FragmentActivity> activityRef;
    public int businessType;
    public WeakReference<AdHelperReward> helperRef;

    /**
     * No ad could be loaded, so there is nothing to watch and no reward: the screen closes.
     */
    @Override
    public void onAdFailedAll(String failedMsg) {
        Logger.infoGlobal("ad_reward failed, businessType:" + businessType + " " + failedMsg);
        // A failure takes the close path, so it finishes the screen the same way.
        onAdClose();
    }

    /**
     * The ad is ready: it is shown at once over the waiting screen.
     */
    @Override
    public void onAdLoaded() {
        AdHelperReward helper = helperRef == null ? null : helperRef.get();
        if (helper != null) {
            helper.show();
        }
    }

    /**
     * Watched to its end: the reward is reported for the business type, and the screen that asked
     * for the video (web page, level select, combo time) grants it. The report runs in GlobalScope,
     * so it outlives this screen.
     */
    @Override
    public void onAdRewardVerify() {
        Logger.infoGlobal("ad_reward verified, businessType:" + businessType);
        // The business type is copied into a local, so the coroutine sends the value as it was at
        // verification.
        int event = businessType;
        // launch returns at once, so the event below is posted without waiting for the report to
        // finish.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ReportSendCoroutine(event).invoke(cont));
        CoreUtils.post(new AdRewardVerifyEvent(true));
    }

    /**
     * The ad is over: the screen closes.
     */
    @Override
    public void onAdClose() {
        // An unset or collected reference skips finish without error.
        FragmentActivity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
