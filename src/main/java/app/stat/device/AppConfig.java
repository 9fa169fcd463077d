/*
 * A plain settings holder with public fields. Only some fields have setters, and only application
 * and projectName have getters, so other readers use the fields directly. Nothing is validated or
 * derived, so any string left unset stays null.
 */
package app.stat.device;

import android.content.Context;

/** Who sends the insight statistics: the application and its project, flavour, channel and host. */
public class AppConfig {
    /**
     * Stores whatever Context is given, as given; it is not converted to the application context.
     */
    public Context application;
    /**
     * secretKey has a setter but no getter here, so readers take the field.
     */
    public String secretKey;
    public String projectName;
    public String flavor;
    public String channel;
    public String env;
    public String appId;
    public String serverHost;
    public String serverName;
    /**
     * What the insight request signs with (InsightSender, InsightRequest): the salts before and
     * after the signed bytes, and the project, device type and name. None is in the tree and
     * nothing sets them, so a request is signed with them unset.
     */
    public String prefix;
    public String suffix;
    /**
     * projectId is a separate field from projectName; nothing here links or derives one from the
     * other.
     */
    public String projectId;
    public String deviceType;
    public String name;

    public Context getApplication() {
        return application;
    }

    public void setApplication(Context application) {
        this.application = application;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
