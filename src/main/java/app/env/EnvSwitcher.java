package app.env;

import app.config.ServiceLocator;

/**
 * The environment the app talks to: the H5 pages' base address and the IM SDK's app id. The web
 * host is the backend run setting (app.config.ServiceLocator), and the IM app id the system
 * property im.appId, so no address is fixed in the code.
 */
public class EnvSwitcher {
    public static String appId = System.getProperty("im.appId", "0");

    /** The H5 page {@code path} on the web host; a path without a leading '/' gets one. */
    public static String buildWebUrl(String path) {
        ServiceLocator backend = ServiceLocator.instance;
        StringBuilder url = new StringBuilder(backend.isHttps() ? "https://" : "http://").append(backend.getHost());
        int port = backend.getPort();
        if (port != (backend.isHttps() ? 443 : 80)) {
            url.append(':').append(port);
        }
        if (!path.startsWith("/")) {
            url.append('/');
        }
        return url.append(path).toString();
    }
}
