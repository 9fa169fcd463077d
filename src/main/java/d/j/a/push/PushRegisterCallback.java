package d.j.a.push;

import com.umeng.message.IUmengRegisterCallback;

import app.logging.Logger;
import app.push.message.UmengMessageCallback;
import app.common.util.PrefsHelper2;
import app.request.DeviceIdUtil;

import java.util.Objects;

/**
 * Receives the push registration result. When a config with a listener is present, it logs the
 * outcome and, on success, saves the device token in preferences under "pushToken". Without a
 * config or listener, both results are dropped silently.
 */
public class PushRegisterCallback implements IUmengRegisterCallback {
    public final PushManager pushManager;

    public PushRegisterCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        PushConfig pushConfig = this.pushManager.config;
        if ((pushConfig == null || pushConfig.listener == null) ? false : true) {
            // The cast makes any listener other than UmengMessageCallback fail with
            // ClassCastException here.
            Objects.requireNonNull((UmengMessageCallback) pushConfig.listener);
            Logger.infoFormat("PushManager", "onRegisterFail %s %s", errorCode, errorDescription);
        }
    }

    @Override
    public void onSuccess(String deviceToken) {
        PushConfig pushConfig = this.pushManager.config;
        if ((pushConfig == null || pushConfig.listener == null) ? false : true) {
            UmengMessageCallback umengMessageCallback = (UmengMessageCallback) pushConfig.listener;
            Objects.requireNonNull(umengMessageCallback);
            Logger.info("PushManager", "onRegisterSuccess : " + deviceToken + " _ " + DeviceIdUtil.getDeviceId2());
            // The token is saved only in this branch, so without a listener it is never persisted.
            PrefsHelper2.putString2("pushToken", deviceToken);
        }
    }
}
