/*
 * A plain mutable holder with no checks, so every field starts as null or 0. A subType of 0
 * therefore falls into the web-page case, and platform 0 matches none of the listed scenes.
 */
package lib.sdk.social.base.share;

import android.graphics.Bitmap;

/**
 * What one share sends. platform is the scene: 1 WeChat moments, 2 WeChat chat, 3 QQ, 4 QZone;
 * subType 2 shares the image itself, otherwise a web page (webLink) with title, summary and thumb.
 */
public class ShareContent {
    public String title;
    public String summary;
    public int subType;
    public int platform;
    public ShareImage image;
    public ShareWebLink webLink;
    public Bitmap thumb;
}
