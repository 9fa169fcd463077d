/*
 * A minimal string get and put contract, implemented by MmkvStore.
 */
package app.storage;

public interface KeyValueStore {
    String getString(String key);

    void putString(String key, String value);
}
