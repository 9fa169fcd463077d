/*
 * Selects the server run mode and drives the config provider through it. init needs setProvider to
 * be called first, then calls prepare, one configure method and finishConfig in that order.
 */
package com.sd.modules.common.base;

import app.core.CoreValue;
import app.lifecycle3.ConfigProvider;
import app.logging.Logger;
import app.storage.MmkvStore;

public class MarsAppConfig {
    public static final String TAG = "AppConfig";

    private static ConfigProvider sConfigProvider;

    public static void setProvider(ConfigProvider provider) {
        sConfigProvider = provider;
    }

    public static void init() {
        if (sConfigProvider == null) {
            throw new RuntimeException("you must setProvider first");
        }
        CoreValue.RunMode runMode = getUriSetting();
        Logger.infoFormat(TAG, "init Config:%s", runMode);
        sConfigProvider.prepare();
        // Ordinal 0 picks test, 1 picks staging, and any other ordinal picks product.
        switch (runMode.ordinal()) {
            case 0:
                sConfigProvider.configureTest();
                break;
            case 1:
                sConfigProvider.configureStaging();
                break;
            default:
                sConfigProvider.configureProduct();
                break;
        }

        sConfigProvider.finishConfig();
    }


    /**
     * Outside debug or test builds this always returns Product. In those builds, a missing stored
     * value (-1) gives Test, a stored ordinal in range gives that mode, and an out-of-range value
     * falls through to Product.
     */
    public static CoreValue.RunMode getUriSetting() {
        if (CoreValue.isDebugOrTest()) {
            //如果开启调试日志（测试模式）调试默认服务器
            int uriSetting = MmkvStore.INSTANCE.getInt("PREF_URI_SETTING", -1);
            if (uriSetting == -1) {
                return CoreValue.RunMode.Test;
            } else if (uriSetting > -1 && uriSetting < CoreValue.RunMode.values().length) {
                return CoreValue.RunMode.values()[uriSetting];
            }
        }
        return CoreValue.RunMode.Product;
    }

    public static void setUriSetting(CoreValue.RunMode mode) {
        // Ignored in other builds and for a null mode; the ordinal stored here is what
        // getUriSetting reads back.
        if (CoreValue.isDebugOrTest()) {
            if (null != mode) {
                MmkvStore.INSTANCE.putInt("PREF_URI_SETTING", mode.ordinal());
            }
        }
    }

}
