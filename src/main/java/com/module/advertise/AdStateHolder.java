package com.module.advertise;

import androidx.fragment.app.FragmentActivity;

import com.zalbetia.togetherad.core.helper.AdHelperReward;
import com.zalbetia.togetherad.core.listener.RewardListener;

import java.lang.ref.WeakReference;

import app.logging.Logger;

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
        FragmentActivity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
