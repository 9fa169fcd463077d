/*
 * A singleton key-value store over one MMKV instance, with ID main and opened in multi-process
 * mode. Every method except getStringOr calls initMmkv first, which opens the instance on first
 * use. The boolean, int and long getters and putBoolean throw NullPointerException if the instance
 * is still null. putInt, putLong and putString skip the write instead.
 */
package app.storage;

import android.util.Log;

import com.tencent.mmkv.MMKV;

public final class MmkvStore implements KeyValueStore {
    public static final MmkvStore INSTANCE = new MmkvStore();
    /**
     * Stays null until the first initMmkv call.
     */
    public MMKV mmkv;

    @Override
    public String getString(String key) {
        initMmkv();
        return getStringOr(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            return store.getBoolean(key, defaultValue);
        }
        throw new NullPointerException();
    }

    public int getInt(String key, int defaultValue) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            return store.getInt(key, defaultValue);
        }
        throw new NullPointerException();
    }

    public long getLong(String key, long defaultValue) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            return store.getLong(key, defaultValue);
        }
        throw new NullPointerException();
    }

    /**
     * Does not call initMmkv, so before any other method has run it returns an empty string. A
     * null result or a null default also becomes an empty string: an absent key with default x
     * gives x, and with default null gives an empty string.
     */
    public String getStringOr(String key, String defaultValue) {
        MMKV store = mmkv;
        String string = store != null ? store.getString(key, defaultValue) : null;
        return string != null ? string : "";
    }

    public final void initMmkv() {
        // Opens the instance only once, so later calls reuse it.
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID("main", MMKV.MULTI_PROCESS_MODE);
            Log.d("SPUtils", "init: " + mmkv);
        }
    }

    public void putBoolean(String key, boolean value) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            store.putBoolean(key, value);
        } else {
            throw new NullPointerException();
        }
    }

    public void putInt(String key, int value) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            // Unlike putBoolean, this leaves the write out without an error when the instance is
            // null.
            store.putInt(key, value);
        }
    }

    public void putLong(String key, long value) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            store.putLong(key, value);
        }
    }

    @Override
    public void putString(String key, String value) {
        initMmkv();
        MMKV store = mmkv;
        if (store != null) {
            store.putString(key, value);
        }
    }
}
