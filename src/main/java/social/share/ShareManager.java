/*
 * Singleton holding the current share implementation and its listener, created lazily when
 * SingletonHolder is first accessed.
 */
package social.share;

import lib.sdk.social.base.share.BaseShare;
import lib.sdk.social.base.share.callback.ShareListener;

/**
 * 分享管理的单例
 */
public class ShareManager {

    public BaseShare shareImpl;
    public ShareListener shareCallback;

    public static class SingletonHolder {
        public static final ShareManager INSTANCE = new ShareManager();
    }

}
