/*
 * Sends a web page or an image to a WeChat chat or the timeline. init creates an IWXAPI for the
 * app ID. share builds a WXMediaMessage from the ShareContent, turning a local image path into a
 * FileProvider URI when WeChat and Android both support it, and sends it with sendReq. WeChat's
 * reply reaches WechatHandlerActivity.onResp as a share command. release detaches the API.
 */
package com.qualara.social.tecent.share.wx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.sdk.social.base.share.BaseShare;
import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.ShareContent;
import lib.sdk.social.base.share.callback.ShareError;
import lib.sdk.social.base.share.callback.ShareListener;
import lib.sdk.social.base.util.AppUtil;

import java.io.File;

/**
 * @Tag 分享至微信
 */
public class ShareWX extends BaseShare {

    public IWXAPI wxApi;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        Activity currentActivity = activityRef.get();
        if (currentActivity == null) {
            Log.e(TAG, "init: activity must not null");
        } else {
            wxApi = WXAPIFactory.createWXAPI(currentActivity,
                    AppUtil.getWxAppId(currentActivity),
                    true);
        }
    }

    @Override
    public boolean share(ShareContent shareContent, ShareListener listener) {
        // share expects init to have created wxApi; a missing WeChat app is reported through
        // listener with code -2, and no message is built.
        if (!wxApi.isWXAppInstalled()) {
            if (listener != null) {
                listener.onError(SharePlatform.WECHAT, new ShareError(-2, "Wechat is not installed!"));
            }
            return false;
        }
        if (shareContent == null) {
            Log.e(TAG, "share: shareContent is null!");
            return false;
        }
        // Title and summary are copied for both kinds of message.
        final WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = shareContent.title;
        wxMediaMessage.description = shareContent.summary;
        WXMediaMessage.IMediaObject mediaObject;
        // subType 2 sends an image; every other subType sends a web page, whose URL is left unset
        // if webLink is null.
        if (shareContent.subType == 2) {
            WXImageObject imageObject = new WXImageObject();
            if (shareContent.image != null) {
                String convertPath = shareContent.image.getPath();
                // A content URI is used only when three conditions all hold: WeChat's supported
                // API is at least the given value, Android is N or later, and the path contains no
                // http.
                Context context = activityRef.get().getBaseContext();
                //微信版本和系统版本都支持时，本地文件通过FileProvider分享
                if (wxApi.getWXAppSupportAPI() >= 654314752
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        && !convertPath.contains("http") && !convertPath.contains("https")) {
                    //本地文件
                    File file = new File(convertPath);
                    // If the file does not exist, uri stays null and the image path becomes null,
                    // not the original path.
                    Uri uri = null;
                    if (file.exists()) {
                        // The authority is the package name plus .fileprovider, so the host app
                        // must declare a FileProvider with that authority that covers the file's
                        // directory.
                        uri = FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".fileprovider",
                                file);
                        // WeChat's package is granted read access to the URI because it opens the
                        // image from its own process.
                        context.grantUriPermission("com.tencent.mm",
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    Log.d("convertPathToRriNeed", " need fileUri:" + (uri == null ? null : uri.toString()) + ",,imagePath:" + convertPath);
                    // The content URI string replaces the file path that is passed to
                    // setImagePath.
                    convertPath = (uri == null ? null : uri.toString());
                } else {
                    // Web paths, and local paths on older WeChat or Android, are passed through
                    // unchanged.
                    Log.d("convertPathToRriNeed", " no need imagePath:" + convertPath);
                }
                imageObject.setImagePath(convertPath);
            }
            mediaObject = imageObject;
        } else {
            WXWebpageObject webPageObject = new WXWebpageObject();
            if (shareContent.webLink != null) {
                webPageObject.webpageUrl = shareContent.webLink.url;
            }
            mediaObject = webPageObject;
        }
        wxMediaMessage.mediaObject = mediaObject;
        // The thumbnail is optional and applies to both kinds of message.
        if (shareContent.thumb != null) {
            wxMediaMessage.setThumbImage(shareContent.thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // Platform 1 posts to the timeline; every other value goes to a chat session.
        req.scene = shareContent.platform == 1 ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        // The return value is sendReq's own result; the share outcome arrives later through
        // WechatHandlerActivity.
        return wxApi.sendReq(req);
    }

    @Override
    public void release() {
        // After release, share must not be called until init runs again, because share uses wxApi
        // directly.
        if (wxApi != null) {
            wxApi.detach();
            wxApi = null;
        }
    }
}
