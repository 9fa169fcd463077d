/*
 * Loads the BaseShare implementation named by the platform config through reflection and runs it
 * with the launcher's content and callback. The instance is stored on the ShareManager singleton
 * and initialized with the activity before share is called. The callback is stored on the manager
 * afterwards.
 */
package social.share;

import android.app.Activity;

import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.ShareContent;
import lib.sdk.social.base.share.BaseShare;
import lib.sdk.social.base.share.callback.ShareListener;

public class ShareLauncher {

    public Activity activity;
    public SharePlatform shareConfig;
    public ShareContent shareHelper = new ShareContent();
    public ShareListener shareCallback;

    public ShareLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * shareConfig must be assigned before calling. A missing or non-instantiable class is rethrown
     * as IllegalArgumentException naming the class.
     */
    public void share() {
        ShareManager shareManager = ShareManager.SingletonHolder.INSTANCE;

        String className = shareConfig.className;
        BaseShare shareImpl = null;
        try {
            shareImpl = (BaseShare) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(String.format("can not find class: %s", className));
        }
        shareManager.shareImpl = shareImpl;
        shareImpl.init(activity);
        shareManager.shareImpl.share(shareHelper, shareCallback);
        shareManager.shareCallback = shareCallback;
    }

}
