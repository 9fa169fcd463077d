/*
 * A mutable holder of strings and one flag, with setters only. Nothing here checks or derives a
 * value, so unset strings stay null and debug stays false.
 */
package app.report3;

/**
 * Settings the report service hands to the report tasks: the Umeng key, secret and channel, the
 * debug switch, and the signed-in user. serviceClass and serviceHost stay empty unless set, so the
 * report requests use their default service names.
 */
public class ReportConfig {
    public String appKey;
    public String appSecret;
    public String channel;
    public boolean debug;
    public String userName;
    public String userId;
    /**
     * deviceId and token have setters like the user fields; readers may also take every field
     * directly, since all are public.
     */
    public String deviceId;
    public String token;
    /**
     * serviceClass and serviceHost have no setter, so only direct field assignment changes them
     * from null.
     */
    public String serviceClass;
    public String serviceHost;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
