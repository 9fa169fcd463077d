/*
 * Sets up the ad SDK through a single call that takes no arguments.
 */
package app.ad.reward;

/**
 * Sets up the ad SDK once, before an ad screen loads its first ad.
 */
public interface AdInitializer {
    void initAd();
}
