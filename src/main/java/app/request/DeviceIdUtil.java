/*
 * Builds the shared HTTP headers for protobuf requests: token, client agent, carrier name,
 * version, device id, channel, uid, environment and app id. getHeaders pulls most values from
 * static helpers. The channel and environment strings are cached in static fields after their
 * first successful lookup. authProvider, when set, overrides the token and adds a unique-id
 * header.
 */
package app.request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.ut.device.UTDevice;

import app.util.AppUtils;
import app.core.CoreValue;
import app.logging.Logger;
import app.net.credential.AppCredential;
import app.net.proxy.CacheKeyProvider;
import app.util.DeviceIds;
import app.util.StringEquals;

import java.util.HashMap;
import java.util.Map;

public abstract class DeviceIdUtil<Req extends MessageNano, Rsp extends MessageNano> extends CacheKeyProvider<Req, Rsp> {

    /**
     * Static credential source shared by all instances; while null, getToken falls back to the
     * superclass and the unique-id header is left out.
     */
    public static AppCredential authProvider;

    public DeviceIdUtil(Req request) {
        super(request);
    }

    /**
     * Null or empty means not yet resolved; getChannel fills it and keeps the result.
     */
    public static String channelCache;

    /**
     * Lookup order is the saved "InstallChannel", then the UMENG_CHANNEL meta-data, then "official". The
     * first non-empty result is kept for the process lifetime. Synchronized so concurrent first
     * calls fill the cache once.
     */
    public static synchronized String getChannel() {
        if (TextUtils.isEmpty(channelCache)) {
            try {
                // A failure while reading the saved value is printed, and the meta-data lookup
                // runs next.
                channelCache = StringEquals.getString(BaseApp.getContext(), "InstallChannel", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(channelCache)) {
                channelCache = AppUtils.getMetaData(BaseApp.getContext(), "UMENG_CHANNEL");
            }

            if (TextUtils.isEmpty(channelCache)) {
                channelCache = "official";
            }
        }
        return channelCache;
    }

    /**
     * Prefers the UTDevice id. When that is empty, asks TelephonyManager if READ_PHONE_STATE is
     * held on API 29 or lower, then falls back to DeviceIds.buildFallbackId if the id is still
     * empty. Nothing is cached, so every call repeats the lookup.
     */
    @SuppressLint({"HardwareIds"})
    public static String getDeviceId2() {
        Application context = BaseApp.getContext();
        boolean hasPhoneStatePermission;
        String deviceId = UTDevice.getUtdid(context);
        if (TextUtils.isEmpty(deviceId)) {
            // Above API 29 the permission counts as absent, so the telephony id is never queried
            // there.
            if (Build.VERSION.SDK_INT <= 29) {
                hasPhoneStatePermission = ContextCompat.checkSelfPermission(BaseApp.getContext(),
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            } else
                hasPhoneStatePermission = false;

            if (hasPhoneStatePermission) {
                try {
                    deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                } catch (Throwable throwable) {
                    Logger.errorThrowable(DeviceIds.class, "getDeviceId fail: %s", throwable);
                }
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceIds.buildFallbackId();
                Logger.info(DeviceIds.class, "use handy deviceId");
            } else {
                Logger.info(DeviceIds.class, "use system deviceId");
            }
        }

        return deviceId;
    }

    @Override
    public String getToken() {
        return authProvider != null ? authProvider.getToken() : super.getToken();
    }

    // env 请求头的值，按运行环境的序号映射，缓存在 ServerEnv 中
    public String getEnvironment() {
        // Locking on ServerEnv.class guards the static cache shared by every instance.
        synchronized (ServerEnv.class) {
            if (ServerEnv.cachedEnv == null) {
                // Maps by enum ordinal, e.g. ordinal 1 gives "beta" and 2 an empty string, so
                // reordering RunMode changes the header. Any other ordinal leaves the cache null,
                // and null is returned.
                switch (ServerEnv.getEnvironment().ordinal()) {
                    case 0:
                        ServerEnv.cachedEnv = "pre";
                        break;
                    case 1:
                        ServerEnv.cachedEnv = "beta";
                        break;
                    case 2:
                        ServerEnv.cachedEnv = "";
                        break;
                }
            }

            // Once set, the value stays for the process even if the stored environment setting
            // changes later.
            return ServerEnv.cachedEnv;
        }
    }

    /**
     * 构建请求的Header信息
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("X-Token", getToken());
        map.put("client", CoreValue.getUserAgent());
        // Stays "NoSim" when the permission is missing, the subscriber id is null, its prefix
        // matches none below, or the lookup throws.
        String typeName = "NoSim";
        Context context = BaseApp.getContext();
        try {
            boolean hasPhoneStatePermission = ContextCompat.checkSelfPermission(BaseApp.getContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (hasPhoneStatePermission) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String subscriberId = tm.getSubscriberId();
                if (subscriberId != null) {
                    // Compares the subscriber id's leading digits, e.g. an id starting with
                    // "46001" gives CUCC.
                    if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                        // 中国移动
                        typeName = "CMCC";
                    } else if (subscriberId.startsWith("46001")) {
                        typeName = "CUCC";
                    } else if (subscriberId.startsWith("46003")) {
                        typeName = "CTCC";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormat("DeviceUtils", "getProvidersName error:%s", e.getMessage());
        }
        map.put("telecomoper", typeName);
        map.put("version", CoreValue.versionName);
        // Computed on every header build; getDeviceId2 is not cached, unlike the channel.
        map.put("deviceid", getDeviceId2());
        map.put("channel", getChannel());
        map.put("application", CoreValue.version);
        map.put("no_auth_id", String.valueOf(getUid()));
        map.put("env", getEnvironment());
        // unique-id is only sent when a credential source is set.
        if (authProvider != null) {
            map.put("unique-id", authProvider.getUniqueId());
        }
        //为APP增加一个标识
        map.put("appid", "20");
        return map;
    }

}
