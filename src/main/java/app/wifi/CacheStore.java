package app.wifi;

import com.tencent.mmkv.MMKV;

/**
 * Shared MMKV handle. It is null until assigned elsewhere.
 */
public final class CacheStore {
    public static MMKV kv;
}
