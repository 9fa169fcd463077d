/*
 * MMKV-backed key-value store with one instance per id; getInstance returns the store for the
 * channel found on its first call. Stores are cached in a static map. Each new store moves any
 * SharedPreferences file of the same name into MMKV once, and records that in a separate tag
 * store. Every getter and setter is synchronized on its instance.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import app.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public MMKV mmkv = null;

    /**
     * The MMKV id is the id plus ".configuration". getInstance passes an id that already ends in
     * it, so channel "official" gives "official.configuration.configuration".
     */
    public ConfigStore(Context context, String id) {
        String name = StringUtils.concat(id, CONFIGURATION);
        mmkv = MMKV.mmkvWithID(name);
        MMKV mmkvTag = MMKV.mmkvWithID(StringUtils.concat(CONFIG, CONFIGURATION));
        String importKey = String.format("config.import.%s", name);
        // The flag is set only after the import and clear, so a store is migrated on its first
        // construction and skipped afterwards.
        if(!mmkvTag.decodeBool(importKey)) {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
            mmkvTag.encode(importKey, true);
        }
    }

    private static final String CONFIGURATION = ".configuration";
    private static final String CONFIG = "__config";

    public static Map<String, ConfigStore> instances = new HashMap<>();
    public static String currentStoreId = null;

    /**
     * Synchronized on the class, which guards the map and currentStoreId.
     */
    public synchronized static ConfigStore getInstance(Context context) {
        // The first call fixes currentStoreId. MMKV must be initialized before any mmkvWithID
        // call, so initialization runs here before a store is built.
        if(currentStoreId == null) {
            // The channel as DeviceIdUtil.getChannel finds it (ChannelUtil.getChannel reads this
            // store, so calling it here would recurse).
            String channel = StringEquals.getString(context, "InstallChannel", "");
            if (TextUtils.isEmpty(channel)) channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
            if (TextUtils.isEmpty(channel)) channel = "official";
            currentStoreId = StringUtils.concat(channel, CONFIGURATION);

            MMKV.initialize(context);
        }

        ConfigStore store = null;
        if(instances.containsKey(currentStoreId)) {
            store = instances.get(currentStoreId);
        }
        if(store == null) {
            store = new ConfigStore(context, currentStoreId);
            instances.put(currentStoreId, store);
        }
        return store;
    }

    public synchronized int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public synchronized boolean putInt(String key, int value) {
        return mmkv.encode(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }
    public synchronized boolean putBoolean(String key, boolean value) { return mmkv.encode(key, value); }

    public synchronized String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public synchronized boolean putString(String key, String value) {
        return mmkv.encode(key, value);
    }

    /**
     * Missing keys read as 0.
     */
    public synchronized long getLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public synchronized boolean putLong(String key, long value) {
        return mmkv.encode(key, value);
    }
}
