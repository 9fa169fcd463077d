/*
 * Resolves the install channel once per process and caches it in channelCache. A value already
 * saved in ConfigStore takes priority over the InstallChannel value read now.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.logging.Logger;
import app.util.AppUtils;

public class ChannelUtil {
    private static final String KEY_LAST_CHANNEL = "KEY_LAST_CHANNEL";
    public static String channelCache = "";

    public static String getChannel(Context context) {
        // A non-empty cache skips all storage reads.
        if(!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        } else {
            String prfChannelId = ConfigStore.getInstance(context)
                    .getString(KEY_LAST_CHANNEL, "");
            String fileChannelId = StringEquals.getString(context, "InstallChannel", "");
            // When nothing is saved yet, it tries InstallChannel, then the UMENG_CHANNEL
            // meta-data, then "official". It saves the result so later runs keep it.
            if(TextUtils.isEmpty(prfChannelId)) {
                Logger.info("ChannelUtil",
                        "prfChannelId = is empty | fileChannelId = " + fileChannelId);
                channelCache = fileChannelId;
                if (TextUtils.isEmpty(fileChannelId)) {
                    channelCache = AppUtils.getMetaData(context, "UMENG_CHANNEL");
                }
                if (TextUtils.isEmpty(channelCache)) {
                    channelCache = "official";
                }
                ConfigStore.getInstance(context)
                        .putString(KEY_LAST_CHANNEL, channelCache);
            } else if (prfChannelId.equals(fileChannelId)) {
                // The saved and current values match, so either one serves.
                channelCache = fileChannelId;
                Logger.info("ChannelUtil", "prfChannelId == fileChannelId = " + fileChannelId);
            } else {
                // When they differ, the saved value wins, e.g. saved "a" and current "b" return
                // "a".
                Logger.info("ChannelUtil", "prfChannelId != fileChannelId = "
                        + fileChannelId + " | prfChannelId = " + prfChannelId);
                channelCache = prfChannelId;
            }
        }
        return channelCache;
    }
}
