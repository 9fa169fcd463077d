/*
 * Builds a social share from a title, description, image URL and link. If an image URL is present,
 * the share waits until the image has been loaded as a thumbnail; otherwise it runs at once.
 * doShare fills the ShareLauncher's content and attaches ShareListener for platform results, and
 * ShareImageCallback finishes the image case. shareInfo feeds a ShareInfoBean into doShare and
 * posts the share method on the event bus. saveBitmap writes a PNG into the image cache directory
 * and registers it with the media scanner.
 */
package app.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.bean.ShareInfoBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.common.util.CacheUtil;
import app.core.CoreUtils;
import app.image.ProxyImageLoader;
import app.share.key.ShareMethod;
import social.share.ShareLauncher;
import lib.sdk.social.base.share.ShareContent;
import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.ShareImage;
import lib.sdk.social.base.share.ShareWebLink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();
    /**
     * Tencent UI listener whose three callbacks all do nothing.
     */
    public static final IUiListener noOpUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * An empty title or description leaves the launcher's own values in place. platform goes to
     * the launcher's shareConfig, while scene goes to content.platform. callback may be null; it
     * runs once share() has been called, not when the platform reports a result.
     */
    public final void doShare(Activity activity, String title, String description, String image, String url, int shareType, SharePlatform platform, int scene, ShareCallback callback) {
        ShareLauncher taskBuilder = new ShareLauncher(activity);
        if (!TextUtils.isEmpty(title)) {
            taskBuilder.shareHelper.title = title;
        }
        if (!TextUtils.isEmpty(description)) {
            taskBuilder.shareHelper.summary = description;
        }
        // A ShareImage is attached even when image is empty; the URL check below decides whether
        // it gets loaded.
        ShareImage shareImage = new ShareImage(image);
        ShareContent content = taskBuilder.shareHelper;
        content.image = shareImage;
        ShareWebLink webLink = new ShareWebLink(url);
        content.webLink = webLink;
        content.subType = shareType;
        taskBuilder.shareCallback = new ShareListener();
        taskBuilder.shareConfig = platform;
        content.platform = scene;
        // Scene 1 uses the description as the title, so title "Room" with description "Join us" is
        // shared titled "Join us"; an empty description keeps the title.
        if (scene == 1) {
            String textDescription = content.summary;
            if (!TextUtils.isEmpty(textDescription)) {
                taskBuilder.shareHelper.title = textDescription;
            }
        }
        // With an image URL the share waits for the bitmap, and ShareImageCallback then sets the
        // thumbnail, shares and calls callback. If the load yields no bitmap, nothing is shared.
        ShareImage contentImage = taskBuilder.shareHelper.image;
        if (contentImage != null && !TextUtils.isEmpty(contentImage.getUrl())) {
            ProxyImageLoader.INSTANCE.loadBitmap(activity, taskBuilder.shareHelper.image.getUrl(), new ShareImageCallback(taskBuilder, callback));
        } else {
            taskBuilder.share();
            if (callback != null) {
                callback.onShareDone();
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final String saveBitmap(Context context, Bitmap bitmap) {
        // 首先保存图片
        File fileRoot = CacheUtil.getImageDir();
        // The name comes from the current time to the second, so two saves in the same second
        // target the same file and the older one is deleted first.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        File file = new File(fileRoot, "Mars_" + date + ".png");
        if (file.exists()) {
            file.delete();
        }
        String filePath = file.getAbsolutePath();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The scanner is asked to index the file after the data is flushed, so gallery apps
            // can list it.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On a write failure the exception is printed and the same path is still returned.
        return filePath;
    }

    /**
     * Shares with type 3 and no completion callback. shareMethod must not be null, and a non-empty
     * one is posted as a ShareMethod event after the share has started.
     */
    public static final void shareInfo(FragmentActivity fragmentActivity, ShareInfoBean shareBodyBean, SharePlatform platform, int shareScene, String shareMethod) {
        INSTANCE.doShare(fragmentActivity, shareBodyBean.getShareTitle(), shareBodyBean.getShareDesc(), shareBodyBean.getShareImgUrl(), shareBodyBean.getShareLink(), 3, platform, shareScene, null);
        if (shareMethod.length() != 0) {
            CoreUtils.post(new ShareMethod(shareMethod));
        }
    }
}
