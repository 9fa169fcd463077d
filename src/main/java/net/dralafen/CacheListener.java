/*
 * Receives a result of type T and a fromCache flag.
 */
package net.dralafen;

public interface CacheListener<T> {
    void onResult(T data, boolean fromCache);
}
