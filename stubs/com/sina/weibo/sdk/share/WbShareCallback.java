// Stand-in for the Weibo SDK (not served here; native): the share result callback. The app's
// implementation handles no result, and nothing shares to Weibo here.
package com.sina.weibo.sdk.share;

/**
 * Declares no methods here, unlike the Weibo SDK's callback, which reports the share's outcome.
 */
public interface WbShareCallback {
}
