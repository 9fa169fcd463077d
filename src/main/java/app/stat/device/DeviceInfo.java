/*
 * A singleton map of string parameters. setDeviceIds writes three entries and collectDeviceInfo
 * overwrites device_model. getParams returns the live map, not a copy, so callers see, and can
 * change, every later write.
 */
package app.stat.device;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The public parameters every insight event carries (system, screen, app version, user id ...),
 * filled by ReportService; the device ids are set once they are known.
 */
public class DeviceInfo {
    public Context context;
    /**
     * A plain HashMap with no locking, so writes and reads from different threads need ordering
     * from outside.
     */
    public final Map<String, String> params = new HashMap<>();

    public void setContext(Context context) {
        this.context = context;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setDeviceIds(String deviceId, String deviceId2, String deviceType) {
        // Calling again replaces all three entries; a null argument is stored as a null value.
        params.put("device_id", deviceId);
        params.put("device_id2", deviceId2);
        params.put("device_type", deviceType);
    }

    /** Refreshes what can change while the app runs. */
    public void collectDeviceInfo() {
        params.put("device_model", Build.MODEL);
    }

    public static class DeviceInfoHolder {
        /**
         * Created when DeviceInfoHolder is first used.
         */
        public static final DeviceInfo INSTANCE = new DeviceInfo();
    }
}
