package social.share;

import lib.sdk.social.base.share.ShareImpl;
import lib.sdk.social.base.share.callback.ShareListener;

/**
 * 分享管理的单例
 */
public class ShareManager {

    public ShareImpl shareImpl;
    public ShareListener shareCallback;

    public static class SingletonHolder {
        public static final ShareManager INSTANCE = new ShareManager();
    }

}
