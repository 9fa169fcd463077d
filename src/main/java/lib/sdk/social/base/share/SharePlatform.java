/*
 * Each constant holds the fully qualified name of its sharer class as a string, so renaming or
 * moving that class breaks the lookup by name at run time.
 */
package lib.sdk.social.base.share;

/** A share target and the BaseShare class that shares to it. */
public enum SharePlatform {
    WECHAT("com.qualara.social.tecent.share.wx.ShareWX"),
    QQ("com.qualara.social.tecent.share.qq.ShareQQ");

    public final String className;

    SharePlatform(String className) {
        this.className = className;
    }
}
