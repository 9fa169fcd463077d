/*
 * Produces a device identifier through a chain of fallbacks. resolveDeviceId tries the UTDevice
 * id, then the telephony device id, then buildFallbackId, which turns build-property lengths and
 * the serial into a UUID string. getMacOrRandomId tries resolveDeviceId, then the Wi-Fi MAC, then
 * a random UUID stored in ConfigStore.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.logging.Logger;
import com.ut.device.UTDevice;
import app.text.StringUtils;

import java.util.UUID;

public class DeviceIds {

    /**
     * 获取设备标示
     */
    public static String resolveDeviceId(Context context) {
        String deviceId = UTDevice.getUtdid(context);

        if (TextUtils.isEmpty(deviceId)) {
            // Catches Throwable, so a missing permission or an unavailable service falls through
            // to the next fallback.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (Throwable t) {
                Logger.errorThrowable(DeviceIds.class, "getDeviceId fail: %s", t);
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = buildFallbackId();
                Logger.info(DeviceIds.class, "use handy deviceId");
            } else {
                Logger.info(DeviceIds.class, "use system deviceId");
            }
        }

        return deviceId;
    }

    /**
     * 兜底的deviceId, 不会返回null
     */
    public static String buildFallbackId() {
        // The result is "35" followed by seven digits, each a property length mod 10; e.g. a BRAND
        // of length 12 contributes 2.
        StringBuilder sb = StringUtils.newBuilder("35");
        sb.append(Build.BOARD.length() % 10)
                .append(Build.BRAND.length() % 10)
                .append(Build.CPU_ABI.length() % 10)
                .append(Build.DEVICE.length() % 10)
                .append(Build.MANUFACTURER.length() % 10)
                .append(Build.MODEL.length() % 10)
                .append(Build.PRODUCT.length() % 10);
        String baseId = sb.toString();
        try {
            // Build.SERIAL is read by reflection. If that fails, the fixed word "serial" is hashed
            // instead, so the method still returns a value.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            // Both 32-bit hash codes widen to the UUID's long halves, so the same device
            // properties always give the same id.
            return new UUID(baseId.hashCode(), serial.hashCode()).toString();
        }
        catch (Exception e) {
            return new UUID(baseId.hashCode(), "serial".hashCode()).toString();
        }
    }

    /**
     * 优先返回设备标示, 其次MAC地址, 都获取不到则返回一个保存下来的随机uuid
     */
    public static String getMacOrRandomId(Context context) {
        String deviceId = resolveDeviceId(context);
        if (!AppUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        WifiInfo info = null;
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            info = wifi.getConnectionInfo();
        }
        catch (Throwable t) {
            Logger.error(DeviceIds.class, StringUtils.newBuilder("getMacAddress failed ").append(t.toString()).toString());
        }

        // A failed Wi-Fi lookup leaves info null and the MAC empty.
        String mac = info == null ? "" : info.getMacAddress();
        if (!AppUtils.isEmpty(mac)) {
            return mac;
        }

        ConfigStore configStore = ConfigStore.getInstance(context);
        String storeKey = "RANDOM_UUID";
        // A saved value is reused, so once stored, the random id stays the same across calls.
        String random = configStore.getString(storeKey, null);
        if (AppUtils.isEmpty(random)) {
            random = UUID.randomUUID().toString();
            configStore.putString(storeKey, random);
        }

        return random;
    }
}
