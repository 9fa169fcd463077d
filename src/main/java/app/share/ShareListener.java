package app.share;

import app.util.AppUtils;
import com.sd.modules.common.R;

import app.logging.Logger;
import app.thirdparty.share.SharePlatform;
import app.thirdparty.share.result.ShareError;
import app.thirdparty.share.result.ShareResultListener;

/**
 * 分享交互回调
 */
public final class ShareListener implements ShareResultListener {

    @Override
    public void onSuccess(SharePlatform sharePlatform) {
    }

    /**
     * Code -2 is shown as "app not installed". Other errors show a generic failure and are logged.
     */
    @Override
    public void onError(SharePlatform sharePlatform, ShareError shareError) {
        if (shareError.code == -2) {
            AppUtils.showToast(R.string.common_app_not_install);
        } else {
            AppUtils.showToast(R.string.common_share_failed);
            Logger.errorGlobal(shareError.message);
        }
    }

    @Override
    public void onNotInstalled(SharePlatform sharePlatform) {
        AppUtils.showToast(R.string.common_app_not_install);
    }
}
