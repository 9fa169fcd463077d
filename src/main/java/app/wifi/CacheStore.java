package app.wifi;

import com.tencent.mmkv.MMKV;

/**
 * Shared MMKV handle of the "main" store, made on first use.
 */
public final class CacheStore {
    public static MMKV kv;

    public static synchronized MMKV getKv() {
        if (kv == null) {
            kv = MMKV.mmkvWithID("main", MMKV.MULTI_PROCESS_MODE);
        }
        return kv;
    }
}
