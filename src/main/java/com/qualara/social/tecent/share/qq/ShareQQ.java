/*
 * Shares to QQ chat or Qzone through the Tencent SDK. init creates the Tencent client from the QQ
 * app ID in meta-data and one QqShareListener bound to this object. share stores the caller's
 * ShareListener in callback, builds a Bundle of SDK keys for the chosen platform, and sends it
 * with that listener. release frees the SDK resources and drops all three references. share works
 * only after init with a live activity, and each share call replaces the stored callback.
 */
package com.qualara.social.tecent.share.qq;

import app.util.AppUtils;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qualara.social.tecent.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import lib.sdk.social.base.share.BaseShare;
import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.ShareContent;
import lib.sdk.social.base.share.callback.ShareError;
import lib.sdk.social.base.share.callback.ShareListener;
import social.share.qq.QqShareListener;

import java.util.ArrayList;

/**
 * @Tag QQ分享
 */
public class ShareQQ extends BaseShare {

    /**
     * listener receives the SDK's events; callback holds the caller's listener from the most
     * recent share call and is cleared by release.
     */
    public IUiListener listener;
    public Tencent tencent;
    public ShareListener callback;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        Activity currentActivity = activityRef.get();
        if (currentActivity == null) {
            Log.e(TAG, "init: activity must not null");
        } else {
            tencent = Tencent.createInstance(AppUtils.getMetaData(currentActivity, "LOGIN_META_NAME_QQ_APP_ID"), currentActivity);
        }
        // The listener is created even when the activity is gone, so in that case it is share's
        // tencent check that stops the share.
        this.listener = new QqShareListener(this);
    }

    @Override
    public boolean share(ShareContent shareContent, ShareListener listener) {
        if (shareContent == null) {
            Log.e(TAG, "share: shareContent is null!");
            return false;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "share: activity must not null");
            return false;
        }
        if (tencent == null) {
            Log.e(TAG, "share: mTencent must not null");
            return false;
        }
        this.callback = listener;
        // subType 2 selects the local-image keys in both branches; any other value uses the
        // remote-image keys.
        final int subType = shareContent.subType;
        switch (shareContent.platform) {
            // Platform 3 goes to QQ chat and 4 to Qzone; any other value is reported to callback
            // as unsupported.
            case 3:
                //qq
                final Bundle qqBundle = new Bundle();
                qqBundle.putString("title", shareContent.title);
                qqBundle.putString("summary", shareContent.summary);
                if (shareContent.webLink != null) {
                    qqBundle.putString("targetUrl", shareContent.webLink.url);
                }
                if (shareContent.image != null) {
                    // Without an image no req_type is put into the QQ bundle at all.
                    if (subType == 2) {
                        qqBundle.putInt("req_type", 5);
                        qqBundle.putString("imageLocalUrl", shareContent.image.url);
                    } else {
                        // For example, subType 0 with an image gives req_type 1, imageUrl set to
                        // the image URL, and cflag 2.
                        qqBundle.putInt("req_type", 1);
                        qqBundle.putString("imageUrl", shareContent.image.url);
                        qqBundle.putInt("cflag", 2);
                    }
                }
                // appName is the host's app_name string resource.
                qqBundle.putString("appName", activity.getResources().getString(R.string.app_name));
                tencent.shareToQQ(activity, qqBundle, this.listener);
                break;
            case 4:
                //qzone
                final Bundle qzoneBundle = new Bundle();
                // req_type 1 is set up front so a Qzone share without an image still carries a
                // type; the image branch below overwrites it.
                qzoneBundle.putInt("req_type", 1);
                qzoneBundle.putString("title", shareContent.title);
                qzoneBundle.putString("summary", shareContent.summary);
                if (shareContent.webLink != null) {
                    qzoneBundle.putString("targetUrl", shareContent.webLink.url);
                }
                if (shareContent.image != null) {
                    if (subType == 2) {
                        qzoneBundle.putInt("req_type", 5);
                        // Qzone takes images as a list, so the single URL is wrapped in a
                        // one-element ArrayList.
                        ArrayList<String> localUrl = new ArrayList<>();
                        localUrl.add(shareContent.image.url);
                        qzoneBundle.putStringArrayList("imageLocalUrl", localUrl);
                    } else {
                        qzoneBundle.putInt("req_type", 1);
                        ArrayList<String> localUrl = new ArrayList<>();
                        localUrl.add(shareContent.image.url);
                        String key = "imageUrl";
                        // An empty URL moves the one-element list to the imageLocalUrl key instead
                        // of imageUrl.
                        if (TextUtils.equals("", shareContent.image.url)) {
                            key = "imageLocalUrl";
                        }
                        qzoneBundle.putStringArrayList(key, localUrl);
                    }
                }
                qzoneBundle.putString("appName", activity.getResources().getString(R.string.app_name));
                tencent.shareToQzone(activity, qzoneBundle, this.listener);
                break;
            default:
                // callback was set just above, so the unsupported case reaches the current caller,
                // and the method returns false without calling the SDK.
                if (callback != null) {
                    callback.onError(SharePlatform.QQ, new ShareError("share to qq error: platform sub type not support!"));
                }
                return false;
        }

        // true means only that the request was handed to the SDK; the outcome arrives later
        // through listener.
        return true;
    }

    @Override
    public void release() {
        // release may run before init or more than once; after it, share fails at its tencent
        // check until init runs again.
        if (tencent != null) {
            tencent.releaseResource();
        }
        tencent = null;
        listener = null;
        callback = null;
    }
}
