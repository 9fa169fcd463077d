/*
 * Implements WbShareCallback without declaring any members of its own.
 */
package social.share.weibo;

import com.sina.weibo.sdk.share.WbShareCallback;

public class WeiboShareCallback implements WbShareCallback {
}
