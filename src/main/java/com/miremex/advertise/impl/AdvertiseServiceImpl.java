/*
 * Adapts screen sizing for the ad SDK's reward and delegate activities and performs a one-time
 * setup of the TogetherAd layer with its CSJ provider. The constructor registers AutoSize external
 * adapt info for those activities as soon as the service is built. initAd chooses the app ID and
 * reward slot ID from the debuggable flag and run mode, then maps every logical ad slot name to a
 * code ID. Finally it gives the sole provider, csj, the full traffic weight and makes SDK logging
 * follow the app logger.
 */
package com.miremex.advertise.impl;

import android.app.Application;

import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTRewardExpressVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity;
import com.miremex.advertise.R;
import com.zalbetia.togetherad.core.TogetherAd;
import com.zalbetia.togetherad.csj.TogetherAdCsj;
import com.dalvenix.core.app.BaseApp;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.core.CoreValue;
import app.logging.Logger;
import app.service.BaseService;
import app.ad.reward.AdInitializer;

import java.util.LinkedHashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;

public final class AdvertiseServiceImpl extends BaseService implements AdInitializer {

    private boolean isInit;

    public AdvertiseServiceImpl() {
        // One ExternalAdaptInfo instance is shared by all three registrations, so they share a
        // single sizing rule.
        ExternalAdaptInfo activityAdaptConfig = new ExternalAdaptInfo(false, 345);
        AutoSizeConfig.getInstance().getExternalAdaptManager().addExternalAdaptInfoOfActivity(TTRewardVideoActivity.class, activityAdaptConfig);
        AutoSizeConfig.getInstance().getExternalAdaptManager().addExternalAdaptInfoOfActivity(TTRewardExpressVideoActivity.class, activityAdaptConfig);
        AutoSizeConfig.getInstance().getExternalAdaptManager().addExternalAdaptInfoOfActivity(TTDelegateActivity.class, activityAdaptConfig);
    }

    @Override
    public void initAd() {
        // Later calls return at once. The flag is set before any SDK work, so a failure later in
        // this method still counts as initialised.
        if (isInit) return;
        isInit = true;
        Application ctx = BaseApp.getApplication();
        String appId;
        // The debuggable build and the release build use different app IDs.
        if (CoreValue.isDebuggable()) {
            appId = "YOUR_CSJ_APP_ID_1";
        } else {
            appId = "YOUR_CSJ_APP_ID_2";
        }

        // Registers the provider under the key "csj"; the same key must appear in the ratio map
        // below, or requests have nowhere to go.
        TogetherAdCsj.INSTANCE.init(ctx, "csj", appId, ctx.getString(R.string.app_name));

        String reward;
        if (CoreValue.isDebuggable()) {
            reward = "YOUR_CSJ_REWARD_CODE_ID_1";
        } else {
            // Three-way choice: debuggable builds use the first reward ID, non-debuggable builds
            // in Test run mode use the second, and all others use the third.
            reward = CoreValue.getRunMode() == CoreValue.RunMode.Test ? "YOUR_CSJ_REWARD_CODE_ID_2" : "YOUR_CSJ_REWARD_CODE_ID_3";
        }

        //设置穿山甲广告位（下面的id为穿山甲广告位id）
        Pair[] idPairs = {
                new Pair<>("ad_splash", "YOUR_CSJ_SPLASH_CODE_ID"),
                new Pair<>("ad_splash_hot", "YOUR_CSJ_SPLASH_CODE_ID"),
                new Pair<>("ad_native_express2_simple", "YOUR_CSJ_EXPRESS_CODE_ID"),
                new Pair<>("ad_native_express2_recyclerview", "YOUR_CSJ_EXPRESS_LIST_CODE_ID"),
                new Pair<>("ad_native_express_simple", ""),
                new Pair<>("ad_native_express_recyclerview", ""),
                new Pair<>("ad_native_simple", "YOUR_CSJ_NATIVE_CODE_ID"),
                new Pair<>("ad_native_recyclerview", "YOUR_CSJ_NATIVE_CODE_ID"),
                new Pair<>("ad_banner", "YOUR_CSJ_BANNER_CODE_ID"),
                new Pair<>("ad_inter", "YOUR_CSJ_INTER_CODE_ID"),
                new Pair<>("ad_reward", reward),
                new Pair<>("ad_full_video", "YOUR_CSJ_FULL_VIDEO_CODE_ID"),
                new Pair<>("ad_splash_and_native", "YOUR_CSJ_NATIVE_CODE_ID"),
                new Pair<>("ad_hybrid_express", "YOUR_CSJ_EXPRESS_CODE_ID"),
                new Pair<>("ad_hybrid_vertical_premovie", "YOUR_CSJ_PREMOVIE_CODE_ID")
        };
        // Capacity is sized for the 15 pairs above; LinkedHashMap keeps them in declaration order.
        LinkedHashMap idMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(15));
        MapsKt.putAll(idMap, idPairs);
        TogetherAdCsj.INSTANCE.setIdMapCsj(idMap);
        Pair[] ratioPairs = {new Pair<>("csj", 1)};
        LinkedHashMap ratioMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(1));
        MapsKt.putAll(ratioMap, ratioPairs);
        // With only one entry, of weight 1, every ad request goes to the csj provider.
        TogetherAd.INSTANCE.setPublicProviderRatio(ratioMap);
        TogetherAd.INSTANCE.setPrintLogEnable(Logger.enabled);
    }
}
