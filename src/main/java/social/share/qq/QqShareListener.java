/*
 * Forwards QQ share outcomes to the callback of the given ShareQQ, tagging each with
 * SharePlatform.QQ; errors carry only the SDK's error message. The callback is read at each event,
 * and when it is null the event does nothing.
 */
package social.share.qq;

import com.qualara.social.tecent.share.qq.ShareQQ;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.callback.ShareError;

public class QqShareListener implements IUiListener {

    public final ShareQQ shareQQ;

    public QqShareListener(ShareQQ shareQQ) {
        this.shareQQ = shareQQ;
    }

    @Override
    public void onCancel() {
        if (shareQQ.callback != null)
            shareQQ.callback.onCancel(SharePlatform.QQ);
    }

    @Override
    public void onComplete(Object object) {
        if (shareQQ.callback != null)
            shareQQ.callback.onComplete(SharePlatform.QQ);
    }

    @Override
    public void onError(UiError uiError) {
        if (shareQQ.callback != null)
            shareQQ.callback.onError(SharePlatform.QQ, new ShareError(uiError.errorMessage));
    }
}
