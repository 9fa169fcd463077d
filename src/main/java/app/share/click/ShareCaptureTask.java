/*
 * Draws a share view into a bitmap, hands it to ShareHelper.saveBitmap, and sends the returned
 * path to the platform chosen by the clicked button. The clicked view's id writes a platform and
 * share type into the shared ShareModel, which the share step reads back; the save button shows a
 * toast instead of sharing. QQ with share type 4 goes straight through the Tencent SDK, while
 * every other platform and type goes through ShareHelper.doShare with the no-op callback. The
 * dialog is then dismissed only if the content callback asks for it.
 */
package app.share.click;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miremex.share.R;
import com.miremex.share.dialog.SharePictureDialog;
import com.dalvenix.core.app.BaseApp;
import com.tencent.tauth.Tencent;

import app.share.ShareHelper;
import app.share.model.ShareModel;
import lib.sdk.social.base.share.SharePlatform;

public final class ShareCaptureTask implements Runnable {
    public final SharePictureDialog.ContentCallback callback;
    public final View captureView;
    public final View rootView;
    public final View clickedView;
    public final ShareModel shareState;
    public final SharePictureDialog dialog;

    @Override
    public final void run() {
        SharePlatform wechat = SharePlatform.WECHAT;
        SharePlatform qq = SharePlatform.QQ;
        View v = this.captureView;
        if (v == null) {
            // A null capture view throws NullPointerException before any drawing.
            throw null;
        }
        // 把分享视图绘制成图片
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED specs lets the view take its full desired size, which layout
        // then applies at the origin so the cache covers all the content.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        Bitmap drawingCache = v.getDrawingCache();
        // The cache is copied first because disabling the drawing cache on the next line destroys
        // the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        v.setDrawingCacheEnabled(false);
        ShareHelper shareHelper = ShareHelper.INSTANCE;
        Context context = this.rootView.getContext();
        String imagePath = shareHelper.saveBitmap(context, bitmap);
        int id = this.clickedView.getId();
        String savedTip = "图片已保存到DemoApp目录下";
        // Ids other than these five leave platform and shareType as they were, which by default is
        // QQ and 3 from ShareModel.
        if (id == R.id.vWeChatMoments) {
            (this.shareState).platform = wechat;
            (this.shareState).shareType = 1;
        } else if (id == R.id.vWeChat) {
            (this.shareState).platform = wechat;
            (this.shareState).shareType = 2;
        } else if (id == R.id.vShareQZONE) {
            (this.shareState).platform = qq;
            (this.shareState).shareType = 4;
        } else if (id == R.id.vShareQQ) {
            (this.shareState).platform = qq;
            (this.shareState).shareType = 3;
        } else if (id == R.id.vShareSave) {
            AppUtils.showToast(savedTip);
        }

        // Every button except save goes on to share; save still reaches the dismiss check below.
        if (this.clickedView.getId() != R.id.vShareSave) {
            Context shareContext = this.rootView.getContext();
            SharePlatform share = (this.shareState).platform;
            int shareType = (this.shareState).shareType;
            NoopShareCallback noopShare = NoopShareCallback.INSTANCE;
            if (share == null) {
                throw null;
            }

            // QQ空间直接通过 Tencent SDK 分享本地图片
            if ((share == qq) && shareType == 4) {
                // With an empty or null saved path, this share is skipped without any message.
                if (!TextUtils.isEmpty(imagePath)) {
                    Tencent tencent = Tencent.createInstance(shareContext.getString(com.sd.modules.common.R.string.social_login_qq_app_id), BaseApp.gContext);
                    Bundle bundle = new Bundle();
                    bundle.putInt("req_type", 5);
                    bundle.putString("imageLocalUrl", imagePath);
                    bundle.putInt("cflag", 1);
                    // The root view's context must be an Activity, or the cast throws
                    // ClassCastException.
                    Activity activity = (Activity) shareContext;
                    tencent.shareToQQ(activity, bundle, ShareHelper.noOpUiListener);
                }
            }
            else {
                shareHelper.doShare((Activity) shareContext, "", "", imagePath, "", 2, share, shareType, noopShare);
            }
        }
        // Applies to every button, save included; SignInPictureCallback returns false, so a
        // sign-in dialog stays open.
        if (this.callback.shouldInterceptSave()) {
            this.dialog.dismiss();
        }
    }

    public ShareCaptureTask(SharePictureDialog.ContentCallback contentCall, View view, View rootView, View clickedView, ShareModel shareModel, SharePictureDialog dialog) {
        super();
        this.callback = contentCall;
        this.captureView = view;
        this.rootView = rootView;
        this.clickedView = clickedView;
        this.shareState = shareModel;
        this.dialog = dialog;
    }
}
