/*
 * Provides a lasting device id and a hardware MAC string. getDeviceId returns the cached id, and
 * while it is empty it calls initDeviceId. That method reads a stored id from ConfigStore under
 * LoginKeys.deviceIdKey, and only when none is stored does it resolve one through DeviceIds and
 * write it back, so later reads reuse the same value. readMacAddress does not touch the id path.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.sd.service.api.bean.DeviceBean;
import com.dalvenix.core.app.BaseApp;

import app.account.identity.CarrierConstants;
import app.user.LoginKeys;
import app.util.ConfigStore;
import app.util.DeviceIds;
import app.logging.Logger;

import java.net.NetworkInterface;
import java.net.SocketException;

public class DeviceManager implements CarrierConstants {
    public CarrierConstants.Carrier deviceState = CarrierConstants.Carrier.NULL;
    public String deviceId = "";
    public DeviceBean deviceBean = new DeviceBean();

    public String getDeviceId() {
        // An empty string counts as unset, so initDeviceId runs again on each call until a
        // non-empty id is cached.
        if (TextUtils.isEmpty(deviceId)) {
            initDeviceId();
        }

        return deviceId;
    }

    /**
     * Tries eth1 and then wlan0, and joins the bytes as uppercase hex pairs with colons, so 0x1A,
     * 0x2B gives 1A:2B. The fixed default comes back when neither interface exists, its address is
     * null, or a SocketException is thrown.
     */
    public String readMacAddress() {
        String defaultMac = "02:00:00:00:00:02";
        StringBuffer macBuilder = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }

            if (networkInterface != null) {
                byte[] addressBytes = networkInterface.getHardwareAddress();
                if (addressBytes == null) {
                    return defaultMac;
                }
                for (byte addressByte : addressBytes) {
                    macBuilder.append(String.format("%02X:", addressByte));
                }

                // Drops the trailing colon; a zero-length address skips this and yields an empty
                // string rather than the default.
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }

                defaultMac = macBuilder.toString();
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return defaultMac;
    }

    public final void initDeviceId() {
        deviceId = ConfigStore.getInstance(BaseApp.gContext).getString(LoginKeys.deviceIdKey, "");
        if (TextUtils.isEmpty(deviceId)) {
            Context context = BaseApp.gContext;
            deviceId = DeviceIds.resolveDeviceId(context);
            // Writing the resolved id back means the next initDeviceId finds it stored and skips
            // DeviceIds.
            ConfigStore.getInstance(context).putString(LoginKeys.deviceIdKey, deviceId);
        }

        Logger.info("DeviceManager", "initDeviceId save mDeviceId = " + deviceId);
    }
}
