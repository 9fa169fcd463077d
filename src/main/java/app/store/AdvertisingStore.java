/*
 * Holds one shared instance whose delegate is a public field that can be replaced at any time;
 * without a delegate, writes are silently dropped.
 */
package app.store;

import app.storage.KeyValueStore;

/**
 * 转发到可替换委托的键值存储，未设置委托或取不到值时返回空字符串。
 */
public final class AdvertisingStore implements KeyValueStore {
    public static final AdvertisingStore INSTANCE = new AdvertisingStore();

    public KeyValueStore delegate;

    @Override
    public String getString(String key) {
        // Reads the field once into a local, so a concurrent swap cannot change the delegate
        // between the null check and the call.
        KeyValueStore delegate = this.delegate;
        String value;
        if (delegate != null) {
            value = delegate.getString(key);
        } else {
            value = null;
        }
        return value == null ? "" : value;
    }

    @Override
    public void putString(String key, String value) {
        KeyValueStore delegate = this.delegate;
        if (delegate != null) {
            delegate.putString(key, value);
        }
    }
}
