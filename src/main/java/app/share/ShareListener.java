/*
 * Turns share results into toasts. An error with code -2, or a missing app, shows the
 * not-installed message; any other error shows a failure message and logs its text. Completion
 * does nothing.
 */
package app.share;

import app.util.AppUtils;
import com.sd.modules.common.R;

import app.logging.Logger;
import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.callback.ShareError;

/**
 * 分享交互回调
 */
public final class ShareListener implements lib.sdk.social.base.share.callback.ShareListener {

    @Override
    public void onComplete(SharePlatform sharePlatform) {
    }

    @Override
    public void onError(SharePlatform sharePlatform, ShareError shareError) {
        if (shareError.code == -2) {
            AppUtils.showToast(R.string.common_app_not_install);
        } else {
            AppUtils.showToast(R.string.common_share_failed);
            Logger.errorGlobal(shareError.message);
        }
    }

    public void onNotInstalled(SharePlatform sharePlatform) {
        AppUtils.showToast(R.string.common_app_not_install);
    }
}
