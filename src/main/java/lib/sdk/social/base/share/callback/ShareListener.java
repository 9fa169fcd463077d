/*
 * Only onError must be implemented. Completion and cancel default to doing nothing, so a listener
 * that does not override them stays silent.
 */
package lib.sdk.social.base.share.callback;

import lib.sdk.social.base.share.SharePlatform;

/** How a platform share ends. */
public interface ShareListener {
    default void onComplete(SharePlatform platform) {
    }

    void onError(SharePlatform platform, ShareError error);

    default void onCancel(SharePlatform platform) {
    }
}
