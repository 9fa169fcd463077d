// Stand-in for TogetherAd's Pangle (CSJ) provider (JitPack only; named under
// com.zalbetia.togetherad): keeps the app id and the ad slot ids by alias.
package com.zalbetia.togetherad.csj;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TogetherAdCsj {
    public static final TogetherAdCsj INSTANCE = new TogetherAdCsj();
    private final Map<String, String> idMapCsj = new LinkedHashMap<>();
    private String appId;

    private TogetherAdCsj() {
    }

    /**
     * Keeps only the app id; the library also registers and starts Pangle.
     */
    public void init(Context context, String providerKey, String appId, String appName) {
        this.appId = appId;
    }

    public Map<String, String> getIdMapCsj() {
        return idMapCsj;
    }

    public void setIdMapCsj(Map<String, String> idMap) {
        idMapCsj.clear();
        idMapCsj.putAll(idMap);
    }
}
