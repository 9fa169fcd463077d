// Stand-in for TogetherAd (ifmvo, JitPack only; the app names it under com.zalbetia.togetherad):
// the ad aggregator's settings - provider weights and logging. With no ad SDK here no provider
// loads.
package com.zalbetia.togetherad.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TogetherAd {
    public static final TogetherAd INSTANCE = new TogetherAd();
    private final Map<String, Integer> publicProviderRatio = new LinkedHashMap<>();
    private boolean printLogEnable;

    private TogetherAd() {
    }

    public void setPublicProviderRatio(Map<String, Integer> ratio) {
        publicProviderRatio.clear();
        publicProviderRatio.putAll(ratio);
    }

    public void setPrintLogEnable(boolean enable) {
        printLogEnable = enable;
    }
}
