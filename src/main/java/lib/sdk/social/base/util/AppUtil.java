/*
 * Has static lookups only, and the private constructor blocks instances. getWxAppId returns
 * whatever AppUtils.getMetaData gives for the key, so a missing entry is passed on as it is.
 */
package lib.sdk.social.base.util;

import android.content.Context;

import app.util.AppUtils;

/** Platform keys of the social SDKs, read from the manifest's meta-data. */
public final class AppUtil {
    private AppUtil() {
    }

    public static String getWxAppId(Context context) {
        return AppUtils.getMetaData(context, "LOGIN_META_NAME_WX_APP_ID");
    }
}
