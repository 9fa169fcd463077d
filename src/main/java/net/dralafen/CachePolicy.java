/*
 * Five cache-policy constants; none carries data or behaviour here.
 */
package net.dralafen;

public enum CachePolicy {
    NetFirst,
    CacheOnly,
    CacheThenNet,
    CacheFirst,
    NetOnly;
}
